/*
 * Forwards log messages to Logger.d only when the app is debuggable and otherwise returns at once.
 * All five methods log at the same debug level.
 */
package app.util;

import com.main.online.App;

public class LogUtils {

    /**
     * Read once at class load from the application's FLAG_DEBUGGABLE bit.
     */
    public static boolean debug = AppUtils.isDebuggable(App.getInstance());

    public static void info(String info) {
        if (!debug) {
            return;
        }
        com.orhanobut.logger.Logger.d(info);
    }

    public static void debug(String info) {
        if (!debug) {
            return;
        }
      com.orhanobut.logger.Logger.d(info);
    }

    public static void error(String info) {
        if (!debug) {
            return;
        }
       com.orhanobut.logger.Logger.d(info);
    }

    public static void infoWithTag(String tag, String info) {
        if (!debug) {
            return;
        }
       com.orhanobut.logger.Logger.d(info);
    }

    public static void debugWithTag(String tag, String info) {
        if (!debug) {
            return;
        }
      com.orhanobut.logger.Logger.d(info);
    }

}
