/*
 * Holds a WebActivity, and when message 2 arrives it reloads that activity's url in its webView;
 * messages with any other code are ignored.
 */
package core.app.main.web;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.main.edudemo2.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The portal's retry: message 2 loads the current page again, with the portal's headers.
 */
public class WebUiHandler extends Handler {
    public final WebActivity activity;

    public WebUiHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            // The headers are built anew for each reload: appfrom is android, and device is the
            // phone's model name from Build.MODEL.
            Map<String, String> map = new HashMap<String, String>();
            map.put("appfrom", "android");
            map.put("device", Build.MODEL);
            activity.webView.loadUrl(activity.url, map);
        }
    }
}
