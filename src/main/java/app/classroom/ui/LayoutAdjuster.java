/*
 * Switches the one-to-one activity from the whiteboard to the video area and lays out the teacher
 * and student videos as two equal 4:3 tiles in one row. It reads the activity's layout size,
 * height offset, left margin and alignment rules, computes one tile size, then writes that size
 * into the outer container, the inner relative layout, each video's layout params and each video
 * item.
 */
package app.classroom.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;

public class LayoutAdjuster implements Runnable {
    public final OneToOneActivity activity;

    public LayoutAdjuster(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The lock is this Runnable instance, so it only keeps two threads running this same
        // instance apart.
        synchronized (this) {
            activity.binding.whiteboardLayout.setVisibility(View.GONE);
            activity.binding.videoRelativeLayout.setVisibility(View.VISIBLE);
            // The available height is the layout height less the activity's height offset, while
            // the full layout width is used.
            int height = activity.layoutHeight - activity.heightOffset;
            int width = activity.layoutWidth;
            // Size two 4:3 videos side by side, shrinking to fit the available width
            OneToOneActivity.setVideoHeight(activity, height);
            OneToOneActivity.setVideoWidth(activity, OneToOneActivity.getVideoHeight(activity) * 4 / 3);
            // Example: layoutHeight 800 and offset 80 give a height of 720 and a width of 960.
            // With layoutWidth 1600 the pair would need 1920, so the width drops to 800 and the
            // height to 600. Integer division truncates, so an odd layout width loses a pixel.
            if (OneToOneActivity.getVideoWidth(activity) * 2 > width) {
                OneToOneActivity.setVideoWidth(activity, width / 2);
                OneToOneActivity.setVideoHeight(activity, OneToOneActivity.getVideoWidth(activity) * 3 / 4);
            }
            // The cast requires the container's parent to be a LinearLayout. The container is
            // exactly two tiles wide and one tile high, and it is centred.
            LinearLayout.LayoutParams outerLp = (LinearLayout.LayoutParams) activity.binding.videoContainer.getLayoutParams();
            outerLp.width = OneToOneActivity.getVideoWidth(activity) * 2;
            outerLp.height = OneToOneActivity.getVideoHeight(activity);
            outerLp.gravity = Gravity.CENTER;
            outerLp.leftMargin = activity.videoLeftMargin;
            activity.binding.videoContainer.setLayoutParams(outerLp);
            RelativeLayout.LayoutParams innerLp = (RelativeLayout.LayoutParams) activity.binding.videoRelativeLayout.getLayoutParams();
            innerLp.width = outerLp.width;
            innerLp.height = outerLp.height;
            innerLp.leftMargin = activity.videoLeftMargin;
            activity.binding.videoRelativeLayout.setLayoutParams(innerLp);
            OneToOneActivity.setTeacherLayoutParams(activity, (RelativeLayout.LayoutParams) OneToOneActivity.getTeacherVideo(activity).videoLayout.getLayoutParams());
            OneToOneActivity.getTeacherLayoutParams(activity).width = OneToOneActivity.getVideoWidth(activity);
            OneToOneActivity.getTeacherLayoutParams(activity).height = OneToOneActivity.getVideoHeight(activity);
            // Old rules are cleared first so that rules from an earlier layout don't combine with
            // the new one. The teacher takes the first videoAlignRules entry and the student the
            // second, both relative to the menu view.
            OneToOneActivity.clearLayoutRules(activity, OneToOneActivity.getTeacherLayoutParams(activity));
            OneToOneActivity.getTeacherLayoutParams(activity).addRule(activity.videoAlignRules[0], R.id.lin_menu);
            OneToOneActivity.getTeacherVideo(activity).videoLayout.setLayoutParams(OneToOneActivity.getTeacherLayoutParams(activity));
            OneToOneActivity.getTeacherVideo(activity).sideBar.setVisibility(View.GONE);
            OneToOneActivity.setStudentLayoutParams(activity, (RelativeLayout.LayoutParams) OneToOneActivity.getStudentVideo(activity).videoLayout.getLayoutParams());
            OneToOneActivity.getStudentLayoutParams(activity).height = OneToOneActivity.getVideoHeight(activity);
            OneToOneActivity.getStudentLayoutParams(activity).width = OneToOneActivity.getVideoWidth(activity);
            OneToOneActivity.clearLayoutRules(activity, OneToOneActivity.getStudentLayoutParams(activity));
            OneToOneActivity.getStudentLayoutParams(activity).addRule(activity.videoAlignRules[1], R.id.lin_menu);
            OneToOneActivity.getStudentVideo(activity).videoLayout.setLayoutParams(OneToOneActivity.getStudentLayoutParams(activity));
            OneToOneActivity.getStudentVideo(activity).sideBar.setVisibility(View.GONE);
            // Both items get the tile size, but only the student item then has its views updated.
            OneToOneActivity.setVideoItemSize(activity, OneToOneActivity.getTeacherVideo(activity), OneToOneActivity.getVideoWidth(activity), OneToOneActivity.getVideoHeight(activity));
            OneToOneActivity.setVideoItemSize(activity, OneToOneActivity.getStudentVideo(activity), OneToOneActivity.getVideoWidth(activity), OneToOneActivity.getVideoHeight(activity));
            OneToOneActivity.updateVideoItemViews(activity, OneToOneActivity.getStudentVideo(activity), OneToOneActivity.getVideoWidth(activity), OneToOneActivity.getVideoHeight(activity));
            return;
        }
    }
}
