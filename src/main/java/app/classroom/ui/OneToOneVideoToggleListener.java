/*
 * Toggles video for a user from the one-to-one popup. It picks the next publishstate from the
 * current one, sends it to all users, sets the matching icon and label, and then dismisses the
 * popup.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.classroom.room.RoomConfig;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

public class OneToOneVideoToggleListener implements View.OnClickListener {

    public final OneToOneActivity activity;
    public final RoomUser user;
    public final ImageView icon;
    public final TextView label;

    public OneToOneVideoToggleListener(OneToOneActivity activity, RoomUser user,
                                       ImageView icon, TextView label) {
        this.activity = activity;
        this.user = user;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // Returning here while video is locked also leaves the popup open, and nothing is sent.
        if (RoomConfig.isVideoLocked) {
            return;
        }

        // States 0 and 4 move to 2 and state 1 moves to 3. In the else branch state 2 moves to 4
        // and every other state, such as 3, moves to 1.
        if (user.getPublishState() == 0 || user.getPublishState() == 1 ||
                user.getPublishState() == 4) {
            icon.setImageResource(R.drawable.tk_icon_open_vidio);
            label.setText(R.string.video_on);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "publishstate",
                    user.getPublishState() == 0 || user.getPublishState() == 4 ? 2 : 3);

        } else {
            icon.setImageResource(R.drawable.tk_icon_close_vidio);
            label.setText(R.string.video_off);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "publishstate",
                    user.getPublishState() == 2 ? 4 : 1);
        }

        OneToOneActivity.getUserPopup(activity).dismiss();
    }
}
