/*
 * On a tap, switches the whiteboard to this document. Once class has started it publishes a
 * ShowPage message to all participants; otherwise it changes the document locally. Tapping the
 * document that is already current does nothing. The adapter is then refreshed so its rows can
 * reflect the new current document.
 */
package classroom.ui;

import android.view.View;

import app.classroom.room.RoomConfig;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.common.Packager;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.talkcloud.room.TKRoomManager;

public class DocumentClickListener implements View.OnClickListener {
    public final DocListAdapter adapter;
    public final ShareDoc doc;

    public DocumentClickListener(final DocListAdapter adapter, ShareDoc doc) {
        this.adapter = adapter;
        this.doc = doc;
    }

    @Override
    public void onClick(View v) {
        if (this.doc.getFileid() == WhiteBoradConfig.getsInstance().getCurrentFileDoc().getFileid())
            return;
        if (RoomConfig.classStarted) {
            TKRoomManager.getInstance().pubMsg("ShowPage", "DocumentFilePage_ShowPage",
                    "__all", Packager.pageSendData(this.doc).toString(), true, null, null);
        } else {
            WhiteBoradConfig.getsInstance().localChangeDoc(this.doc);
        }
        adapter.notifyDataSetChanged();

    }
}
