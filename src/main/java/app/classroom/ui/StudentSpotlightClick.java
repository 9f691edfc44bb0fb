/*
 * Shows one room user's video on click, choosing how by the number of peer screen entries in
 * RoomSession, then closes the user popup. The user is wrapped in a one-entry map keyed by peerId,
 * the form that both the peer screen and ClassTimer.openUserVideos take.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.RoomUser;

import java.util.HashMap;

import app.classroom.room.ClassTimer;
import app.classroom.room.RoomSession;

/**
 * Function: 视频点击监听
 */
public class StudentSpotlightClick implements View.OnClickListener {
    public final OneToOneActivity activity;
    public final RoomUser user;

    public StudentSpotlightClick(OneToOneActivity activity, RoomUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, RoomUser> users = new HashMap<>();
        users.put(user.peerId, user);
        int size = RoomSession.getInstance().getPeerEntries().size();

        // With one entry, the video goes straight to that entry. With several, a picker opens
        // sized to six tenths of the root layout, for example 1000 by 600 giving 600 by 360. With
        // none, ClassTimer opens the video.
        if (size == 1) {
            OneToOneActivity.getPeerScreen(activity).showInScreen(RoomSession.getInstance().getPeerEntries().get(0), users);
        } else if (size > 1) {
            // The two picker calls differ only in whether the menu bar is reported as shown; its
            // height is passed in both.
            if (activity.menuBarShown) {
                OneToOneActivity.getPeerScreen(activity).showScreenPicker(activity.binding.rootLayout.getWidth() / 10 * 6, activity.binding.rootLayout.getHeight() / 10 * 6,
                        activity.binding.rootLayout, users, true, activity.menuBarHeight);
            } else {
                OneToOneActivity.getPeerScreen(activity).showScreenPicker(activity.binding.rootLayout.getWidth() / 10 * 6, activity.binding.rootLayout.getHeight() / 10 * 6,
                        activity.binding.rootLayout, users, false, activity.menuBarHeight);
            }
        } else {
            ClassTimer.getInstance().openUserVideos(users, null, activity);
        }
        OneToOneActivity.getUserPopup(activity).dismiss();
    }
}
