// Stand-in for the skin-support library's manager (skin.support, not served). The app ships no
// skin, so loading the skin keeps the app's own resources; the switch is kept.
package skin.support;

import android.app.Application;

public class SkinCompatManager {
    public static SkinCompatManager instance;
    public final Application application;
    public boolean skinLoaded;
    public boolean skinAllActivityEnable = true;

    public SkinCompatManager(Application application) {
        this.application = application;
    }

    /** The manager for the application. */
    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            instance = new SkinCompatManager(application);
        }
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    /** Loads the default skin, i.e. the app's own resources. */
    public void loadSkin() {
        skinLoaded = true;
    }

    /** false: only the classes marked Skinable are re-skinned. */
    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        this.skinAllActivityEnable = enable;
        return this;
    }
}
