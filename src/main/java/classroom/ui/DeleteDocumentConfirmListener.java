/*
 * When the delete dialog is confirmed, asks WhiteBoradConfig to delete the owner's document from
 * the current room. It passes the document's file id, its media flag and whether class has
 * started. The dialog itself is not dismissed here.
 */
package classroom.ui;

import android.app.Dialog;

import app.classroom.room.RoomConfig;
import app.classroom.room.RoomSession;
import app.classroom.util.CommonUtils;

import com.classroomsdk.manage.WhiteBoradConfig;

public class DeleteDocumentConfirmListener implements CommonUtils.ConfirmListener {
    public final DeleteDocumentClickListener owner;

    public DeleteDocumentConfirmListener(DeleteDocumentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        WhiteBoradConfig.getsInstance().delRoomFile(RoomSession
                .getInstance().getRoomId(), this.owner.doc.getFileid(), this.owner.doc.isMedia(), RoomConfig.classStarted);
    }
}
