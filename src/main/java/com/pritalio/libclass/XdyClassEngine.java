/*
 * Keeps one process-wide classroom engine: init starts the X5 web core, builds the
 * WebViewController and loads video and stats settings from shared preferences, and joinClass then
 * opens a classroom activity. Callers call init once and then check isInited before joinClass,
 * because the ready flag is set only by the X5 callback. The RTC engine handle is reached through
 * the controller and is released by terminate.
 */
package com.pritalio.libclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.smtt.sdk.QbSdk;
import com.pritalio.libclass.activities.XdyClassActivity;
import com.pritalio.libclass.rtc.EngineConfig;
import com.pritalio.libclass.stats.StatsManager;
import com.pritalio.libclass.utils.PrefManager;

import io.agora.rtc.RtcEngine;

/**
 * 主体类
 * 使用方法：1. 获取实例
 *          2. 使用获取到的实例调用init
 *          3. 进入课室，使用joinClass，或者把Activity放进来
 *          4. 不再使用时调用terminate
 *
 *
 * 如： 打开课室操作
 *   if (!XdyClassEngine.getInstance().isInited()) {
 *      // Toast 或者 延迟 调用 joinClass
 *      // 失败
 *   } else {
 *      XdyClassEngine.getInstance().joinClass(this, classUrl);
 *   }
 *
 */
public class XdyClassEngine {

    public EngineConfig mGlobalConfig = new EngineConfig();
    public StatsManager mStatsManager = new StatsManager();
    /**
     * Stays false until the X5 callback fires; while it is false, joinClass returns 1 without
     * starting anything.
     */
    public boolean inited = false;
    public boolean x5Core = false;
    public WebViewController webViewController;

    public static XdyClassEngine instance  = null;


    public static XdyClassEngine getInstance() {
        if (instance == null) {
            instance = new XdyClassEngine();
        }
        return instance;
    }

    private void initConfig(Context context) {
        SharedPreferences pref = PrefManager.getPreferences(context);
        // A missing key falls back to index 2.
        mGlobalConfig.setVideoDimenIndex(pref.getInt("pref_profile_index", 2));
        boolean showStats = pref.getBoolean("pref_enable_stats", false);
        mGlobalConfig.setIfShowVideoStats(showStats);
        // The one stored flag drives both the config and the stats manager, so the two agree.
        mStatsManager.enableStats(showStats);
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    public WebViewController getWebViewController(){
        return webViewController;
    }

    /**
     * <h3>初始化；使用前必须调用该函数</h3>
     */
    public void init(Context context) {
        // X5 setup finishes asynchronously, so init can return with inited still false; callers
        // retry later, as MainActivity does.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                inited = true;
                x5Core = isX5Core;
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
        webViewController = new WebViewController(context);
        initConfig(context);
    }

    public boolean isInited() {
        return inited;
    }

    public boolean isX5Core() {
        return x5Core;
    }

    /**
     * <h3>进入课室</h3>
     * @param url 课室地址
     * @return 1 失败 （课室引擎未初始化）
     *          0 成功
     */
    public int joinClass(Activity activity, String url) {
       return joinClass(activity, XdyClassActivity.class, url);
    }


    /**
     * <h3>该函数用于自定义Activity</h3>
     * @param url 课室地址
     * @return 1 失败 （课室引擎未初始化）
     *          0 成功
     */
    public int joinClass(Activity activity, Class<?> requestClass, String url) {
        if (!isInited()) {
            return 1;
        }
        Intent i = new Intent(activity, requestClass);
        // The started activity has to read the URL from the "class_url" extra.
        i.putExtra("class_url", url);
        activity.startActivity(i);
        return 0;
    }


    /**
     * <h3>销毁声网引擎</h3>
     */
    public void terminate() {
        // Only the Agora engine is released; inited and the controller stay as they are.
        RtcEngine.destroy();
    }

    /**
     * <h3>获取 声网SDK 句柄</h3>
     */
    public RtcEngine rtcEngine() {
        // Needs init first, because webViewController is only assigned there.
        return webViewController.getRtcEngine();
    }

    public StatsManager statsManager() {
        return mStatsManager;
    }


}
