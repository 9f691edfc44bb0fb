/*
 * Receives size changes from a KeyboardListenLayout and posts a KeyboardShiftRunnable 50 ms later.
 * The arguments are reordered, so the runnable's offset gets the callback's offset and its height
 * gets oldHeight.
 */
package app.keyboard;

import android.os.Handler;
import android.view.View;

import com.main.online.base.keyborder.KeyboardListenLayout;

public class KeyboardSizeListener implements KeyboardListenLayout.OnSizeChangedListener {

    public final KeyboardAdjuster owner;
    public final View view;
    public final KeyboardListenLayout layout;

    public KeyboardSizeListener(KeyboardAdjuster owner, View view, KeyboardListenLayout layout) {
        this.owner = owner;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void onSizeChanged(boolean isOpen, int oldHeight, int offset) {

        // new Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread.
        new Handler().postDelayed(new KeyboardShiftRunnable(this, isOpen, offset, oldHeight), 50);
    }

}
