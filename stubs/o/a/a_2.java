// Stand-in for the app's skin manager library (not served). The app ships no skin, so loading
// the skin keeps the app's own resources; the switches are kept.
package o.a;

import android.app.Application;

public class a_2 {
    public static a_2 instance;
    public final Application application;
    public boolean skinLoaded;
    public boolean enabled = true;

    public a_2(Application application) {
        this.application = application;
    }

    /** withoutActivity(application): the manager for the application. */
    public static a_2 a(Application application) {
        if (instance == null) {
            instance = new a_2(application);
        }
        return instance;
    }

    /** getInstance() */
    public static a_2 f() {
        return instance;
    }

    /** loadSkin(): the default skin, i.e. the app's own resources. */
    public a_2 l() {
        skinLoaded = true;
        return this;
    }

    /** Turns the manager's skinning switch on or off. */
    public a_2 a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
