package app.classroom.ui;

import android.view.View;

import app.classroom.room.RoomConfig;

import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.RoomUser;

public class OneToOnePublishClickListener implements View.OnClickListener {

    public final OneToOneActivity activity;
    public final RoomUser user;

    public OneToOnePublishClickListener(OneToOneActivity activity, RoomUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // Ignored when the publish state is 0, when the tap closed the popup, or while the room is locked.
        if (user.getPublishState() == 0 || OneToOneActivity.consumeClosingTap(activity) ||
                RoomConfig.isLocked) {
            return;
        }

        OneToOneActivity.showUserPopup(activity, user);
    }
}
