/*
 * Carries out a confirmed media deletion. If the document is the one the adapter currently shares,
 * media sharing is stopped first, and then the room file is deleted.
 */
package classroom.ui;

import android.app.Dialog;

import app.classroom.room.RoomConfig;
import app.classroom.room.RoomSession;
import app.classroom.util.CommonUtils;

import com.classroomsdk.manage.WhiteBoradConfig;
import com.talkcloud.room.TKRoomManager;

public class DeleteMediaConfirmListener implements CommonUtils.ConfirmListener {
    public final DeleteMediaClickListener owner;

    public DeleteMediaConfirmListener(DeleteMediaClickListener host) {
        this.owner = host;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // Only the file currently being shared stops playback, so deleting any other document
        // leaves the running share alone.
        if (this.owner.doc.getFileid() == MediaListAdapter.getCurrentFileId(this.owner.host)) {
            TKRoomManager.getInstance().stopShareMedia();
        }
        // The document's media flag and the room's class-started flag are passed with the room and
        // file ids.
        WhiteBoradConfig.getsInstance().delRoomFile(RoomSession.getInstance().getRoomId(), this.owner.doc.getFileid(), this.owner.doc.isMedia(), RoomConfig.classStarted);
    }
}
