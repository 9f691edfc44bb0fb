package core.app.main.xdy;

import android.webkit.ValueCallback;

import com.main.edudemo2.xdy.XdyWebActivity;

/**
 * Gets getErrMsg()'s result as JSON (a quoted string, or null); a non-empty message is shown.
 */
public class ErrorMessageCallback implements ValueCallback<String> {
    public final XdyWebActivity activity;

    public ErrorMessageCallback(XdyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        String message = value == null || "null".equals(value) ? "" : value.replace("\"", "");
        if (message.length() > 0) {
            activity.showErrorDialog(message);
        }
    }
}
