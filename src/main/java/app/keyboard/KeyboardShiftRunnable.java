/*
 * Applies the shift for KeyboardListenLayout containers 50 ms after a size change. When the
 * keyboard shows, it sets a negative top padding that lifts the focus view's bottom above the
 * given height, minus the status bar and the action bar when that is showing. When the keyboard
 * hides, all padding is cleared.
 */
package app.keyboard;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.LogUtils;

public class KeyboardShiftRunnable implements Runnable {

    public final KeyboardSizeListener owner;
    public final boolean show;
    public final int offset;
    public final int height;

    public KeyboardShiftRunnable(KeyboardSizeListener owner, boolean show, int offset, int height) {
        this.owner = owner;
        this.show = show;
        this.offset = offset;
        this.height = height;
    }

    @Override
    public void run() {

        // Uses the listener's view, or else the focus at run time; it must be non-null when show
        // is true.
        View focusView = this.owner.view == null ? KeyboardAdjuster.getActivity(this.owner.owner)
            .getCurrentFocus() : this.owner.view;

        LogUtils.debug("vvv" + show);
        if (show) {
            // offset - (offset - height) reduces to this.height, which is the oldHeight passed by
            // KeyboardSizeListener.
            int height = this.offset - ((this.offset - this.height));
            int[] location = new int[2];
            focusView.getLocationOnScreen(location);
            // A view at 1400 with height 100, height 1120 and a status bar of 80 gives 300; a
            // showing action bar of 112 brings it to 188.
            int offset = location[1] + focusView.getHeight() - height
                - KeyboardAdjuster.getStatusBarHeight(this.owner.owner);

            // The activity must be an AppCompatActivity. The action bar height is subtracted only
            // when the bar exists and is showing.
            if (((AppCompatActivity) KeyboardAdjuster.getActivity(this.owner.owner))
                .getSupportActionBar() != null && ((AppCompatActivity) KeyboardAdjuster.getActivity(this.owner.owner))
                .getSupportActionBar().isShowing()) {
                offset = offset - KeyboardAdjuster.getActionBarHeight(this.owner.owner);
            }

            offset += KeyboardAdjuster.getExtraOffset(this.owner.owner);

            if (offset > 0) {

                // Setting padding also zeroes the left, right and bottom padding.
                this.owner.layout.setPadding(0, -offset, 0, 0);
            }
        } else {
            // Closing the keyboard always resets all four paddings to 0, whatever was there
            // before.
            this.owner.layout.setPadding(0, 0, 0, 0);
        }
    }

}
