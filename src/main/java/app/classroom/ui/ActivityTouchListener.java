/*
 * Handles touches on the activity's view. When the finger lifts over the play checkbox, the
 * checkbox flips its checked state. When it lifts anywhere else, a hidden control bar is shown and
 * the playback controller is told.
 */
package app.classroom.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zalnotra.ui.OneToManyActivity;

import app.classroom.util.CommonUtils;

public class ActivityTouchListener implements View.OnTouchListener {
    public final OneToManyActivity activity;

    public ActivityTouchListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move events do nothing, so the point where the finger lifts decides the target.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isTouchInside(event, activity.binding.playCheckBox)) {
                if (activity.binding.playCheckBox.isChecked()) {
                    activity.binding.playCheckBox.setChecked(false);
                } else {
                    activity.binding.playCheckBox.setChecked(true);
                }
            } else {
                if (!OneToManyActivity.getControlBar(activity).shown) {
                    OneToManyActivity.getControlBar(activity).show(activity.playbackController.classBegin);
                    activity.playbackController.onControlBarShown();

                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what makes Android keep
        // delivering the later ACTION_UP to this listener.
        return true;
    }
}
