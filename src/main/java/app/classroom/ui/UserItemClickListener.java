package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;


/**
 * Function: 列表项点击监听器
 */
public class UserItemClickListener implements View.OnClickListener {
    public final OneToManyActivity activity;
    public final int number;

    public UserItemClickListener(OneToManyActivity activity, int number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        // A number beyond the list size is ignored; the user is fetched by peerId then, not stored.
        if (OneToManyActivity.getVideoItems(activity).size() > number) {
            RoomUser user = TKRoomManager.getInstance().getUser(
                    OneToManyActivity.getVideoItems(activity).get(number).peerId
            );
            OneToManyActivity.showUserPopup(activity, user, number);
        }
    }
}
