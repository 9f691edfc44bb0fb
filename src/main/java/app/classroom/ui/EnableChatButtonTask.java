/*
 * When run, re-enables the chat button on the OneToOneActivity; the task keeps no state beyond
 * that activity.
 */
package app.classroom.ui;

import com.zalnotra.ui.OneToOneActivity;

/**
 * Function: 启用按钮任务
 */
public class EnableChatButtonTask implements Runnable {
    public final OneToOneActivity activity;

    public EnableChatButtonTask(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.chatButton.setEnabled(true);
    }
}
