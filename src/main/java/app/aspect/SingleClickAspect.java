/*
 * Keeps one shared instance that is created while the class initializes and returned by aspectOf,
 * along with a resource id read from the app's R class. If creating the instance throws, the error
 * is stored and later attached to the exception that aspectOf raises.
 */
package app.aspect;

import org.aspectj.lang.NoAspectBoundException;

public class SingleClickAspect {

    /**
     * Public and not final, so getClickTimeId returns whatever value was last assigned here.
     */
    public static int clickTimeId = com.mytalk.online.R.id.click_time;

    public static int getClickTimeId() {
        return clickTimeId;
    }

    // AspectJ singleton bookkeeping
    public static Throwable ajc$initFailureCause;
    public static app.aspect.SingleClickAspect ajc$perSingletonInstance = null;

    static {
        // Catching Throwable keeps class initialization from failing, and the cause is kept for
        // aspectOf to report.
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            app.aspect.SingleClickAspect.ajc$initFailureCause = th;
        }
    }
    public static void ajc$postClinit() {
        ajc$perSingletonInstance = new app.aspect.SingleClickAspect();
    }

    public static app.aspect.SingleClickAspect aspectOf() {
        // The instance is null only when construction failed or the public field was cleared, and
        // either case throws instead of returning null.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.main.online.aspectJ.SingleClickAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
}
