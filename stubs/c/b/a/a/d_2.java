// Stand-in for the localization helper's application delegate (library not served): keeps the
// chosen language applied to the application's contexts.
package c.b.a.a;

import android.app.Application;
import android.content.Context;

public class d_2 {
    public final Application application;

    public d_2(Application application) {
        this.application = application;
    }

    /** attachBaseContext: the base context, with the chosen language applied. */
    public Context a(Context base) {
        return a_2.apply(base);
    }

    /** getApplicationContext: the application context, with the chosen language applied. */
    public Context b(Context applicationContext) {
        return a_2.apply(applicationContext);
    }

    /** onConfigurationChanged: applies the chosen language again over the new configuration. */
    public void c(Context context) {
        a_2.apply(context);
    }
}
