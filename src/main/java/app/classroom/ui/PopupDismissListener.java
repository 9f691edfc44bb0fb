/*
 * When the popup closes, unchecks the popup toggle at once and posts a PopupDismissedTask on that
 * toggle's view queue to run 100 ms later.
 */
package app.classroom.ui;

import android.widget.PopupWindow;

import com.zalnotra.ui.OneToOneActivity;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final OneToOneActivity activity;

    public PopupDismissListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.binding.popupToggle.setChecked(false);
        activity.binding.popupToggle.postDelayed(new PopupDismissedTask(this), 100L);
    }
}
