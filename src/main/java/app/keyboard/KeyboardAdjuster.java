/*
 * Keeps the soft keyboard from covering a target view. attach sets the window's soft input mode
 * and returns an adjuster. listen then picks one of three paths by container type: size-change
 * callbacks for KeyboardListenLayout, global-layout scrolling for ScrollView and RecyclerView, or
 * global-layout negative top padding for any other ViewGroup. The listener and runnable classes
 * share this object's keyboardHeight, extraOffset and paddingOffset through the static accessors.
 */
package app.keyboard;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.R;
import com.main.online.base.keyborder.KeyboardListenLayout;

public class KeyboardAdjuster {

    /**
     * Last measured keyboard height in pixels, starting at 0. The runnables compare against it to
     * skip layout passes where it has not changed.
     */
    public int keyboardHeight;

    public Activity activity;

    /**
     * Pixels added to every computed shift; a larger value moves the view further up.
     */
    public int extraOffset;

    /**
     * Set back to 0 by ResetPaddingRunnable when the keyboard counts as closed.
     */
    public int paddingOffset = 0;

    public KeyboardAdjuster(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardAdjuster attach(Activity activity) {
        // Replaces any soft input mode set earlier on this window with resize plus
        // hidden-at-start.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return new KeyboardAdjuster(activity);
    }

    public final void listenGlobalLayout(ViewGroup layout, View view) {
        layout.getViewTreeObserver()
            .addOnGlobalLayoutListener(new RootLayoutListener(this, view, layout));
    }

    public final void listenScrollLayout(ViewGroup layout) {
        layout.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ScrollLayoutListener(this, layout));
    }

    public KeyboardAdjuster listen(ViewGroup layout, View view) {
        // KeyboardListenLayout is checked first, so it wins over the ScrollView and RecyclerView
        // test. view may be null; the padding runnables then use the focus at the moment they run.
        if (layout instanceof KeyboardListenLayout) {
            this.listenSizeChanged((KeyboardListenLayout) layout, view);
        } else if (layout instanceof RecyclerView ||
            layout instanceof ScrollView) {
            this.listenScrollLayout(layout);
        } else {
            this.listenGlobalLayout(layout, view);
        }

        return this;
    }

    public final void listenSizeChanged(KeyboardListenLayout layout, View view) {
        layout.setOnSizeChangedListener(new KeyboardSizeListener(this, view, layout));
    }

    public KeyboardAdjuster listenScroll(ViewGroup layout) {
        // Passes the focus at call time, which may be null; the scroll path does not use the view
        // at all.
        this.listen(layout, this.activity.getCurrentFocus());

        return this;
    }

    public final int getStatusBarHeightOf() {
        int result = 0;

        // Looks up the platform's status_bar_height dimension, and result stays 0 when it is not
        // found.
        int resourceId = this.activity.getResources()
            .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.activity.getResources().getDimensionPixelOffset(resourceId);
        }

        return result;
    }

    public final int getActionBarHeightOf() {
        int result = 0;

        // The activity must be an AppCompatActivity or the cast throws. The result is 0 when there
        // is no support action bar or actionBarSize does not resolve.
        if (((AppCompatActivity) this.activity).getSupportActionBar() != null) {
            TypedValue tv = new TypedValue();

            if (this.activity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                result = TypedValue
                    .complexToDimensionPixelSize(tv.data, this.activity.getResources().getDisplayMetrics());
            }
        }

        return result;
    }

    public KeyboardAdjuster setExtraOffset(int offset) {
        this.extraOffset = offset;

        return this;
    }

    /**
     * These static accessors are how the listener and runnable classes read and write this
     * adjuster's state.
     */
    public static Activity getActivity(KeyboardAdjuster adjuster) {
        return adjuster.activity;
    }

    public static int getStatusBarHeight(KeyboardAdjuster adjuster) {
        return adjuster.getStatusBarHeightOf();
    }

    public static int getActionBarHeight(KeyboardAdjuster adjuster) {
        return adjuster.getActionBarHeightOf();
    }

    public static int getExtraOffset(KeyboardAdjuster adjuster) {
        return adjuster.extraOffset;
    }

    public static int getKeyboardHeight(KeyboardAdjuster adjuster) {
        return adjuster.keyboardHeight;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static int setKeyboardHeight(KeyboardAdjuster adjuster, int value) {
        adjuster.keyboardHeight = value;

        return value;
    }

    public static int setPaddingOffset(KeyboardAdjuster adjuster, int value) {
        adjuster.paddingOffset = value;

        return value;
    }

}
