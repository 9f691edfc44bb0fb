// Stand-in for the MTA analytics SDK (not served): no-op, nothing is reported.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
    }
}
