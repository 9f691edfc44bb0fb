/*
 * Holds the XdyWebActivity it serves and overrides none of WebChromeClient's behavior.
 */
package core.app.main.xdy;

import android.webkit.WebChromeClient;

import com.main.edudemo2.xdy.XdyWebActivity;

public class SonicChromeClient extends WebChromeClient {
    public final XdyWebActivity activity;

    public SonicChromeClient(XdyWebActivity activity) {
        this.activity = activity;
    }
}
