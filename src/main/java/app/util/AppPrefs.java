/*
 * Keeps app settings in the "AppConfig" SharedPreferences file through SpUtils and opens the
 * in-app web page activity. Beans are stored as Gson JSON, under fixed keys or under keys the
 * caller supplies. getInstance creates a single instance lazily, and its SpUtils needs
 * AppUtils.init to have run first.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.main.online.bean.BeanBanner;
import com.main.online.bean.BeanLanguage;
import com.main.online.bean.BeanLogin;
import com.main.edudemo2.xdy.XdyWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppPrefs {
    public static Map<String, String> cache = new HashMap<>();

    public SpUtils spUtils;
    public static AppPrefs instance = null;

    public AppPrefs() {
        spUtils = new SpUtils("AppConfig");

    }

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public static Map<String, String> getCache() {
        return cache;
    }


    public void saveLanguage(BeanLanguage beanLanguage) {
        spUtils.putObject("BeanLanguage", beanLanguage);
    }

    public String getLanguage() {
        // Returns the empty string until initLanguage, or another writer, has stored a language.
        return spUtils.getString("language", "");
    }

    public ArrayList getSiteLanguageNames() {
        ArrayList<String> siteLanguageNames = new ArrayList<>();
        // Depends on saveLanguage having run: with no stored bean, getObject yields null and the
        // loop throws a NullPointerException.
        BeanLanguage beanLanguage = getBeanLanguage();
        for (BeanLanguage.SiteLanguagesBean siteLanguagesBean : beanLanguage.getSiteLanguages()) {
            siteLanguageNames.add(siteLanguagesBean.getName());
        }
        return siteLanguageNames;
    }

    public BeanLanguage getBeanLanguage() {
        return spUtils.getObject("BeanLanguage", BeanLanguage.class);
    }


    public void saveBanner(String bannerIndex, BeanBanner bannerBean) {
        // The banner index is used directly as the preference key, so it shares one key space with
        // "BeanLanguage" and "Student".
        spUtils.putObject(bannerIndex, bannerBean);
    }

    public BeanBanner getBanner(String bannerIndex) {
        return spUtils.getObject(bannerIndex, BeanBanner.class);

    }

    public void initLanguage(String language) {
        // Only a call made while nothing is stored takes effect; later calls leave the saved
        // choice untouched, so a default can be passed on every start.
        if (spUtils.getString("language", "").equals("")) {
            spUtils.putString("language", language);
        }
    }

    public void saveStudentLogin(BeanLogin body) {
        spUtils.putObject("Student", body.getStudent());
    }

    public void openBrowser(Context mContext, String url, int mode) {
        // mContext must be an Activity because of the cast below. The negative request code means
        // no result is delivered back.
        Intent intent = new Intent(mContext, XdyWebActivity.class);
            intent.putExtra("param_url", url);
            intent.putExtra("param_mode", mode);
            AnalyticsUtils.trackActivityOpen(mContext, XdyWebActivity.class);
            intent.putExtra("clickTime", System.currentTimeMillis());
            ((Activity) mContext).startActivityForResult(intent, -1);
    }

    public void openBrowserWithTitle(Context mContext, String url, String title, int mode) {
        Intent intent = new Intent(mContext, XdyWebActivity.class);
            intent.putExtra("param_url", url);
            intent.putExtra("param_mode", mode);
            intent.putExtra("param_title", title);
            AnalyticsUtils.trackActivityOpen(mContext, XdyWebActivity.class);
            intent.putExtra("clickTime", System.currentTimeMillis());
            ((Activity) mContext).startActivityForResult(intent, -1);
    }
}
