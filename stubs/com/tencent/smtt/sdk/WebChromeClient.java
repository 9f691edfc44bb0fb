// Stand-in for the X5 web core (com.tencent.smtt), not served: the progress callback that
// com.tencent.smtt.sdk.WebView hands on from android.webkit's chrome client (empty by default).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
