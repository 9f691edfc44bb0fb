/*
 * Grants or revokes whiteboard drawing rights for a listed user when the popup action is clicked.
 * It reads the user's "candraw" property, flips it, sends the new value to all peers through the
 * room manager, and updates the icon and label to match. The user popup is closed afterwards.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import app.classroom.util.CommonUtils;

public class DrawPermissionClickListener implements View.OnClickListener {

    public final OneToManyActivity activity;
    public final RoomUser user;
    public final ImageView icon;
    public final TextView label;

    public DrawPermissionClickListener(OneToManyActivity activity, RoomUser user, ImageView icon, TextView label) {
        this.activity = activity;
        this.user = user;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // When the key is absent, the user is treated as unable to draw, so the click grants
        // permission. The else branch does the same thing as the false case below.
        if (user.properties.containsKey("candraw")) {
            // CommonUtils.isTrue reads the stored value, which may not be a Boolean.
            if (CommonUtils.isTrue(user.properties.get("candraw"))) {
                icon.setImageResource(R.drawable.tk_icon_quxiaoshouquan);
                label.setText(R.string.no_candraw);
                // Revoking sets the property to false instead of removing it, so the next click
                // takes the containsKey path again.
                TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "candraw", false);
            } else {
                icon.setImageResource(R.drawable.tk_icon_shouquan);
                label.setText(R.string.candraw);
                TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "candraw", true);
            }
        } else {
            icon.setImageResource(R.drawable.tk_icon_shouquan);
            label.setText(R.string.candraw);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "candraw", true);
        }
        // The popup is dismissed whichever branch ran.
        OneToManyActivity.getUserPopup(activity).dismiss();
    }

}
