/*
 * Stacks the teacher and student videos one above the other in a centered container that is two
 * video heights tall. The whiteboard and both side bars are hidden. It resets the activity layout
 * first, then writes new params for each video, and finally passes the sizes to the whiteboard and
 * the video items.
 */
package app.classroom.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.zalnotra.ui.OneToOneActivity;

public class SplitLayoutRunnable implements Runnable {

    public final OneToOneActivity activity;

    public SplitLayoutRunnable(OneToOneActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {//复位并覆盖
        synchronized (this) {
            // resetLayout runs first, and the sizes read after it come from the activity.
            OneToOneActivity.resetLayout(activity);
            LayoutParams lp = (LayoutParams) activity.binding.videoContainer.getLayoutParams();
            lp.width = OneToOneActivity.getVideoWidth(activity);
            // The container is two video heights tall, so a 960 × 720 video gives a 960 × 1440
            // container.
            lp.height = OneToOneActivity.getVideoHeight(activity) * 2;
            lp.gravity = Gravity.CENTER;
            lp.leftMargin = 0;
            activity.binding.videoContainer.setLayoutParams(lp);

            OneToOneActivity.setTeacherLayoutParams(activity, (RelativeLayout.LayoutParams) OneToOneActivity.getTeacherVideo(activity).videoLayout.getLayoutParams());
            OneToOneActivity.getTeacherLayoutParams(activity).height = OneToOneActivity.getVideoHeight(activity);
            OneToOneActivity.getTeacherLayoutParams(activity).width = OneToOneActivity.getVideoWidth(activity);
            // Old rules are cleared so that only the top anchor applies to the teacher.
            OneToOneActivity.clearLayoutRules(activity, OneToOneActivity.getTeacherLayoutParams(activity));
            OneToOneActivity.getTeacherLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            OneToOneActivity.getTeacherVideo(activity).videoLayout.setLayoutParams(OneToOneActivity.getTeacherLayoutParams(activity));
            OneToOneActivity.getTeacherVideo(activity).sideBar.setVisibility(View.GONE);

            OneToOneActivity.setStudentLayoutParams(activity, (RelativeLayout.LayoutParams) OneToOneActivity.getStudentVideo(activity).videoLayout.getLayoutParams());
            OneToOneActivity.getStudentLayoutParams(activity).height = OneToOneActivity.getVideoHeight(activity);
            OneToOneActivity.getStudentLayoutParams(activity).width = OneToOneActivity.getVideoWidth(activity);
            OneToOneActivity.clearLayoutRules(activity, OneToOneActivity.getStudentLayoutParams(activity));
            // The student is anchored to the bottom, below the teacher in the double-height
            // container.
            OneToOneActivity.getStudentLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            OneToOneActivity.getStudentVideo(activity).videoLayout.setLayoutParams(OneToOneActivity.getStudentLayoutParams(activity));
            OneToOneActivity.getStudentVideo(activity).sideBar.setVisibility(View.GONE);

            activity.binding.whiteboardLayout.setVisibility(View.GONE);

            // The whiteboard gets the width beside the videos and their combined height, even
            // though it is hidden.
            OneToOneActivity.setWhiteboardSize(activity, activity.screenWidth - OneToOneActivity.getVideoWidth(activity),
                    OneToOneActivity.getVideoHeight(activity) * 2);
            OneToOneActivity.setVideoItemSize(activity,
                    OneToOneActivity.getTeacherVideo(activity),
                    OneToOneActivity.getVideoWidth(activity),
                    OneToOneActivity.getVideoHeight(activity));

            OneToOneActivity.setVideoItemSize(activity,
                    OneToOneActivity.getStudentVideo(activity),
                    OneToOneActivity.getVideoWidth(activity),
                    OneToOneActivity.getVideoHeight(activity));
            // As in the overlap layout, only the student item is passed to updateVideoItemViews.
            OneToOneActivity.updateVideoItemViews(activity, OneToOneActivity.getStudentVideo(activity),
                    OneToOneActivity.getVideoWidth(activity),
                    OneToOneActivity.getVideoHeight(activity));
        }
    }

}
