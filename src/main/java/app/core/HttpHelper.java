/*
 * Sends GET requests through one shared OkHttpClient; enqueue runs the call asynchronously and
 * calls the callback on an OkHttp worker thread, not the UI thread.
 */
package app.core;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpHelper {
    public static final OkHttpClient client = new OkHttpClient();

    public static void request(String url, okhttp3.Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url(url);
        Request httpRequest = builder.build();
        client.newCall(httpRequest).enqueue(callback);
    }
}
