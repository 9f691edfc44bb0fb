/*
 * Sets the next-page button for the current shared document on the UI thread, posted by
 * ShowPageCallback.setViewState. It acts only when a document exists, its fileid is 0 and the
 * local user's role is 0.
 */
package app.classroom.ui;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.manage.WBSession;
import com.classroomsdk.manage.WhiteBoradManager;
import com.zalnotra.R;
import com.talkcloud.room.TKRoomManager;

public class PageNextButtonRunnable implements Runnable {
    public final ShowPageCallback presenter;

    public PageNextButtonRunnable(ShowPageCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ShareDoc doc = WhiteBoradManager.getInstance().getCurrentFileDoc();
        if (doc != null) {
            if (doc.getFileid() == 0) {// 公共文档 fileid = 0
                if (TKRoomManager.getInstance().getMySelf().role == 0) {

                    // Once WBSession reports the class has begun, the button is enabled with the
                    // default icon on every page. Before that it is disabled only on the last page
                    // and otherwise left as it was.
                    if (WBSession.isClassBegin) {

                        WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(true);
                        WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_default);
                    } else {
                        if (doc.getCurrentPage() == doc.getPagenum()) {
                            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(false);
                            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_disable);
                        }
                    }
                }

            }
        }
    }
}
