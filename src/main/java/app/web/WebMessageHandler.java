/*
 * Handles messages for the web activity: what 1 shows msg.obj as a toast, what 2 carries the
 * version JSON from JsonResponseCallback, and 0 and other codes are ignored. The update dialog
 * appears only when the server's version is newer than the installed one and the alert interval
 * has passed.
 */
package app.web;

import android.os.Handler;
import android.os.Message;

import app.core.AppUpdater;
import app.core.UserInfo;

import com.main.edudemo2.web.WebActivity;

import org.json.JSONObject;

public class WebMessageHandler extends Handler {
    public final WebActivity activity;

    public WebMessageHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                break;
            case 1:
                activity.showToast(String.valueOf(msg.obj));
                break;
            case 2:
                // check version
                JSONObject respJsonObject = (JSONObject) msg.obj;
                try {
                    JSONObject android = respJsonObject.optJSONObject("android");
                    // A missing "android" object makes this line throw, and the catch below drops
                    // the message silently.
                    int versionCode = android.optInt("version");
                    long myVersionCode = WebActivity.getVersionCode(activity.getContext());
                    if (versionCode > myVersionCode) {
                        int timeNow = (int) (System.currentTimeMillis() / 1000);
                        // Times are in seconds. With alertTime 1000 and alert_interval 3600, the
                        // dialog appears once the clock passes 4600; alertTime is the singleton's
                        // field, which stays 0 unless load has run.
                        if (UserInfo.getInstance().alertTime + android.optInt("alert_interval") < timeNow) {
                            AppUpdater updater = new AppUpdater(activity.context, android.optString("apk_url"), android.optString("message"));
                            // force_update 1 skips the prompt and opens the download dialog at
                            // once.
                            if (android.optInt("force_update") == 1) {
                                updater.showDownloadDialog();
                            } else {
                                updater.showUpdatePrompt();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }
}
