/*
 * On confirming the end-class dialog, deletes the ClassBegin message for all peers with empty
 * properties, hides the end button, ends the class through ClassTimer and closes the dialog, in
 * that order.
 */
package app.classroom.ui;

import android.app.Dialog;
import android.view.View;

import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.TKRoomManager;

import java.util.HashMap;

import app.classroom.util.CommonUtils;
import app.classroom.room.ClassTimer;

/**
 * Function: 结束上课确认监听器
 */
public class EndClassConfirmListener implements CommonUtils.ConfirmListener {
    public final OneToManyActivity activity;

    public EndClassConfirmListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        TKRoomManager.getInstance().delMsg("ClassBegin", "ClassBegin", "__all", new HashMap<>());
        activity.binding.endButton.setVisibility(View.GONE);
        ClassTimer.getInstance().endClass();
        dialog.dismiss();
    }
}
