/*
 * Static helpers that toggle a room's full-screen video area and its background hint views.
 */
package app.classroom.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.common.RoomControler;
import com.zalnotra.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import app.classroom.ui.holder.BackgroundViewHolder;

import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

public class RoomViewHelper {

    /**
     * Shows the full-screen video only when mIsActivity is true, RoomControler reports full-screen
     * video, and the user is publishing usable video. Otherwise it hides the renderer, both back
     * images and the whole area; a null rl_video returns at once.
     */
    public static void updateVideoLayout(
            RelativeLayout rl_video,
            RoomUser user,
            boolean mIsActivity,
            int role){

        if (rl_video == null){
            return;
        }

        SurfaceViewRenderer surfaceViewRenderer =
                rl_video.findViewById(R.id.fullscreen_sf_video);
        ImageView bgVideoBack =
                rl_video.findViewById(R.id.fullscreen_bg_video_back);
        ImageView imgVideoBack =
                rl_video.findViewById(R.id.fullscreen_img_video_back);


        if (mIsActivity && RoomControler.isFullScreenVideo()) {
            rl_video.setVisibility(View.VISIBLE);

            // The user must be non-null, have a non-empty peerId, a publishState strictly between
            // 1 and 4 (so 2 or 3; 1 and 4 fail), video not disabled, and hasVideo set.
            if (user != null && !user.peerId.isEmpty() &&
                    user.publishState  > 1 && user.publishState <4 &&
                    !user.disablevideo && user.hasVideo){
                surfaceViewRenderer.setVisibility(View.VISIBLE);

                // The back images are set to INVISIBLE over live video; playVideo then binds the
                // user's stream to the renderer with balanced aspect scaling.
                bgVideoBack.setVisibility(View.INVISIBLE);
                imgVideoBack.setVisibility(View.INVISIBLE);
                TKRoomManager.getInstance().playVideo(user.peerId,
                        surfaceViewRenderer,
                        RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                // Returns here so the hide-all fallback below runs only when live video is not
                // shown.
                return;
            }
        }

        surfaceViewRenderer.setVisibility(View.GONE);
        imgVideoBack.setVisibility(View.INVISIBLE);
        bgVideoBack.setVisibility(View.INVISIBLE);
        rl_video.setVisibility(View.GONE);
    }

    /**
     * showAsStudent passes role 2 and showAsTeacher passes role 0; the visibility checks in
     * updateVideoLayout do not depend on role.
     */
    public static void showAsStudent(RelativeLayout rl_video,RoomUser user,boolean mIsActivity){
        updateVideoLayout(rl_video,user,mIsActivity, 2);
    }

    public static void showAsTeacher(RelativeLayout rl_video,RoomUser user,boolean mIsActivity){
        updateVideoLayout(rl_video,user,mIsActivity, 0);
    }

    /**
     * Uses the user's own role, or 0 when user is null; with a null user the area is hidden in any
     * case, because the user check in updateVideoLayout fails.
     */
    public static void showByRole(RelativeLayout rl_video,RoomUser user,boolean mIsActivity){
        if (user != null) {
            updateVideoLayout(rl_video, user, mIsActivity, user.role);
        }else {
            updateVideoLayout(rl_video, user, mIsActivity, 0);
        }
    }

    /**
     * When isShow is true, shows the background layout and sets its text for role 0 or 2; with any
     * other role the layout is shown with whatever text it already has. When isShow is false, only
     * the layout is hidden.
     */
    public static void setBackgroundHint(Context context, BackgroundViewHolder backgroundViewHolder,
                                         boolean isShow, int role) {
        if (isShow) {
            backgroundViewHolder.backgroundLayout.setVisibility(View.VISIBLE);
            if (role == 0) { //老师
                backgroundViewHolder.backgroundText.setText(R.string.tea_background);
            } else if (role == 2) {   //学生
                backgroundViewHolder.backgroundText.setText(R.string.stu_background);
            }
        } else {
            backgroundViewHolder.backgroundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setBackgroundHint, but the layout and text are looked up inside rl_video by id
     * instead of taken from a view holder.
     */
    public static void setBackgroundHintLayout(Context context, RelativeLayout rl_video,
                                               boolean isshow, int role) {
        RelativeLayout reback = rl_video.findViewById(R.id.re_suf_background);
        TextView tvback = rl_video.findViewById(R.id.tv_inback);
        if (isshow) {
            reback.setVisibility(View.VISIBLE);
            if (role == 0) { //老师
                tvback.setText(R.string.tea_background);
            } else if (role == 2) {   //学生
                tvback.setText(R.string.stu_background);
            }
        } else {
            reback.setVisibility(View.GONE);
        }
    }
}
