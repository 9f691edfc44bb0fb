/*
 * Sets up the application process: the locale is fixed while the base context is attached, and the
 * SDKs are started in onCreate. attachBaseContext stores baseContext before anything else runs,
 * and initLocale, refreshLocale and setLocale all read it. onCreate starts the class engine,
 * statistics, the Sonic engine and the RxJava error handler before it assigns the static instance.
 * Code reached from those earlier calls that uses getInstance therefore gets null. The static
 * locale is shared process-wide and is written only by initLocale.
 */
package com.main.online;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.core.AppContext;
import app.event.RxErrorConsumer;
import app.event.WebViewInitCallback;
import app.presenter.UserSession;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ObjectUtils;
import app.module.main.web.sonic.runtime.AppSonicRuntime;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import com.classroomsdk.tools.ScreenScale;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.pritalio.libclass.XdyClassEngine;

import java.util.Locale;

import skin.support.SkinCompatManager;

public class App extends Application {

    /**
     * Raw context from the system. It is kept separately because the locale methods need it before
     * the parent class has a base context.
     */
    public Context baseContext;
    public LocalizationApplicationDelegate localizationDelegate = new LocalizationApplicationDelegate(this);
    /**
     * Filled by initLocale from the system configuration and reapplied by refreshLocale.
     */
    public static Locale locale;//当前语言对象


    /**
     * Stays null until onCreate passes initNetwork.
     */
    public static App instance;

    public static App getInstance() {
        return instance;
    }


    /**
     * Stores base first because initLocale reads baseContext before super.attachBaseContext runs;
     * the parent then gets the context returned by localizationDelegate.
     */
    @Override
    public void attachBaseContext(Context base) {
        baseContext = base;
        MultiDex.install(base);
        AppUtils.init(baseContext);
        initLocale();
        super.attachBaseContext(localizationDelegate.attachBaseContext(base));
    }

    /**
     * Takes the system's first locale, stores it as "language-country" through initLanguage (for
     * example "en" and "US" give "en-US"), and makes it both the default and the current language
     * of the localization library.
     */
    public final void initLocale() {
        String language = AppPrefs.getInstance().getLanguage();
        // getLocales exists only from API 24 (N); older releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = baseContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = baseContext.getResources().getConfiguration().locale;
        }
        String systemLanguage = locale.getLanguage() + "-" + locale.getCountry();
        AppPrefs.getInstance().initLanguage(systemLanguage);
        LanguageSetting.setDefaultLanguage(locale);
        LanguageSetting.setLanguage(baseContext, locale);
        ObjectUtils.isEmpty(language);
    }

    /**
     * Wraps the context through the delegate so resources fetched from it follow the chosen
     * language.
     */
    @Override
    public Context getApplicationContext() {
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }

    /**
     * Reapplies the locale captured at startup without reading the system configuration again.
     */
    public void refreshLocale() {
        LanguageSetting.setDefaultLanguage(locale);
        LanguageSetting.setLanguage(baseContext, locale);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the delegate restore the app language after the system configuration changes.
        localizationDelegate.onConfigurationChanged(this);
    }

    /**
     * The parameter shadows the static field, which is left unchanged. A later refreshLocale
     * therefore goes back to the startup locale.
     */
    public void setLocale(Locale locale) {
        LanguageSetting.setDefaultLanguage(locale);
        LanguageSetting.setLanguage(baseContext, locale);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XdyClassEngine.getInstance().init(getApplicationContext());
        m.c.a_2.a(this);
        initStat(this);

        initSonic();
        initNetwork();

        instance = this;
        initServices();
        initX5Web();
        initScreen();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        XdyClassEngine.getInstance().terminate();
    }

    public final void initStat(App application) {
        StatConfig.setDebugEnable(AppUtils.debuggable);
        // Registers lifecycle callbacks so the statistics SDK sees activity starts and stops.
        // Debug output follows AppUtils.debuggable.
        StatService.registerActivityLifecycleCallbacks(application);
    }


    public final void initServices() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        AppContext.init(this);
        UserSession.getInstance().initApp();
    }

    public final void initX5Web() {
        WebViewInitCallback preInitCallback = new WebViewInitCallback(this);
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);

        // Lets the X5 kernel download over mobile data, not only over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
    }

    public final void initScreen() {
        ScreenScale.init(this);
        SkinCompatManager.withoutActivity(this).loadSkin();
        // Skin loading happens without an activity, and automatic skinning is disabled for all
        // activities.
        SkinCompatManager.getInstance().setSkinAllActivityEnable(false);
    }

    public final void initSonic() {
        // Creates the engine only when none exists, so a repeated call keeps the first runtime and
        // configuration.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new AppSonicRuntime(this), new SonicConfig.Builder().build());
        }
    }

    public final void initNetwork() {
        // Only install the error handler when none is set and the plugins are not locked down
        if (io.reactivex.plugins.RxJavaPlugins.getErrorHandler() == null && !io.reactivex.plugins.RxJavaPlugins.isLockdown()) {
            // Without a handler, RxJava 2 passes undeliverable errors to the thread's uncaught
            // exception handler, which can crash the app.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new RxErrorConsumer(this));
        }
    }
}
