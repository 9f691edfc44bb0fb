package app.module.main.web.sonic.runtime;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The Sonic engine's runtime for this app: the application context it runs in.
 */
public class AppSonicRuntime extends SonicRuntime {
    public AppSonicRuntime(Context context) {
        super(context.getApplicationContext());
    }
}
