/*
 * A FrameLayout that drops all of its child views when it is detached from its window, and hands
 * the removal of a user's stats to a StatsManager. The StatsManager must be supplied through
 * setStatsManager before any user is removed.
 */
package com.pritalio.libclass.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pritalio.libclass.stats.StatsManager;

public class VideoGridContainer extends FrameLayout implements Runnable {

    public static final int MAX_USER = 4; // support max 4 users
    public static final int STAT_TEXT_SIZE = 10;
    public static final int STAT_LEFT_MARGIN = 34;
    public static final int STATS_REFRESH_INTERVAL = 2000;

    /**
     * Null until setStatsManager is called; nothing in this class assigns it otherwise.
     */
    public StatsManager mStatsManager;

    public VideoGridContainer(Context context) {
        super(context);
        init();
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoGridContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public void run() {
    }

    /**
     * The superclass detach runs first, and then the children are removed, so no child view stays
     * attached to a container that has left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        clearAllVideo();
    }

    private void clearAllVideo() {
        removeAllViews();
    }

    /**
     * This only forwards the uid to the StatsManager. If setStatsManager has not been called,
     * mStatsManager is null and this throws a NullPointerException.
     */
    public void removeUserVideo(int uid, boolean stats) {
        mStatsManager.removeUserStats(uid);
    }

    public void setStatsManager(StatsManager statsManager) {
        mStatsManager = statsManager;
    }
}
