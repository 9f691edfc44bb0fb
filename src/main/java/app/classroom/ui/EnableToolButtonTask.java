/*
 * Re-enables the activity's tool button when run; it needs a set binding and must run on the UI
 * thread.
 */
package app.classroom.ui;

import com.zalnotra.ui.OneToOneActivity;

public class EnableToolButtonTask implements Runnable {
    public final OneToOneActivity activity;

    public EnableToolButtonTask(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.toolButton.setEnabled(true);
    }
}
