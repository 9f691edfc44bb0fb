/*
 * On confirming the leave dialog, releases the invite popup, marks JoinManager as leaving, asks
 * TKRoomManager to leave the room and then dismisses the dialog. The leaving flag is set first, so
 * it is already true when leaveRoom runs.
 */
package app.classroom.ui;

import android.app.Dialog;

import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.TKRoomManager;

import app.classroom.util.CommonUtils;
import core.meeting.client.JoinManager;

/**
 * Function: 退出房间确认监听器
 */
public class LeaveRoomConfirmListener implements CommonUtils.ConfirmListener {
    public final OneToManyActivity activity;

    public LeaveRoomConfirmListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        OneToManyActivity.getInvitePopup(activity).release();
        JoinManager.getInstance().setLeaving(true);
        TKRoomManager.getInstance().leaveRoom();
        dialog.dismiss();
    }
}
