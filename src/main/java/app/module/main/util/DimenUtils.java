/*
 * Converts density-independent pixels to pixels, rounded to nearest: 10dp at density 1.5 gives
 * 15.5, cut to 15.
 */
package app.module.main.util;

import android.content.Context;

public class DimenUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
