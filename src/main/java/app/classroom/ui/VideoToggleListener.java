/*
 * Toggles a room user's video publishing on click by setting the publishstate property for all
 * peers. It then updates the popup icon and text to the new state and closes the user popup.
 * Nothing happens while RoomConfig.isVideoLocked is true.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import app.classroom.room.RoomConfig;

/**
 * Function: 视频开关监听
 */
public class VideoToggleListener implements View.OnClickListener {
    public final OneToOneActivity activity;
    public final RoomUser user;
    public final ImageView toggleIcon;
    public final TextView statusText;

    public VideoToggleListener(OneToOneActivity activity, RoomUser user, ImageView toggleIcon, TextView statusText) {
        this.activity = activity;
        this.user = user;
        this.toggleIcon = toggleIcon;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View v) {
        if (RoomConfig.isVideoLocked) {
            return;
        }
        // States 0, 1 and 4 count as video off: 0 and 4 become 2, and 1 becomes 3. Any other state
        // turns video off: 2 becomes 4 and every other value becomes 1.
        if (user.getPublishState() == 0 || user.getPublishState() == 1 || user.getPublishState() == 4) {
            toggleIcon.setImageResource(R.drawable.tk_icon_open_vidio);
            statusText.setText(R.string.video_on);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "publishstate",
                    user.getPublishState() == 0 || user.getPublishState() == 4 ? 2 : 3);
        } else {
            toggleIcon.setImageResource(R.drawable.tk_icon_close_vidio);
            statusText.setText(R.string.video_off);
            TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "publishstate",
                    user.getPublishState() == 2 ? 4 : 1);
        }
        OneToOneActivity.getUserPopup(activity).dismiss();
    }
}
