/*
 * Routes the web view's navigation and load errors for the web activity. shouldOverrideUrlLoading
 * intercepts every link: it hands phone links to the dialer and turns classroom links into join or
 * login calls with parameter maps. It sends logout and login pages back to the login screen and
 * loads all other URLs itself, with the extra headers. The error callbacks swap the page for the
 * error view and drive automatic retries through RetryTask, while onPageStarted marks a load as
 * good for WebChromeClientImpl.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import core.meeting.client.JoinManager;
import app.core.AppContext;
import app.core.UserInfo;

import com.main.edudemo2.R;
import com.main.edudemo2.web.WebActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewClientImpl extends WebViewClient {
    public final WebActivity activity;
    /**
     * Raw map sent as HTTP headers with each URL this client loads itself.
     */
    public final Map extraHeaders;

    public WebViewClientImpl(WebActivity activity, Map extraHeaders) {
        this.activity = activity;
        this.extraHeaders = extraHeaders;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Log.e("onPageStarted", String.valueOf(activity.retryCount));
        super.onPageStarted(webView, url, bitmap);
        // Read by WebChromeClientImpl at progress 100 to decide whether to show the page again.
        activity.pageLoaded = true;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        Log.e("onReceivedError1", String.valueOf(activity.retryCount));
        activity.pageLoaded = false;
        // A failure of a subresource, such as an image, clears pageLoaded but leaves the page
        // visible.
        if (webResourceRequest.isForMainFrame()) {
            activity.errorView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // only the host: paths can carry user names and room passwords
        Log.e("xxxxx", String.valueOf(Uri.parse(url).getHost()));

        // An empty URL is consumed and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (url.startsWith("tel:")) {
            // tel: links open in the dialer app rather than the web view.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else {
            if (url.contains("pclive.xuedianyun.com/pcRelease") || url.contains("pclive.xuedianyun.com/pcBase")) {
                Log.e("xxxxxxxXDY", url + "&mobileWeb=true");
                HashMap params = new HashMap();
                // Drops every "#/" and appends the mobile flag, so "x/pcRelease/#/room?id=7"
                // becomes "x/pcRelease/room?id=7&mobileWeb=true".
                params.put("dataUrl", url.replace("#/", "") + "&mobileWeb=true");
                activity.joinClassWithParams(params);

                return true;
            }
            if (url.contains("WebAPI/entry/domain/kkyy")) {
                String[] temps = url.split("/");
                List<String> infoList = new ArrayList<String>();
                // Stops one short of the last segment, so temps[i + 1] always exists.
                for (int i = 1; i < temps.length - 1; i++) {
                    String key = temps[i].toLowerCase();
                    if (key.equals("serial") || key.equals("username") || key.equals("confuserpwd")) {
                        // Values are kept in URL order:
                        // ".../serial/123/username/Tom/confuserpwd/abc" gives [123, Tom, abc]. The
                        // gets below assume that key order.
                        infoList.add(temps[i + 1].trim());
                    }
                }
                // Pads missing values with empty strings, so the three gets below cannot go out of
                // range.
                while (infoList.size() < 3) {
                    infoList.add("");
                }
                HashMap params = new HashMap();
                params.put("userrole", 2);
                params.put("host", "global.talk-cloud.net");
                params.put("port", 80);
                params.put("serial", infoList.get(0));//kk云的房间号
                params.put("nickname", infoList.get(1));//老师名称
                // A password of 16 or more characters is replaced by a fixed value.
                if ((infoList.get(2)).length() < 16) {
                    params.put("password", infoList.get(2));//房间密码
                } else {
                    params.put("password", "123456");//房间密码
                }

                // Points the activity's url at the mobile URL from the singleton before starting
                // the login.
                activity.url = UserInfo.getInstance().urlMobile;
                activity.loginWithParams(params);
                return true;
            }
            if (url.startsWith("enterroom://")) {
                activity.url = UserInfo.getInstance().urlMobile;
                // Takes the text after the first "?", or the whole URL when there is none, because
                // indexOf then returns -1.
                String path = url.substring(url.indexOf("?") + 1);
                String[] urlStr = path.split("&");
                Map<String, Object> params = new HashMap<>();
                for (String s : urlStr) {
                    // Each pair must contain "="; the limit of 2 keeps any further "=" inside the
                    // value, which is then percent-decoded.
                    String[] arg = s.split("=", 2);
                    params.put(arg[0], Uri.decode(arg[1]));
                }
                if (params.containsKey("path")) {
                    params.put("path", "http://" + params.get("path"));
                    JoinManager.getInstance().join((Activity) this.activity.context, path);
                } else {
                    // Without a path, the decoded query pairs plus port 80 go to loginWithParams.
                    params.put("port", 80);
                    activity.loginWithParams(params);
                }
                return true;
            }

            // Clears the stored user data, then starts the login screen with NEW_TASK and
            // CLEAR_TASK, which empties the back stack so this page cannot be reached by going
            // back.
            if (url.endsWith("/logout/") || url.endsWith("/login/")) {
                UserInfo.clear(AppContext.getApplication());
                Intent loginIntent = new Intent(activity.context, UserInfo.loginClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(loginIntent);
                activity.finish();
                return true;
            }

            // Remembers the URL and loads it here so the extra headers go with it; returning true
            // keeps the view from loading it a second time.
            activity.url = url;
            view.loadUrl(url, extraHeaders);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // This callback always replaces the page with the error view before deciding whether to
        // retry.
        activity.errorView.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
        super.onReceivedError(webView, errorCode, description, failingUrl);
        activity.pageLoaded = false;
        Log.e("errorNum", String.valueOf(activity.retryCount));
        // The count starts at 0. Counts 0 to 3 schedule RetryTask, which adds one and posts
        // message 2, so up to four retries run with the wifi hint hidden. At count 4 the hint and
        // error text show and the count resets for the next round.
        if (activity.retryCount < 4) {
            activity.errorView.findViewById(R.id.wifiimage).setVisibility(View.GONE);
            activity.errorView.findViewById(R.id.wifitext).setVisibility(View.GONE);
            new Thread(new RetryTask(this)).start();
        } else {
            activity.errorView.findViewById(R.id.wifiimage).setVisibility(View.VISIBLE);
            activity.errorView.findViewById(R.id.wifitext).setVisibility(View.VISIBLE);
            activity.retryCount = 0;
            Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
        }
    }

}
