/*
 * Receives the CallbackHub ready signal and passes it to the activity's playback controller
 * through handleReady, doing nothing while that controller is null.
 */
package app.classroom.ui;

import com.zalnotra.ui.OneToManyActivity;

import app.classroom.control.CallbackHub;

public class OneToManyCallbackListener implements CallbackHub.Callback {
    public final OneToManyActivity activity;

    public OneToManyCallbackListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        if (activity.playbackController != null) {
            activity.playbackController.handleReady();
        }
    }
}
