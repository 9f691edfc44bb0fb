package core.app.main.xdy;

import com.main.edudemo2.xdy.XdyWebActivity;

import java.util.TimerTask;

/**
 * Runs on the timer's thread: asks the page's handler to check the page for an error message.
 */
public class ErrorCheckTask extends TimerTask {
    public final XdyWebActivity activity;

    public ErrorCheckTask(XdyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mHandler.sendEmptyMessage(1);
    }
}
