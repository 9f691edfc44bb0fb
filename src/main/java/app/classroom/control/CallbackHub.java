package app.classroom.control;

/**
 * Tells the room screen registered last that the room is ready for a recording to play (its range
 * is known).
 */
public class CallbackHub {

    public interface Callback {
        void onReady();
    }

    private static Callback callback;

    public static void register(Callback callback) {
        CallbackHub.callback = callback;
    }

    public static void fire() {
        if (callback != null) {
            callback.onReady();
        }
    }
}
