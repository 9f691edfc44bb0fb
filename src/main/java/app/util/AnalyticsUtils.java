/*
 * Reports user and app events to StatService as custom key-value events. Each method fills a fresh
 * Properties object with at most one entry and sends it under a fixed event id. AppPrefs and
 * AppUtils call trackActivityOpen just before they start an activity.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.tencent.stat.StatService;

import java.util.Properties;

public class AnalyticsUtils {
    public static void trackViewClick(View view, String viewName) {
        Properties properties = new Properties();
        properties.setProperty("name", viewName);
        // Uses the view's own context, so this sends the same "click" event with a "name" entry
        // that trackClick sends from a plain Context.
        StatService.trackCustomKVEvent(view.getContext(), "click", properties);
    }

    /**
     * 上报APP启动统计
     */
    public static void trackAppStart(Context context) {
        Properties properties = new Properties();
        // Sent with an empty Properties, so only the event id carries meaning.
        StatService.trackCustomKVEvent(context, "startAPP", properties);
    }
    public static void trackActivityOpened(Context context, Class cls) {
        // Only the simple class name is sent, for example XdyWebActivity rather than its
        // package-qualified name.
        String simpleName = cls.getSimpleName();
        Properties properties = new Properties();
        properties.setProperty("name", simpleName);
        StatService.trackCustomKVEvent(context, "open_activity_success", properties);
    }
    public static void trackClick(Context context, String viewName) {
        Properties properties = new Properties();
        properties.setProperty("name", viewName);
        StatService.trackCustomKVEvent(context, "click", properties);
    }

    public static void trackAppExit(Context context) {
        Properties properties = new Properties();
        StatService.trackCustomKVEvent(context, "ExitAPP", properties);
    }

    public static void trackHttpUrl(Context context, String url) {
        Properties properties = new Properties();
        properties.setProperty("url", url);
        StatService.trackCustomKVEvent(context, "go_http", properties);
    }

    public static void trackActivityOpen(Context context, Class cls) {
        String simpleName = cls.getSimpleName();
        LogUtils.debug(simpleName);
        Properties properties = new Properties();
        properties.setProperty("name", simpleName);
        StatService.trackCustomKVEvent(context, "open_activity", properties);
    }

}
