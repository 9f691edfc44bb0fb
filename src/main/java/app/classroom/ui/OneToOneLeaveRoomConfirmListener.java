package app.classroom.ui;

import android.app.Dialog;

import core.meeting.client.JoinManager;
import app.classroom.util.CommonUtils;

import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.TKRoomManager;

public class OneToOneLeaveRoomConfirmListener implements CommonUtils.ConfirmListener {

    public final OneToOneActivity activity;

    public OneToOneLeaveRoomConfirmListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // Releases the peer screen picker and marks the join manager as leaving before calling
        // leaveRoom. The dialog closes last.
        OneToOneActivity.getPeerScreen(activity).release();
        JoinManager.getInstance().setLeaving(true);
        TKRoomManager.getInstance().leaveRoom();
        dialog.dismiss();
    }
}
