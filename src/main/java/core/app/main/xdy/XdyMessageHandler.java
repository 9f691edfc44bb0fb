package core.app.main.xdy;

import android.os.Handler;
import android.os.Message;

import com.main.edudemo2.xdy.XdyWebActivity;

/**
 * Made on the UI thread, so the page check runs there.
 */
public class XdyMessageHandler extends Handler {
    public final XdyWebActivity activity;

    public XdyMessageHandler(XdyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.checkErrorMessage();
    }
}
