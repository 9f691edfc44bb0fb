/* Stand-in for the outside translation service that the room's chat asks: it can't be had here, so the
 * answer is the text itself marked with the language asked for, delivered on the main thread as the
 * service's answer would be. */
package com.talkcloud.room;

import android.os.Handler;
import android.os.Looper;

public class Translator {
    public interface Callback {
        void onTranslated(String translation);
    }

    public static void translate(String text, String language, Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTranslated("[" + language + "] " + text);
            }
        });
    }
}
