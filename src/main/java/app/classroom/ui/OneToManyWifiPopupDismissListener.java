/*
 * Resets the one-to-many room's network state icon when its network popup closes, picking one of
 * three images from the popup's last network level. The level is read at dismiss time, so the icon
 * matches whatever level the popup held when it closed.
 */
package app.classroom.ui;

import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.ui.OneToManyActivity;

public class OneToManyWifiPopupDismissListener implements PopupWindow.OnDismissListener {

    /**
     * The activity whose network popup and binding are read on every dismiss.
     */
    public final OneToManyActivity activity;

    public OneToManyWifiPopupDismissListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Levels 1 and 2 each have their own icon. Any other level, including 0, falls back to the
        // third icon.
        int level = activity.networkPopup.networkLevel;
        // Example: a level of 3 or -1 takes the last branch, the same as 0.
        if (level == 1) {
            activity.binding.networkStateIcon.setImageResource(R.drawable.tk_wifi_you_sanjiao_down);
        } else if (level == 2) {
            activity.binding.networkStateIcon.setImageResource(R.drawable.tk_wifi_zhong_sanjiao_down);
        } else {
            activity.binding.networkStateIcon.setImageResource(R.drawable.tk_wifi_cha_sanjiao_down);
        }
    }
}
