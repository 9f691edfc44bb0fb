package app.classroom.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

import app.classroom.control.RoomViewHelper;
import app.classroom.ui.holder.BackgroundViewHolder;
import app.classroom.util.CommonUtils;

/**
 * A video tile of the one-to-many room and the participant shown in it (kind: the user's role). Out
 * of the strip a tile is shown on the whiteboard (isShown) and its place is kept by the room (isMoved).
 */
public class ExchangeVideoItem {
    public String peerId;
    public int kind;
    public boolean isShown, isMoved;
    public final View videoView, itemContainer, itemLayer, gradientBar, popupMarker;
    public final SurfaceViewRenderer frameView;
    public final ImageView micIcon, cameraIcon, mediaIcon, volumeIcon, statusIcon, handIcon;
    public final TextView nameLabel;

    public ExchangeVideoItem(View view) {
        this.videoView = view;
        this.nameLabel = view.findViewById(R.id.room_video_name);
        itemContainer = view.findViewById(R.id.room_video_item);
        itemLayer = view.findViewById(R.id.room_video_off);
        frameView = view.findViewById(R.id.room_video_frame);
        gradientBar = view.findViewById(R.id.room_video_bar);
        popupMarker = view.findViewById(R.id.room_video_marker);
        micIcon = view.findViewById(R.id.room_video_mic);
        cameraIcon = view.findViewById(R.id.room_video_camera);
        mediaIcon = view.findViewById(R.id.room_video_stage);
        volumeIcon = view.findViewById(R.id.room_video_volume);
        statusIcon = view.findViewById(R.id.room_video_draw);
        handIcon = view.findViewById(R.id.room_video_hand);
    }

    /**
     * Shows a user's state on a tile (of either room): mic, camera (the placeholder while it is off),
     * stage, drawing, a raised hand and the app left in the background.
     */
    public static void showState(View tile, RoomUser user) {
        int state = user.getPublishState();
        boolean video = (state == 2 || state == 3) && user.hasVideo && !user.disablevideo;
        ((ImageView) tile.findViewById(R.id.room_video_mic)).setImageResource(state == 1 || state == 3
                ? R.drawable.tk_icon_open_audio : R.drawable.tk_icon_close_audio);
        ((ImageView) tile.findViewById(R.id.room_video_camera)).setImageResource(state == 2 || state == 3
                ? R.drawable.tk_icon_open_vidio : R.drawable.tk_icon_close_vidio);
        ((ImageView) tile.findViewById(R.id.room_video_stage)).setImageResource(state > 0
                ? R.drawable.tk_icon_on_platform : R.drawable.tk_icon_out_platform);
        ((ImageView) tile.findViewById(R.id.room_video_draw)).setImageResource(CommonUtils.isTrue(user.properties.get("candraw"))
                ? R.drawable.tk_icon_shouquan : R.drawable.tk_icon_quxiaoshouquan);
        tile.findViewById(R.id.room_video_hand).setVisibility(CommonUtils.isTrue(user.properties.get("raisehand")) ? View.VISIBLE : View.INVISIBLE);
        tile.findViewById(R.id.room_video_off).setVisibility(video ? View.GONE : View.VISIBLE);
        RoomViewHelper.setBackgroundHint(tile.getContext(), new BackgroundViewHolder(tile), CommonUtils.isTrue(user.properties.get("isInBackGround")), user.role);
        SurfaceViewRenderer frame = tile.findViewById(R.id.room_video_frame);
        frame.setVisibility(video ? View.VISIBLE : View.INVISIBLE);
        if (video) {
            TKRoomManager.getInstance().playVideo(user.peerId, frame, RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
        }
    }
}
