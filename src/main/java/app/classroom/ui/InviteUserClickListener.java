/*
 * Puts a single user on screen when the popup's invite action is clicked. The number of screen
 * entries decides whether the user goes straight to the only screen, the user first picks a
 * screen, or the user's video opens directly.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.RoomUser;

import java.util.HashMap;

import app.classroom.room.ClassTimer;
import app.classroom.room.RoomSession;

public class InviteUserClickListener implements View.OnClickListener {

    public final OneToManyActivity activity;
    public final RoomUser user;

    public InviteUserClickListener(OneToManyActivity activity, RoomUser user) {

        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // The popup calls take a map keyed by peer id, so even one user is wrapped in a one-entry
        // map.
        HashMap<String, RoomUser> selectUsers = new HashMap<>();
        selectUsers.put(user.peerId, user);
        // The screen list is read from the RoomSession singleton. Exactly one entry skips the
        // picker.
        int size = RoomSession.getInstance().getPeerEntries().size();
        if (size == 1) {
            OneToManyActivity.getInvitePopup(activity).showInScreen(RoomSession.getInstance().getPeerEntries().get(0), selectUsers);
        } else if (size > 1) {
            // Integer division makes the picker about half the root width and nine tenths of its
            // height. A 1919-pixel width gives 191 × 5 = 955.
            OneToManyActivity.getInvitePopup(activity).showScreenPicker(
                    activity.binding.rootLayout.getWidth() / 10 * 5,
                    activity.binding.rootLayout.getHeight() / 10 * 9, activity.binding.rootLayout, selectUsers, false, 0);
        } else {
            // With no screen entries, the user's video is opened through ClassTimer with a null
            // second argument.
            ClassTimer.getInstance().openUserVideos(selectUsers, null, activity);
        }
        OneToManyActivity.getUserPopup(activity).dismiss();
    }

}
