// Stand-in for the Localization library's language setting (com.akexorcist:localization, not
// served): holds the chosen language, sets it as the default locale and applies it to a context's
// resources.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageSetting {
    public static Locale current;

    public static void setDefaultLanguage(Locale locale) {
        current = locale;
        Locale.setDefault(locale);
    }

    /** Sets the current language and applies it to the context. */
    public static void setLanguage(Context context, Locale locale) {
        current = locale;
        apply(context);
    }

    static Context apply(Context context) {
        if (current != null && context != null) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(current);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
        return context;
    }
}
