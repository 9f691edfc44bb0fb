// Stand-in for the classroom SDK's screen helper (SDK not served). It keeps the screen size. The
// layouts here are written in dp, which Android already scales to the screen, so scaleView has
// nothing left to scale.
package com.classroomsdk.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class ScreenScale {
    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void scaleView(View view, String tag) {
    }
}
