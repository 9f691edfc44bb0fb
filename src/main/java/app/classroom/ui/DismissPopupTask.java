package app.classroom.ui;

import android.widget.PopupWindow;

/**
 * Closes a popup, posted to close it after a delay.
 */
public class DismissPopupTask implements Runnable {
    public final PopupWindow popup;

    public DismissPopupTask(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.dismiss();
    }
}
