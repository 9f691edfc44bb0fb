/*
 * Handles the play-media button when media attributes exist. While sharing is active it forwards
 * the stored pause flag to playMedia; otherwise it starts sharing the current media document from
 * the file server.
 */
package app.classroom.ui;

import android.view.View;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.TKRoomManager;

import java.util.HashMap;
import java.util.Map;

import app.classroom.room.RoomConfig;

public class PlayMediaClickListener implements View.OnClickListener {
    public final OneToOneActivity activity;

    public PlayMediaClickListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (OneToOneActivity.getMediaAttrs(activity) != null) {
            if (RoomConfig.isMediaSharing) {
                // A missing pause entry is sent as false.
                TKRoomManager.getInstance().playMedia(OneToOneActivity.getMediaAttrs(activity).get("pause") == null ?
                        false : (boolean) (OneToOneActivity.getMediaAttrs(activity).get("pause")));
            } else {
                ShareDoc doc = WhiteBoradConfig.getsInstance().getCurrentMediaDoc();
                WhiteBoradConfig.getsInstance().setCurrentMediaDoc(doc);
                String pageUrl = doc.getSwfpath();
                // Inserts "-1" before the last dot of the document path, so "/f/a.mp4" becomes
                // "/f/a-1.mp4"; a path with no dot makes substring throw.
                String json = pageUrl.substring(0, pageUrl.lastIndexOf('.'))
                        + String.format("-%d", 1)
                        + pageUrl.substring(pageUrl.lastIndexOf('.'));


                String httpurl = "http://" + WhiteBoradConfig.getsInstance().getFileServierUrl()
                        + ":" + WhiteBoradConfig.getsInstance().getFileServierPort()
                        + json;
                Map<String, Object> dicsrc = new HashMap<>();
                dicsrc.put("filename", doc.getFilename());
                dicsrc.put("fileid", doc.getFileid());
                // Before class starts, the share goes only to the local user's peer id instead of
                // "__all".
                if (RoomConfig.classStarted) {
                    TKRoomManager.getInstance().startShareMedia(
                            httpurl, false, "__all", dicsrc);
                } else {
                    TKRoomManager.getInstance().startShareMedia(
                            httpurl, false, TKRoomManager.getInstance().getMySelf().peerId, dicsrc);
                }
            }
        }
    }
}
