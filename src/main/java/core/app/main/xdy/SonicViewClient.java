package core.app.main.xdy;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.main.edudemo2.xdy.XdyWebActivity;

/**
 * When the page has loaded: tells the Sonic session, hides the loading dialog, injects the page
 * hooks and starts the error polling. Resources come from the Sonic session when it has them.
 */
public class SonicViewClient extends WebViewClient {
    public final XdyWebActivity activity;
    public final String title;

    public SonicViewClient(XdyWebActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.sonicSession != null) {
            activity.sonicSession.getSessionClient().pageFinish(url);
        }
        activity.dismissLoading();
        activity.injectScript();
        activity.startTimer();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (activity.sonicSession != null) {
            return (WebResourceResponse) activity.sonicSession.getSessionClient().requestResource(url);
        }
        return null;
    }
}
