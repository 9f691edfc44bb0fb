package app.classroom.ui;

import com.zalnotra.ui.OneToOneActivity;

/**
 * Function: 启用按钮任务
 */
public class EnableButtonTask implements Runnable {
    public final OneToOneActivity activity;

    public EnableButtonTask(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only ever enables the button; nothing here disables it.
        activity.binding.chatButton.setEnabled(true);
    }
}
