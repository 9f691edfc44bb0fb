// Stand-in for the X5 web core (com.tencent.smtt), not served: a request as the web view client
// sees it; com.tencent.smtt.sdk.WebView hands on android.webkit's request.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
    boolean isForMainFrame();
}
