package classroom.ui;

import android.view.View;

import app.classroom.util.CommonUtils;

import com.classroomsdk.bean.ShareDoc;
import com.zalnotra.R;

public class DeleteClickListener implements View.OnClickListener {
    public final DocListAdapter adapter;
    public final ShareDoc doc;

    public DeleteClickListener(final DocListAdapter adapter, ShareDoc doc) {
        this.adapter = adapter;
        this.doc = doc;
    }

    @Override
    public void onClick(View v) {
        // Nothing is deleted here. The removal waits for DeleteConfirmListener after the user
        // confirms.
        CommonUtils.showConfirm(DocListAdapter.getContext(adapter),
                R.string.remind, R.string.sure_delect_file_media,
                new DeleteConfirmListener(this));
    }
}
