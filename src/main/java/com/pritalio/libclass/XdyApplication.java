/*
 * Binds the XdyClassEngine singleton to the application's lifetime: initialised with the
 * application context on create, terminated in onTerminate.
 */
package com.pritalio.libclass;

import android.app.Application;

public class XdyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XdyClassEngine.getInstance().init(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        XdyClassEngine.getInstance().terminate();
    }
}
