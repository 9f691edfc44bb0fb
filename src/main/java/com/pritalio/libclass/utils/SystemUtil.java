/*
 * Reads this app's label and version code from the package manager.
 */
package com.pritalio.libclass.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static String AppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Returns 0 if the package manager cannot find this app's own package.
     */
    public static int VersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
