/*
 * Re-enables the activity's leave button when run; it needs a set binding and must run on the UI
 * thread.
 */
package app.classroom.ui;

import com.zalnotra.ui.OneToOneActivity;

public class EnableLeaveButtonTask implements Runnable {
    public final OneToOneActivity activity;

    public EnableLeaveButtonTask(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.leaveButton.setEnabled(true);
    }
}
