package core.app.main.xdy.sonic;

import android.content.Intent;

/**
 * The page's "sonic" bridge, with the session client and the intent that opened the page.
 */
public class SonicJavaScriptInterface {
    public final SonicSessionClientImpl sessionClient;
    public final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }
}
