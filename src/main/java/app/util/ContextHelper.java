/*
 * A context that is not an activity is ignored, since only an activity gives a focused view and a
 * window. The keyboard is then closed through the input method service with a view's window token.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ContextHelper {
    /**
     * Hides the soft keyboard of the activity's focused view (or its window).
     */
    public static void clearAll(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives the same window's token.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
