/*
 * Shows the firewall alert text in an alert on the activity, then sets the local user's "udpstate"
 * property to 2, addressed to "__all".
 */
package app.classroom.ui;

import com.zalnotra.R;
import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.TKRoomManager;

import app.classroom.util.CommonUtils;

public class ShowFirewallAlertRunnable implements Runnable {
    public final OneToManyActivity activity;

    public ShowFirewallAlertRunnable(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtils.showAlert(activity, activity.getString(R.string.fire_wall_alert));
        TKRoomManager.getInstance().changeUserProperty(TKRoomManager.getInstance().getMySelf().peerId, "__all", "udpstate", 2);
    }
}
