/*
 * Runs after a layout pass on a ScrollView or RecyclerView container. It estimates the keyboard
 * height and stores it in the shared KeyboardAdjuster. When the focused TextView would sit under
 * the keyboard, it smooth-scrolls the container so the view's bottom clears it. Layout passes with
 * an unchanged height do nothing.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FocusScrollRunnable implements Runnable {

    public final ScrollLayoutListener owner;

    public FocusScrollRunnable(ScrollLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        int height = this.owner.group.getRootView().getHeight();
        Rect rect = new Rect();
        //获取当前的窗口状态
        this.owner.group.getWindowVisibleDisplayFrame(rect);

        // Keyboard height is the root height minus the visible frame height; a root of 2000 with a
        // frame from 80 to 1200 gives 2000 - 1120 = 880.
        int keyboard = height - (rect.bottom - rect.top);

        // Skipping an unchanged height stops every unrelated layout pass from scrolling again.
        if (keyboard == KeyboardAdjuster.getKeyboardHeight(this.owner.owner)) {
            return;
        }

        KeyboardAdjuster.setKeyboardHeight(this.owner.owner, keyboard);


        View view = KeyboardAdjuster.getActivity(this.owner.owner).getWindow().getCurrentFocus();
        // Heights of 300 pixels or less count as no keyboard: the height is still stored, but
        // nothing scrolls. Only a focused TextView, including its subclasses, is considered.
        if (keyboard > 300 && view != null && view instanceof TextView) {
            int shown = height - keyboard;

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int bottom = location[1] + view.getHeight();

            // A view that already ends at or above the visible area needs no scroll.
            if (bottom <= shown) {
                return;
            }

            // With shown 1120, bottom 1500 and a status bar of 80, offset = -1120 + 1500 - 80 =
            // 300, then the adjuster's extra offset is added.
            int offset = -shown + bottom - KeyboardAdjuster.getStatusBarHeight(this.owner.owner);
            offset += KeyboardAdjuster.getExtraOffset(this.owner.owner);

            ViewGroup group = this.owner.group;
            // Containers of any other type are left unscrolled.
            if (group instanceof ScrollView) {
                ((ScrollView) group).smoothScrollBy(0, offset);
            } else if (group instanceof RecyclerView) {
                ((RecyclerView) group).smoothScrollBy(0, offset);
            }
        }
    }

}
