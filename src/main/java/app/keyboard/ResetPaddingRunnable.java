/*
 * Delayed check: if the stored keyboard height is still under 300 pixels when it runs, it resets
 * paddingOffset and the container's padding to 0.
 */
package app.keyboard;

import app.util.LogUtils;

public class ResetPaddingRunnable implements Runnable {

    public final KeyboardLayoutRunnable owner;

    public ResetPaddingRunnable(KeyboardLayoutRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogUtils.debug("100");
        // The owner chain runs from this runnable to the RootLayoutListener and then to the shared
        // KeyboardAdjuster.
        if (KeyboardAdjuster.getKeyboardHeight(this.owner.owner.owner) < 300) {
            LogUtils.debug("101");
            //不够键盘设置的高度 想当于 键盘收起
            KeyboardAdjuster.setPaddingOffset(this.owner.owner.owner, 0);
            this.owner.owner.group.setPadding(0, 0, 0, 0);
        }
    }

}
