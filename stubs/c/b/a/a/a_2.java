// Stand-in for the app's localization helper library (not served): holds the chosen language,
// sets it as the default locale and applies it to a context's resources.
package c.b.a.a;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class a_2 {
    public static Locale current;

    /** Sets the default language. */
    public static void a(Locale locale) {
        current = locale;
        Locale.setDefault(locale);
    }

    /** Sets the current language and applies it to the context. */
    public static void a(Context context, Locale locale) {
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
