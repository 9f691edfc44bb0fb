/*
 * Restores the network indicator icon when the network popup closes, choosing it from
 * networkPopup.networkLevel.
 */
package app.classroom.ui;

import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;

public class WifiPopupDismissListener implements PopupWindow.OnDismissListener {
    public final OneToOneActivity activity;

    public WifiPopupDismissListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Levels 1 and 2 each have their own icon; every other value, including 0 or anything
        // above 2, falls to the third icon.
        if (activity.networkPopup.networkLevel == 1) {
            activity.binding.networkIndicator.setImageResource(R.drawable.tk_wifi_you_sanjiao_down);
        } else if (activity.networkPopup.networkLevel == 2) {
            activity.binding.networkIndicator.setImageResource(R.drawable.tk_wifi_zhong_sanjiao_down);
        } else {
            activity.binding.networkIndicator.setImageResource(R.drawable.tk_wifi_cha_sanjiao_down);
        }
    }
}
