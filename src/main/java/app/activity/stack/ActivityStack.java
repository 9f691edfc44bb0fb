/*
 * Keeps a static, insertion-ordered map from a class to the activity registered under it;
 * registering the same class again replaces the earlier activity.
 */
package app.activity.stack;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ActivityStack {

    public static HashMap<Class<?>, Activity> activityMap = new LinkedHashMap<>();

    // 注册activity到栈
    public static void register(Activity activity, Class<?> clz) {
        activityMap.put(clz, activity);
    }

    // 从栈反注册activity
    public static void unregister(Activity activity) {
        // Removal goes by the activity's runtime class, not by the key given to register, and only
        // when the activity is stored under some key.
        if (activityMap.containsValue(activity)) {
            activityMap.remove(activity.getClass());
        }
    }
}
