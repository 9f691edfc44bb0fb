package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

public class PublishClickListener implements View.OnClickListener {
    public final OneToManyActivity activity;
    public final RoomUser user;
    public final ImageView icon;
    public final TextView label;

    public PublishClickListener(OneToManyActivity activity, RoomUser user, ImageView icon, TextView label) {
        this.activity = activity;
        this.user = user;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // Any publish state above 0 counts as on stage. Only 0 takes the other branch.
        if (user.getPublishState() > 0) {
            // User is on stage → take them off
            icon.setImageResource(R.drawable.tk_icon_out_platform);
            label.setText(R.string.down_std);
            // Set publishstate=0 for this user
            TKRoomManager.getInstance().changeUserProperty(
                    user.peerId, "__all", "publishstate", 0);
            // Also revoke draw permission unless the user's role is 1
            if (user.role != 1) {
                TKRoomManager.getInstance().changeUserProperty(
                        user.peerId, "__all", "candraw", false);
            }
        } else {
            // User is not on stage → put them up
            icon.setImageResource(R.drawable.tk_icon_on_platform);
            label.setText(R.string.up_std);
            // Set publishstate=3
            TKRoomManager.getInstance().changeUserProperty(
                    user.peerId, "__all", "publishstate", 3);
            // Also lower their handraise
            TKRoomManager.getInstance().changeUserProperty(
                    user.peerId, "__all", "raisehand", false);
        }
        // Dismiss the popup
        OneToManyActivity.getUserPopup(activity).dismiss();
    }
}
