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
        Point mPoint1 = new Point();
        wm.getDefaultDisplay().getSize(mPoint1);
        int deviceWidth1 = mPoint1.x;
        int deviceHeight1 =  mPoint1.y;

        Rect rect = new Rect();
        wm.getDefaultDisplay().getRectSize(rect);
        int deviceWidth2 = rect.left;
        int deviceHeight2 =  rect.top;
        int deviceWidth3 =  rect.right;
        int deviceHeight3 =  rect.bottom;

        DisplayMetrics mDisplayMetrics1 = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(mDisplayMetrics1);
        int deviceWidth4 =  mDisplayMetrics1.widthPixels;
        int deviceHeight4 =  mDisplayMetrics1.heightPixels;

        Point mPoint2 = new Point();
        wm.getDefaultDisplay().getRealSize(mPoint2);
        int deviceWidth5 =  mPoint2.x;
        int deviceHeight5 =  mPoint2.y;

        DisplayMetrics mDisplayMetrics2 = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(mDisplayMetrics2);
        int deviceWidth6 =  mDisplayMetrics2.widthPixels;
        int deviceHeight6 =  mDisplayMetrics2.heightPixels;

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
        map.put("deviceWidth1", deviceWidth1);
        map.put("deviceHeight1", deviceHeight1);
        map.put("deviceWidth2", deviceWidth3 - deviceWidth2);
        map.put("deviceHeight2", deviceHeight3 - deviceHeight2);
        map.put("deviceWidth3", deviceWidth4);
        map.put("deviceHeight3", deviceHeight4);
        map.put("deviceWidth4", deviceWidth5);
        map.put("deviceHeight4", deviceHeight5);
        map.put("deviceWidth5", deviceWidth6);
        map.put("deviceHeight5", deviceHeight6);
        return map;
    }

    public static Map<String, Object> systemInfo() {
        Runtime info = Runtime.getRuntime();
        long freeSize = info.freeMemory();  //当前剩余内存
        long totalSize = info.totalMemory();  //当前所占内存
        long useSize = totalSize - freeSize;  //已使用内存
        long maxSize = info.maxMemory();  //最大分配内存
        Map<String, Object> map = new HashMap<>();
        map.put("memoryUsage", useSize / (1024 * 1024));
        map.put("memory", maxSize / (1024 * 1024));
        return map;
    }
}
