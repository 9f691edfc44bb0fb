/*
 * Opens the user popup for the video item at a fixed position in the OneToManyActivity's list. The
 * RoomUser is looked up from TKRoomManager by the item's peerId at click time, so the popup gets
 * the user's current state. A position at or beyond the list size does nothing.
 */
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
    public final int position;
    public final View anchor;

    public UserItemViewClickListener(OneToManyActivity activity, int position, View anchor) {
        this.activity = activity;
        this.position = position;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        if (OneToManyActivity.getVideoItems(activity).size() > position) {
            RoomUser user = TKRoomManager.getInstance().getUser(
                    OneToManyActivity.getVideoItems(activity).get(position).peerId
            );
            // The view stored at construction is passed, not the clicked one.
            OneToManyActivity.showUserPopup(activity, anchor, user, position);
        }
    }
}
