/*
 * When a user's popup closes, hides the popup marker on that user's video item.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.RoomUser;

public class UserPopupDismissListener implements PopupWindow.OnDismissListener {
    public final OneToManyActivity activity;
    public final int index;
    public final RoomUser user;

    public UserPopupDismissListener(OneToManyActivity activity, int index, RoomUser user) {
        this.activity = activity;
        this.index = index;
        this.user = user;
    }

    @Override
    public void onDismiss() {
        // The index was captured when the popup opened. It is only used if it is still within the
        // list and still points to the same peerId, so a shrunk or reordered list neither throws
        // nor hides another user's marker.
        if (OneToManyActivity.getVideoItems(activity).size() > this.index
                && OneToManyActivity.getVideoItems(activity).get(this.index).peerId
                        .equals(this.user.peerId)) {
            OneToManyActivity.getVideoItems(activity)
                    .get(this.index).popupMarker
                    .setVisibility(View.GONE);
        }
    }
}
