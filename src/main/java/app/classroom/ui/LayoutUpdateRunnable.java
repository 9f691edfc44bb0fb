/*
 * Rearranges the one-to-one classroom so the two videos overlap: the whiteboard is hidden, the
 * larger video fills half the screen width, and the other becomes a small corner overlay with a
 * 40-pixel side bar. The branch is chosen by which video's side bar was visible when the runnable
 * runs. After the branch, the sizes it wrote into the activity's layout params are applied to the
 * whiteboard size and to both video items.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.zalnotra.ui.OneToOneActivity;

public class LayoutUpdateRunnable implements Runnable {

    public final OneToOneActivity activity;

    public LayoutUpdateRunnable(OneToOneActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        // The lock is this runnable instance, so only runs of the same instance are serialized.
        synchronized (this) {
            activity.binding.whiteboardLayout.setVisibility(View.GONE);
            // The video area takes half the screen width at a 4:3 ratio. A 1920-pixel screen gives
            // 960 × 720.
            OneToOneActivity.setVideoWidth(activity, activity.screenWidth / 2);
            OneToOneActivity.setVideoHeight(activity, OneToOneActivity.getVideoWidth(activity) * 3 / 4);
            // w and h are taken here, before either branch changes the stored sizes. On a
            // 1920-pixel screen they are 960 and 720, and setWhiteboardSize uses them at the end.
            int w = activity.screenWidth - OneToOneActivity.getVideoWidth(activity);
            int h = OneToOneActivity.getVideoHeight(activity);
            // The cast needs the container's parent to be a LinearLayout; any other parent's
            // params would throw ClassCastException.
            LayoutParams lp = (LayoutParams) activity.binding.videoContainer.getLayoutParams();
            lp.width = OneToOneActivity.getVideoWidth(activity);
            lp.height = OneToOneActivity.getVideoHeight(activity);
            // Clearing the left margin removes any offset left by an earlier layout.
            lp.leftMargin = 0;
            activity.binding.videoContainer.setLayoutParams(lp);

            // the video whose side bar was visible becomes the small overlay
            if (OneToOneActivity.getTeacherVideo(activity).sideBar.getVisibility() == View.VISIBLE) {
                // Here the student video fills the whole video area, anchored top right.
                OneToOneActivity.setStudentLayoutParams(activity, (RelativeLayout.LayoutParams) OneToOneActivity.getStudentVideo(activity).videoLayout.getLayoutParams());
                OneToOneActivity.getStudentLayoutParams(activity).width = OneToOneActivity.getVideoWidth(activity);
                OneToOneActivity.getStudentLayoutParams(activity).height = OneToOneActivity.getVideoHeight(activity);
                // Rules from an earlier layout are cleared first so the new anchors cannot
                // conflict with old ones.
                OneToOneActivity.clearLayoutRules(activity, OneToOneActivity.getStudentLayoutParams(activity));
                OneToOneActivity.getStudentLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                OneToOneActivity.getStudentLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                OneToOneActivity.getStudentVideo(activity).videoLayout.setLayoutParams(OneToOneActivity.getStudentLayoutParams(activity));
                OneToOneActivity.getStudentVideo(activity).sideBar.setVisibility(View.GONE);

                OneToOneActivity.getTeacherVideo(activity).sideBar.setVisibility(View.VISIBLE);
                LayoutParams sideBarParams = (LayoutParams) OneToOneActivity.getTeacherVideo(activity).sideBar.getLayoutParams();
                // The side bar width is a raw pixel value of 40 and is not scaled by screen
                // density.
                sideBarParams.width = 40;
                OneToOneActivity.getTeacherVideo(activity).sideBar.setLayoutParams(sideBarParams);

                OneToOneActivity.setTeacherLayoutParams(activity, (RelativeLayout.LayoutParams) OneToOneActivity.getTeacherVideo(activity).videoLayout.getLayoutParams());
                // The small video is a third of the area plus the side bar. For 960 × 720 that
                // gives 360 × 240.
                OneToOneActivity.getTeacherLayoutParams(activity).width = OneToOneActivity.getVideoWidth(activity) / 3 + sideBarParams.width;
                OneToOneActivity.getTeacherLayoutParams(activity).height = OneToOneActivity.getVideoHeight(activity) / 3;
                OneToOneActivity.clearLayoutRules(activity, OneToOneActivity.getTeacherLayoutParams(activity));
                OneToOneActivity.getTeacherLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                OneToOneActivity.getTeacherLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                OneToOneActivity.getTeacherVideo(activity).videoLayout.setLayoutParams(OneToOneActivity.getTeacherLayoutParams(activity));
                // The small video's surface is raised into the media overlay layer so it draws
                // above the full-size video's surface.
                OneToOneActivity.getTeacherVideo(activity).surfaceView.setZOrderMediaOverlay(true);
                OneToOneActivity.getStudentVideo(activity).surfaceView.setZOrderMediaOverlay(false);

                // adjustSideBar gets the small video's full width, side bar included.
                OneToOneActivity.adjustSideBar(activity,
                        OneToOneActivity.getTeacherVideo(activity),
                        OneToOneActivity.getTeacherLayoutParams(activity).width);
            } else {
                // The mirror case: the teacher video fills the area and the student video becomes
                // the 40-pixel-bar overlay in the top-right corner.
                OneToOneActivity.setTeacherLayoutParams(activity, (RelativeLayout.LayoutParams) OneToOneActivity.getTeacherVideo(activity).videoLayout.getLayoutParams());
                OneToOneActivity.getTeacherLayoutParams(activity).width = OneToOneActivity.getVideoWidth(activity);
                OneToOneActivity.getTeacherLayoutParams(activity).height = OneToOneActivity.getVideoHeight(activity);
                OneToOneActivity.clearLayoutRules(activity, OneToOneActivity.getTeacherLayoutParams(activity));
                OneToOneActivity.getTeacherLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                OneToOneActivity.getTeacherLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                OneToOneActivity.getTeacherVideo(activity).videoLayout.setLayoutParams(OneToOneActivity.getTeacherLayoutParams(activity));
                OneToOneActivity.getTeacherVideo(activity).sideBar.setVisibility(View.GONE);

                OneToOneActivity.getStudentVideo(activity).sideBar.setVisibility(View.VISIBLE);
                LayoutParams sideBarParams = (LayoutParams) OneToOneActivity.getStudentVideo(activity).sideBar.getLayoutParams();
                sideBarParams.width = 40;
                OneToOneActivity.getStudentVideo(activity).sideBar.setLayoutParams(sideBarParams);

                OneToOneActivity.setStudentLayoutParams(activity, (RelativeLayout.LayoutParams) OneToOneActivity.getStudentVideo(activity).videoLayout.getLayoutParams());
                OneToOneActivity.getStudentLayoutParams(activity).width = OneToOneActivity.getVideoWidth(activity) / 3 + sideBarParams.width;
                OneToOneActivity.getStudentLayoutParams(activity).height = OneToOneActivity.getVideoHeight(activity) / 3;
                OneToOneActivity.clearLayoutRules(activity, OneToOneActivity.getStudentLayoutParams(activity));
                OneToOneActivity.getStudentLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                OneToOneActivity.getStudentLayoutParams(activity).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                OneToOneActivity.getStudentVideo(activity).videoLayout.setLayoutParams(OneToOneActivity.getStudentLayoutParams(activity));
                OneToOneActivity.getTeacherVideo(activity).surfaceView.setZOrderMediaOverlay(false);
                // This time the student surface is raised, so the overlay stays on top.
                OneToOneActivity.getStudentVideo(activity).surfaceView.setZOrderMediaOverlay(true);

                OneToOneActivity.adjustSideBar(activity,
                        OneToOneActivity.getStudentVideo(activity),
                        OneToOneActivity.getStudentLayoutParams(activity).width);
            }


            // The whiteboard is hidden above, but it is still given the leftover size.
            OneToOneActivity.setWhiteboardSize(activity, w, h);

            // The final sizes are read back from the stored params, so each item gets the size its
            // branch chose.
            OneToOneActivity.setVideoItemSize(activity,
                    OneToOneActivity.getTeacherVideo(activity),
                    OneToOneActivity.getTeacherLayoutParams(activity).width, OneToOneActivity.getTeacherLayoutParams(activity).height);
            OneToOneActivity.setVideoItemSize(activity,
                    OneToOneActivity.getStudentVideo(activity),
                    OneToOneActivity.getStudentLayoutParams(activity).width, OneToOneActivity.getStudentLayoutParams(activity).height);

            // Only the student item goes through updateVideoItemViews, always with the student's
            // size, whichever branch ran.
            OneToOneActivity.updateVideoItemViews(activity,
                    OneToOneActivity.getStudentVideo(activity),
                    OneToOneActivity.getStudentLayoutParams(activity).width, OneToOneActivity.getStudentLayoutParams(activity).height);
        }
    }

}
