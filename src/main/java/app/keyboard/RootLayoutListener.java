/*
 * Global layout listener for plain containers. Each layout pass posts a KeyboardLayoutRunnable
 * after 1 ms, and the runnable reads this listener's adjuster, optional target view and container.
 */
package app.keyboard;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardAdjuster owner;
    public final View view;
    public final ViewGroup group;

    public RootLayoutListener(KeyboardAdjuster owner, View view, ViewGroup group) {
        this.owner = owner;
        this.view = view;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        // Every pass posts a new runnable; the height check inside it drops repeats.
        new Handler().postDelayed(new KeyboardLayoutRunnable(this), 1);
    }

}
