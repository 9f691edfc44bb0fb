/*
 * Remembers the last seek bar position set by the user and, when the drag ends, turns it into a
 * time within the media's duration and asks the room manager to seek there. Both touch start and
 * touch end remove the panel's idle task from its handler.
 */
package app.classroom.ui;

import android.widget.SeekBar;

import com.talkcloud.room.TKRoomManager;

/**
 * Listens for the user dragging the media seek bar and seeks the media when the drag ends.
 */
public class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaPanel panel;
    public int progress = 0;
    public boolean fromUser = false;

    public MediaSeekListener(MediaPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.progress = progress;
            this.fromUser = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        MediaPanel.getHandler(panel).removeCallbacks(MediaPanel.getIdleRunnable(panel));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MediaPanel.getHandler(panel).removeCallbacks(MediaPanel.getIdleRunnable(panel));
        if (fromUser && MediaPanel.getMediaInfo(panel) != null) {
            // Example: progress 30 on a bar with max 100 and a duration of 200000 gives 0.3 ×
            // 200000 = 60000.
            double progressRate = progress / (double) seekBar.getMax();
            double duration = ((Integer) MediaPanel.getMediaInfo(panel).get("duration")).intValue();
            TKRoomManager.getInstance().seekMedia((long) (progressRate * duration));
        }
        // Cleared so a later touch that doesn't drag the bar doesn't seek again.
        fromUser = false;
    }
}
