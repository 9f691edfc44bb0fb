/*
 * Handles the video button of a strip tile in the one-to-many user popup. It reads the user's
 * publish state, updates the icon and label at once, then asks the room manager to change that
 * user's publishstate for everyone through "__all". The icon and label change locally before the
 * room applies the new state.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import app.classroom.room.RoomConfig;

public class StripTileVideoToggleListener implements View.OnClickListener {
    public final OneToManyActivity activity;
    /**
     * The user whose publish state is read at click time, not when the listener was built.
     */
    public final RoomUser user;
    public final ImageView icon;
    public final TextView label;

    public StripTileVideoToggleListener(OneToManyActivity activity, RoomUser user, ImageView icon, TextView label) {
        this.activity = activity;
        this.user = user;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // While controls are locked, a click changes nothing and the popup stays open.
        if (RoomConfig.isVideoLocked) return;
        // States 0, 1 and 4 count as video off. Switching off maps 2 to 4 and any other state to
        // 1.
        if (user.getPublishState() != 0 && user.getPublishState() != 1 && user.getPublishState() != 4) {
            icon.setImageResource(R.drawable.tk_icon_close_vidio);
            label.setText(R.string.video_off);
            // Example: a user in state 3 counts as video on and is set to 1, while a user in state
            // 2 is set to 4.
            TKRoomManager.getInstance().changeUserProperty(
                    user.peerId, "__all", "publishstate",
                    (user.getPublishState() == 2) ? 4 : 1);
        } else {
            icon.setImageResource(R.drawable.tk_icon_open_vidio);
            label.setText(R.string.video_on);
            // Switching on maps states 0 and 4 to 2, and state 1 to 3. Example: a user in state 1
            // is set to 3.
            TKRoomManager.getInstance().changeUserProperty(
                    user.peerId, "__all", "publishstate",
                    (user.getPublishState() == 0 || user.getPublishState() == 4) ? 2 : 3);
        }
        // The popup closes whichever branch ran.
        OneToManyActivity.getUserPopup(activity).dismiss();
    }
}
