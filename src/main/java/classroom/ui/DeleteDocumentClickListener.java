/*
 * Asks the user to confirm deleting one course-library document. The confirm listener it creates
 * reads the document from this object's doc field.
 */
package classroom.ui;

import android.view.View;

import app.classroom.util.CommonUtils;

import com.classroomsdk.bean.ShareDoc;
import com.zalnotra.R;

public class DeleteDocumentClickListener implements View.OnClickListener {
    public final DocListAdapter adapter;
    public final ShareDoc doc;

    /**
     * Both values are captured when the row is bound, so a later click acts on the document that
     * row showed then.
     */
    public DeleteDocumentClickListener(final DocListAdapter adapter, ShareDoc doc) {
        this.adapter = adapter;
        this.doc = doc;
    }

    @Override
    public void onClick(View v) {
        // Nothing is deleted here. The removal waits for DeleteDocumentConfirmListener after the user
        // confirms.
        CommonUtils.showConfirm(DocListAdapter.getContext(adapter),
                R.string.remind, R.string.sure_delect_file_media,
                new DeleteDocumentConfirmListener(this));
    }
}
