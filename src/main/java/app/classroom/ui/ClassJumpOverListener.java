package app.classroom.ui;

import android.view.View;

import com.classroomsdk.manage.ProLoadingDoc;
import com.classroomsdk.viewUi.DownloadProgressView;
import com.zalnotra.ui.OneToManyActivity;

/**
 * Function: 跳过课件加载的监听器
 */
public class ClassJumpOverListener implements DownloadProgressView.JumpOverClieck {
    public final OneToManyActivity activity;

    public ClassJumpOverListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void jumpover() {
        // Steps run in this order: the progress is blocked, postTksdk, the view hides, then the
        // content shows.
        OneToManyActivity.setProgressBlocked(activity, true);
        ProLoadingDoc.getInstance().postTksdk();
        activity.binding.docProgressView.setVisibility(View.GONE);
        OneToManyActivity.setContentVisibility(activity, View.VISIBLE);
    }
}
