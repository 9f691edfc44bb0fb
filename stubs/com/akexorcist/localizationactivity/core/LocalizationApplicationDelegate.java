// Stand-in for the Localization library's application delegate (com.akexorcist:localization, not
// served): keeps the chosen language applied to the application's contexts.
package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;

public class LocalizationApplicationDelegate {
    public final Application application;

    public LocalizationApplicationDelegate(Application application) {
        this.application = application;
    }

    /** The base context, with the chosen language applied. */
    public Context attachBaseContext(Context base) {
        return LanguageSetting.apply(base);
    }

    /** The application context, with the chosen language applied. */
    public Context getApplicationContext(Context applicationContext) {
        return LanguageSetting.apply(applicationContext);
    }

    /** Applies the chosen language again over the new configuration. */
    public void onConfigurationChanged(Context context) {
        LanguageSetting.apply(context);
    }
}
