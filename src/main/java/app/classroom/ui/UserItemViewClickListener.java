package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;


/**
 * Function: 列表项视图点击监听器
 */
public class UserItemViewClickListener implements View.OnClickListener {
    public final OneToManyActivity activity;
    public final int mPostion;
    public final View v;

    public UserItemViewClickListener(OneToManyActivity activity, int mPostion, View v) {
        this.activity = activity;
        this.mPostion = mPostion;
        this.v = v;
    }

    @Override
    public void onClick(View v) {
        // A position beyond the list size is ignored.
        if (OneToManyActivity.getVideoItems(activity).size() > mPostion) {
            RoomUser user = TKRoomManager.getInstance().getUser(
                    OneToManyActivity.getVideoItems(activity).get(mPostion).peerId
            );
            // The view stored at construction is passed, not the clicked one; the parameter hides
            // the field, hence this.v.
            OneToManyActivity.showUserPopup(activity, this.v, user, mPostion);
        }
    }
}
