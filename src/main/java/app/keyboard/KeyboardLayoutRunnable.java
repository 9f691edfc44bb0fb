/*
 * Runs shortly after a layout pass on a plain container and measures the keyboard height. When the
 * height has changed, it either schedules a padding reset (under 300 pixels) or gives the
 * container a negative top padding. That padding lifts the target view's bottom above the
 * keyboard.
 */
package app.keyboard;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

public class KeyboardLayoutRunnable implements Runnable {

    public final RootLayoutListener owner;

    public KeyboardLayoutRunnable(RootLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Uses the given view, or else the focus at run time. It must be non-null whenever the
        // keyboard is 300 pixels or more.
        View decorView = this.owner.view == null ? KeyboardAdjuster.getActivity(this.owner.owner)
                .getCurrentFocus() : this.owner.view;


        int height = this.owner.group.getRootView().getHeight();
        Rect rect = new Rect();
        //获取当前的窗口状态
        this.owner.group.getWindowVisibleDisplayFrame(rect);


        int keyboard = height - (rect.bottom - rect.top);

        // An unchanged height returns early, so layout passes caused by the padding change itself
        // do not shift again.
        if (keyboard == KeyboardAdjuster.getKeyboardHeight(this.owner.owner)) {
            return;
        }

        KeyboardAdjuster.setKeyboardHeight(this.owner.owner, keyboard);


        if (keyboard < 300) {
            // The reset waits 100 ms and then checks the stored height again, so a keyboard that
            // reopens within that time keeps its padding.
            new Handler().postDelayed(new ResetPaddingRunnable(this), 100);
        } else {
            int[] location = new int[2];
            decorView.getLocationOnScreen(location);
            // A view at 1400 with height 100, root 2000, keyboard 880 and a status bar of 80 gives
            // 1500 - 1120 - 80 = 300, so the top padding becomes -300.
            int offset = location[1] + decorView.getHeight() - (height - keyboard)
                - KeyboardAdjuster.getStatusBarHeight(this.owner.owner);

            offset += KeyboardAdjuster.getExtraOffset(this.owner.owner);

            // A zero or negative offset leaves the current padding unchanged.
            if (offset > 0) {
                this.owner.group.setPadding(0, -offset, 0, 0);
            }
        }
    }

}
