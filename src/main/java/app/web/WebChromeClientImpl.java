/*
 * Tracks page-load progress for the web activity's view. While a page loads, it shows the loading
 * indicator, blocks network images and rewrites links. At 100 it hides the indicator, lets images
 * load, restores the page view if no error was seen, and may check for an app update.
 */
package app.web;

import android.util.Log;
import android.view.View;

import com.main.edudemo2.web.WebActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebChromeClientImpl extends WebChromeClient {
    public final WebActivity activity;
    public final WebSettings webSettings;

    public WebChromeClientImpl(WebActivity activity, WebSettings webSettings) {
        this.activity = activity;
        this.webSettings = webSettings;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (progress == 100) {
            Log.e("onProgressChanged", String.valueOf(progress));
            activity.dismissLoadingDialog();
            // pageLoaded is set by WebViewClientImpl.onPageStarted and cleared by its error
            // callbacks, so a failed load keeps the error view on screen.
            if (activity.pageLoaded) {
                activity.retryCount = 0;
                activity.errorView.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
            }
            webSettings.setBlockNetworkImage(false);
            // check version
            String packageName = "com.qqeng.online";
            // The version check runs only when the app's package name equals this fixed value.
            if (packageName.equals(activity.getApplication().getPackageName())) {
                Log.e("appid:", activity.getApplication().getPackageName());
                activity.checkVersion();
            }
            // While navigatingBack is true, the loading indicator stays hidden until a load
            // reaches 100.
            activity.navigatingBack = false;
        } else {
            if (!activity.navigatingBack) {
                activity.showLoading();
            }
            webSettings.setBlockNetworkImage(true);
            // Runs on every progress step below 100 and changes links with target "_blank" to
            // "_self", so they open in this view instead of asking for a new window.
            webView.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');}}}");
        }

        super.onProgressChanged(activity.webView, progress);
    }
}
