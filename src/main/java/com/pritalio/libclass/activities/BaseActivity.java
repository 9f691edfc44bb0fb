/*
 * Gives the classroom activities one place to reach the class engine's parts and the screen size
 * they lay out against. Each accessor calls XdyClassEngine.getInstance() again instead of caching
 * it, and RTC event handlers are registered through the web view controller.
 */
package com.pritalio.libclass.activities;

import android.app.Activity;

import com.pritalio.libclass.WebViewController;
import com.pritalio.libclass.XdyClassEngine;
import com.pritalio.libclass.rtc.EngineConfig;
import com.pritalio.libclass.rtc.EventHandler;
import com.pritalio.libclass.stats.StatsManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * Base of the classroom activities: reaches the engine's parts and keeps the screen's size.
 */
public abstract class BaseActivity extends Activity implements EventHandler {

    /**
     * Screen width and height used for layout. Both stay 0 until something sets them.
     */
    public int maxWidth;
    public int maxHeight;

    public XdyClassEngine classEngine() {
        return XdyClassEngine.getInstance();
    }

    public EngineConfig config() {
        return classEngine().engineConfig();
    }

    public StatsManager statsManager() {
        return classEngine().statsManager();
    }

    public RtcEngine rtcEngine() {
        return classEngine().rtcEngine();
    }

    public WebViewController webViewController() {
        return classEngine().getWebViewController();
    }

    public void registerRtcEventHandler(EventHandler handler) {
        webViewController().registerEventHandler(handler);
    }

    public void removeRtcEventHandler(EventHandler handler) {
        webViewController().removeEventHandler(handler);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Returns the screen density in dots per inch, for example 160 on a baseline screen and 480 on
     * an extra-extra-high one.
     */
    public int getDensity() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * These two handlers are empty, so a subclass gets last-mile probe events and ignores them
     * unless it overrides them.
     */
    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult stats) {
    }

    @Override
    public void onLastmileQuality(int quality) {
    }
}
