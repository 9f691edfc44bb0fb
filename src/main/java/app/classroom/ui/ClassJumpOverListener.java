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
        // Steps run in this order: the call with true, postTksdk, hiding the view, then the call
        // with 0.
        OneToManyActivity.a(activity, true);
        ProLoadingDoc.getInstance().postTksdk();
        activity.binding.Na.setVisibility(View.GONE);
        OneToManyActivity.a(activity, 0);
    }
}
