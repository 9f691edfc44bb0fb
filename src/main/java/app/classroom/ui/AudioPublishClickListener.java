/*
 * Switches a listed user's audio publishing on or off when the popup action is clicked. It reads
 * the user's publish state, updates the action's icon and label, and sends the new state to every
 * peer through the room manager. The popup from the activity is closed afterwards in both cases.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

public class AudioPublishClickListener implements View.OnClickListener {

    public final OneToManyActivity activity;
    public final RoomUser user;
    public final TextView label;
    public final ImageView icon;

    public AudioPublishClickListener(OneToManyActivity activity, RoomUser user, ImageView icon, TextView label) {
        this.activity = activity;
        this.user = user;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // states 0, 2 and 4 have no audio published
        if (user.getPublishState() == 0 ||
                user.getPublishState() == 2 ||
                user.getPublishState() == 4) {
            icon.setImageResource(R.drawable.tk_icon_open_audio);
            label.setText(R.string.open_audio);
            // State 2 becomes 3, and state 0 or 4 becomes 1. Turning audio on also clears any
            // raised hand.
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "publishstate", user.getPublishState() == 2 ? 3 : 1);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "raisehand", false);
        } else {
            icon.setImageResource(R.drawable.tk_icon_close_audio);
            label.setText(R.string.close_audio);
            // State 3 becomes 2, and any other state outside 0, 2 and 4 (for example 1) becomes 4.
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "publishstate", user.getPublishState() == 3 ? 2 : 4);
        }
        // Dismissing after both branches means the popup is rebuilt before its next use.
        OneToManyActivity.getUserPopup(activity).dismiss();
    }

}
