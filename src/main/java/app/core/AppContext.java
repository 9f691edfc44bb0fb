package app.core;

import android.app.Application;

public class AppContext {
    public static Application application;
    public static int mode = 1;

    public static void init(Application context) {
        if (AppContext.application == null) {
            AppContext.application = context;
        }
    }

    public static int getMode() {
        return mode;
    }

    public static void resetMode() {
        mode = 0;
    }

    public static Application getApplication() {
        if (application == null) {
            application = getApplication();
        }
        return application;
    }
}
