/*
 * Global layout listener for ScrollView and RecyclerView containers. Each layout pass posts a
 * FocusScrollRunnable 50 ms later, and the runnable reads the adjuster and container through this
 * listener.
 */
package app.keyboard;

import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardAdjuster owner;
    public final ViewGroup group;

    public ScrollLayoutListener(KeyboardAdjuster owner, ViewGroup group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {

        new Handler().postDelayed(new FocusScrollRunnable(this), 50);
    }
}
