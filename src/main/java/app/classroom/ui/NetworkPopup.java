package app.classroom.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mytalk.online.R;

/**
 * The popup under a room's network icon: how good the room connection is (networkLevel 1 good,
 * 2 fair, else poor). The icon points up while it is open; its dismiss listener turns it back.
 */
public class NetworkPopup implements View.OnClickListener {
    public int networkLevel = 1;
    public final PopupWindow window;
    public final TextView text;
    public final PopupWindow.OnDismissListener iconUpdater;

    public NetworkPopup(Context context, PopupWindow.OnDismissListener iconUpdater) {
        text = new TextView(context);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setPadding(16, 16, 16, 16);
        window = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOnDismissListener(iconUpdater);
        this.iconUpdater = iconUpdater;
    }

    /** The room reports a new level: the icon follows unless the popup is open. */
    public void setNetworkLevel(int level) {
        networkLevel = level;
        if (!window.isShowing()) {
            iconUpdater.onDismiss();
        }
    }

    @Override
    public void onClick(View icon) {
        text.setText(networkLevel == 1 ? R.string.room_network_good : networkLevel == 2 ? R.string.room_network_medium : R.string.room_network_poor);
        ((ImageView) icon).setImageResource(networkLevel == 1 ? R.drawable.tk_wifi_you_sanjiao_up
                : networkLevel == 2 ? R.drawable.tk_wifi_zhong_sanjiao_up : R.drawable.tk_wifi_cha_sanjiao_up);
        window.showAsDropDown(icon);
    }
}
