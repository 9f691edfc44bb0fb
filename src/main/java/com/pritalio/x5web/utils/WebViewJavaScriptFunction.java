package com.pritalio.x5web.utils;

/**
 * An object that a web page calls through the JS bridge.
 */
public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);
}
