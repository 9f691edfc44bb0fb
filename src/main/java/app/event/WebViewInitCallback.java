/*
 * Receives the X5 web core pre-init callbacks. Core-init completion is ignored, and the view-init
 * result is only logged, at error level, with its success flag.
 */
package app.event;

import android.util.Log;

import com.main.online.App;
import com.tencent.smtt.sdk.QbSdk;

public class WebViewInitCallback implements QbSdk.PreInitCallback {

    public final App app;

    public WebViewInitCallback(App app) {
        this.app = app;
    }

    @Override
    public void onCoreInitFinished() {

    }

    //    x5内核初始化完成的回调，为true表示x5内核加载成功
    @Override
    public void onViewInitFinished(boolean success) {
        Log.e("Application", "onViewInitFinished: " + success);
    }
}
