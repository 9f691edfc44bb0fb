/*
 * Holds the application context and a "utilcode" preference store, both set by init. init must run
 * before getAppContext, getPackageName, SpUtils or ToastUtils are used. The start helpers build an
 * explicit Intent, copy an optional Bundle, report the open through AnalyticsUtils and then
 * launch. The other methods read package info, the debuggable flag, the status bar height and a
 * view's natural size.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.main.online.App;

public class AppUtils {

    public static Context   appContext;
    public static SpUtils   utilsPrefs;
    /**
     * Evaluated once at class load from App.getInstance(), independent of init.
     */
    public static boolean   debuggable = isDebuggable(App.getInstance());



    /**
     * Initialize utilities.
     *
     * @param appContext Application context
     */
    public static void init(Context appContext) {
        AppUtils.appContext = appContext;
        utilsPrefs = new SpUtils("utilcode");
    }


    /**
     * Returns the Application Context
     *
     * @return Context
     */
    public static Context getAppContext() {
        if (appContext == null) {
            // Fails fast when init has not stored a context.
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }


    /**
     * Start activity and finish current activity
     *
     * @param context       Current context, cannot be null
     * @param actClass      An activity class extends Activity
     * @param clickBundle   Bundle to pass to the destination activity
     */
    public static void startActivityAndFinish(Context context, Class<? extends Activity> actClass, Bundle clickBundle) {
        Intent mIntent = new Intent(context, actClass);
        if (clickBundle != null) {
            mIntent.putExtras(clickBundle);
        }
        // Tracking happens before the launch and finish runs after startActivity, so the context
        // must be an Activity or the cast throws.
        AnalyticsUtils.trackActivityOpen(context, actClass);
        context.startActivity(mIntent);
        ((Activity) context).finish();
    }

    /**
     * Return the application's version name
     *
     * @param context Current running activity
     * @return The version name of the application. If failed, returns null
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    //判断应用是否带有Debuggable位标志
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit; any exception leaves the result false.
            debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception localException) {
        }
        return debuggable;
    }

    public static void startActivity(Context context, Class<? extends Activity> actClass) {
        // Passes a null Bundle, so no extras are added, and it still finishes the calling
        // activity.
        startActivityAndFinish(context,actClass,null);
    }

    /**
     * 跳转界面并且传递Bundle
     */
    public static void startActivityWithBundle(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);

        if (bundle != null){
            intent.putExtras(bundle);

        }
        AnalyticsUtils.trackActivityOpen(context, cls);
        context.startActivity(intent);
    }

    /**
     * app包名
     */
    public static String getPackageName(){
        // Reads the static context directly, so it throws a NullPointerException if init was never
        // called.
        return appContext.getPackageName();

    }

    /**
     * 获取apk版本号
     */
    public static Long getVersionCode(Context context) {
        // Stays 0 when the lookup throws, so 0 tells callers the lookup failed.
        Long versionCode = 0l;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            // From Android 9 (API 28), getLongVersionCode returns the full 64-bit code. Older
            // releases only have the int versionCode field, which is widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //Android9.0后使用新的获取当前版本号的方法
                LogUtils.info("longVersionCode:"+packageInfo.getLongVersionCode());
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = Long.valueOf(packageInfo.versionCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform dimen is absent, so the result then stays -1.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("DevUser", "状态栏-方法1:" + result);
        return result;
    }

    public static void measureView(View v) {
        // Measuring both axes with UNSPECIFIED lets the view report the size it wants, which can
        // then be read through getMeasuredWidth and getMeasuredHeight.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
}
