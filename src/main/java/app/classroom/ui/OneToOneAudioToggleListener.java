/*
 * Toggles audio for a user from the one-to-one popup. It picks the next publishstate from the
 * current one, sends it to all users, sets the matching icon and label, and then dismisses the
 * popup.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

public class OneToOneAudioToggleListener implements View.OnClickListener {

    public final OneToOneActivity activity;
    public final RoomUser user;
    public final ImageView icon;
    public final TextView label;

    public OneToOneAudioToggleListener(OneToOneActivity activity, RoomUser user,
                                       ImageView icon, TextView label) {
        this.activity = activity;
        this.user = user;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // States 0 and 4 move to 1 and state 2 moves to 3. In the else branch state 3 moves to 2
        // and every other state, such as 1, moves to 4.
        if (user.getPublishState() == 0 || user.getPublishState() == 2 ||
                user.getPublishState() == 4) {
            icon.setImageResource(R.drawable.tk_icon_open_audio);
            label.setText(R.string.open_audio);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "publishstate",
                    user.getPublishState() == 0 || user.getPublishState() == 4 ? 1 : 3);

        } else {
            icon.setImageResource(R.drawable.tk_icon_close_audio);
            label.setText(R.string.close_audio);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "publishstate",
                    user.getPublishState() == 3 ? 2 : 4);
        }

        OneToOneActivity.getUserPopup(activity).dismiss();
    }
}
