/*
 * Toggles a room user's drawing permission from the user list. Revoking only sets candraw to
 * false. Granting first refreshes room state and checks publisher capacity, and may refuse with a
 * toast. Otherwise it moves a non-publishing user to publish state 4 and clears their raised hand,
 * then sets candraw to true. A user with no candraw property goes through the same grant steps as
 * one whose candraw is false.
 */
package classroom.ui;

import android.view.View;
import android.widget.Toast;

import app.classroom.listener.BaseClickListener;
import app.classroom.room.RoomConfig;
import app.classroom.room.RoomSession;
import app.classroom.util.CommonUtils;

import com.zalnotra.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

public class DrawPermissionClickListener extends BaseClickListener {
    public final RoomUser user;
    public final UserListAdapter adapter;
    public DrawPermissionClickListener(UserListAdapter adapter, RoomUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onViewClick(View v) {
        // A missing candraw key is handled like a false value, so the outer else repeats the grant
        // path below.
        if (user.properties.containsKey("candraw")) {
            if (CommonUtils.isTrue(user.properties.get("candraw"))) {
                TKRoomManager.getInstance().changeUserProperty(user.peerId, "__all", "candraw", false);
            } else {
                RoomConfig.getInstance().refresh();
                // Granting is refused only when the room is at its publish limit and the user's
                // state is 0 or 1. For example, with a limit of 6, six video users and state 0,
                // only the member_overload toast is shown. A user in state 2 or higher is granted
                // even at the limit.
                if (RoomConfig.videoUsers.size() >= RoomSession.getInstance().getMaxPublishCount() && this.user.getPublishState() <= 1) {
                    Toast.makeText(UserListAdapter.getContext(adapter), R.string.member_overload, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a state-0 user is moved to state 4 with raisehand cleared. A state-1 user
                // under the limit keeps its state and only gains candraw.
                if (this.user.getPublishState() == 0) {
                    TKRoomManager.getInstance().changeUserProperty(this.user.peerId, "__all", "publishstate", 4);
                    TKRoomManager.getInstance().changeUserProperty(this.user.peerId, "__all", "raisehand", false);
                }
                TKRoomManager.getInstance().changeUserProperty(this.user.peerId, "__all", "candraw", true);
            }
        } else {
            RoomConfig.getInstance().refresh();
            // This is the same capacity rule as the inner branch, with the same result on refusal.
            if (RoomConfig.videoUsers.size() >= RoomSession.getInstance().getMaxPublishCount() && this.user.getPublishState() <= 1) {
                Toast.makeText(UserListAdapter.getContext(adapter), R.string.member_overload, Toast.LENGTH_SHORT).show();
                return;
            }
            if (this.user.getPublishState() == 0) {
                TKRoomManager.getInstance().changeUserProperty(this.user.peerId, "__all", "publishstate", 4);
                TKRoomManager.getInstance().changeUserProperty(this.user.peerId, "__all", "raisehand", false);
            }
            TKRoomManager.getInstance().changeUserProperty(this.user.peerId, "__all", "candraw", true);
        }
    }
}
