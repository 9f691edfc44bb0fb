/*
 * Holds the process-wide Application and an int mode flag that starts at 1 and can only be reset
 * to 0 here.
 */
package app.core;

import android.app.Application;

import com.main.online.App;

public class AppContext {
    public static Application application;
    public static int mode = 1;

    public static void init(Application context) {
        // Only the first call sets the application; later calls keep the first one.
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
        // Falls back to App.getInstance() when init has not run, and caches whatever it returns.
        if (application == null) {
            application = App.getInstance();
        }
        return application;
    }
}
