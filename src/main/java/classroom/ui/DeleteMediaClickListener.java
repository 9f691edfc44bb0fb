/*
 * Handles a tap on a media row's delete control by showing a confirmation dialog. The confirm
 * listener receives this object and reads its adapter and document to remove the file.
 */
package classroom.ui;

import android.view.View;

import app.classroom.util.CommonUtils;

import com.classroomsdk.bean.ShareDoc;
import com.zalnotra.R;

public class DeleteMediaClickListener implements View.OnClickListener {
    public final ShareDoc doc;
    public final MediaListAdapter host;
    public DeleteMediaClickListener(MediaListAdapter host, ShareDoc doc) {
        this.host = host;
        this.doc = doc;
    }
    @Override
    public void onClick(View v) {
        CommonUtils.showConfirm(MediaListAdapter.getContext(this.host), R.string.remind, R.string.sure_delect_file_media, new DeleteMediaConfirmListener(this));
    }
}
