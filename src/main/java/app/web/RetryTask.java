/*
 * Waits 100 ms on its own thread, then counts one more retry on the activity and sends message 2
 * to its retryHandler; an interrupt during the wait skips both steps.
 */
package app.web;

import com.main.edudemo2.web.WebActivity;

public class RetryTask implements Runnable {
    public final WebViewClientImpl client;

    public RetryTask(WebViewClientImpl client) {
        this.client = client;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            client.activity.retryCount += 1;
            client.activity.retryHandler.sendEmptyMessage(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
