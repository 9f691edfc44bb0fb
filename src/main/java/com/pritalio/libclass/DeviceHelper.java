/*
 * Collects a snapshot of the device and app for the web page. deviceInfo reads system and music
 * stream volumes, OS and model strings, app name and build, and five differently measured display
 * sizes. systemInfo reports Java heap usage in megabytes. Both return a fresh HashMap of boxed
 * values, which WebViewController wraps in JSON objects for its 2010 and 2009 replies. Neither
 * method keeps state between calls.
 */
package com.pritalio.libclass;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pritalio.libclass.activities.BaseActivity;
import com.pritalio.libclass.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class DeviceHelper {

    /**
     * Needs a context that supplies the audio and window services. When activity is null, the dpi,
     * deviceWidth and deviceHeight keys are left out rather than set to null, so readers must
     * handle their absence.
     */
    public static Map<String, Object> deviceInfo(Context context, BaseActivity activity) {
        // 音量
        AudioManager audio = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        //系统
        int systemMaxVolume = audio.getStreamMaxVolume (AudioManager.STREAM_SYSTEM);
        int systemCurrentVolume = audio.getStreamVolume (AudioManager.STREAM_SYSTEM);
        //扬声器
        int musicMaxVolume = audio.getStreamMaxVolume (AudioManager.STREAM_MUSIC);
        int musicCurrentVolume = audio.getStreamVolume (AudioManager.STREAM_MUSIC);
        //显示尺寸
        WindowManager wm =  (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // Five width and height pairs follow. getSize, getRectSize and getMetrics give the area
        // available to the app, which can exclude system bars; getRealSize and getRealMetrics give
        // the full display.
        wm.getDefaultDisplay().getSize(size);

        Rect rect = new Rect();
        wm.getDefaultDisplay().getRectSize(rect);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        Point realSize = new Point();
        wm.getDefaultDisplay().getRealSize(realSize);

        DisplayMetrics realMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(realMetrics);

        Map<String, Object> map = new HashMap<>();
        map.put("systemMaxVolume", systemMaxVolume);
        map.put("systemCurrentVolume", systemCurrentVolume);
        map.put("musicMaxVolume", musicMaxVolume);
        map.put("musicCurrentVolume", musicCurrentVolume);
        map.put("deviceSysName", "Android");
        map.put("deviceSysVersion", Build.VERSION.RELEASE);
        map.put("deviceModelName", Build.MODEL);
        map.put("appName", SystemUtil.AppName(context));
        map.put("appVersion",  "v4.1.8.20191202");
        map.put("appBuild",  SystemUtil.VersionCode(context));
        if(activity != null) {
            map.put("dpi",  activity.getDensity());
            map.put("deviceWidth",  activity.getMaxWidth());
            map.put("deviceHeight",  activity.getMaxHeight());
        }
        map.put("deviceWidth1", size.x);
        map.put("deviceHeight1", size.y);
        map.put("deviceWidth2", rect.right - rect.left);
        map.put("deviceHeight2", rect.bottom - rect.top);
        map.put("deviceWidth3", metrics.widthPixels);
        map.put("deviceHeight3", metrics.heightPixels);
        map.put("deviceWidth4", realSize.x);
        map.put("deviceHeight4", realSize.y);
        map.put("deviceWidth5", realMetrics.widthPixels);
        map.put("deviceHeight5", realMetrics.heightPixels);
        return map;
    }

    public static Map<String, Object> systemInfo() {
        Runtime info = Runtime.getRuntime();
        long freeSize = info.freeMemory();  //当前剩余内存
        long totalSize = info.totalMemory();  //当前所占内存
        // Used memory is the part of the heap currently claimed minus its free part. maxMemory is
        // the ceiling the heap may grow to, not what it holds now.
        long useSize = totalSize - freeSize;  //已使用内存
        long maxSize = info.maxMemory();  //最大分配内存
        Map<String, Object> map = new HashMap<>();
        // Integer division floors to whole megabytes: 52,428,799 bytes becomes 49, not 50.
        map.put("memoryUsage", useSize / (1024 * 1024));
        map.put("memory", maxSize / (1024 * 1024));
        return map;
    }
}
