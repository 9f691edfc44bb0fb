// Stand-in for a Sonic SDK session (not served): pass-through, it loads the page through its client
// once the client is ready and serves no resource from a cache.
package com.tencent.sonic.sdk;

public class SonicSession {
    public final String url;
    public final SonicSessionConfig config;
    private SonicSessionClient client;
    private boolean destroyed;

    public SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null) {
            return false;
        }
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    void onClientReady() {
        if (!destroyed) {
            client.loadUrl(url, null);
        }
    }

    public void destroy() {
        destroyed = true;
        client = null;
    }
}
