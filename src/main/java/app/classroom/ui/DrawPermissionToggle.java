/*
 * Flips a room user's candraw property on each click and updates the popup's icon and text to
 * match the new value, then closes the user popup. The change is sent to all peers through
 * changeUserProperty, using the user's peerId.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import app.classroom.util.CommonUtils;

/**
 * Function: 绘图权限切换，支持true/false对称状态
 */
public class DrawPermissionToggle implements View.OnClickListener {
    public final OneToOneActivity activity;
    public final RoomUser user;
    public final ImageView toggleIcon;
    public final TextView statusText;

    public DrawPermissionToggle(OneToOneActivity activity, RoomUser user, ImageView toggleIcon, TextView statusText) {
        this.activity = activity;
        this.user = user;
        this.toggleIcon = toggleIcon;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View v) {
        // A user with no candraw key is treated like one who cannot draw, so the first click
        // grants permission. The icon and text change before the property is sent, so they show
        // the requested state rather than a confirmed one.
        if (user.properties.containsKey("candraw")) {
            if (CommonUtils.isTrue(user.properties.get("candraw"))) {
                //取消授权
                toggleIcon.setImageResource(R.drawable.tk_icon_quxiaoshouquan);
                statusText.setText(R.string.no_candraw);
                TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "candraw", false);
            } else {
                toggleIcon.setImageResource(R.drawable.tk_icon_shouquan);
                statusText.setText(R.string.candraw);
                TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "candraw", true);
            }
        } else {
            toggleIcon.setImageResource(R.drawable.tk_icon_shouquan);
            statusText.setText(R.string.candraw);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "candraw", true);
        }
        OneToOneActivity.getUserPopup(activity).dismiss();
    }
}
