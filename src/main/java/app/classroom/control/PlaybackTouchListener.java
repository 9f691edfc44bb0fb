/*
 * Consumes every touch on the view it is attached to and restarts the control bar's auto-hide
 * timer, so any touch keeps the playback controls visible.
 */
package app.classroom.control;

import android.view.MotionEvent;
import android.view.View;

public class PlaybackTouchListener implements View.OnTouchListener {
    public final PlaybackController controller;

    public PlaybackTouchListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        controller.autoHideHelper.restart(controller.controlBar);
        return true;
    }
}
