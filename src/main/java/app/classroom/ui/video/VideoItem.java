package app.classroom.ui.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.mytalk.online.R;

/**
 * A video tile of the one-to-one room and the participant shown in it: the tile (videoLayout) holds
 * a side bar, shown beside the small video of the picture-in-picture layout, and the video (videoView).
 */
public class VideoItem {
    public String peerId;
    public final View videoLayout, sideBar, videoView;
    public final SurfaceView surfaceView;
    public final TextView nameLabel;

    public VideoItem(View videoLayout) {
        this.videoLayout = videoLayout;
        sideBar = videoLayout.findViewById(R.id.room_video_side_bar);
        videoView = videoLayout.findViewById(R.id.room_video_tile);
        surfaceView = videoLayout.findViewById(R.id.room_video_frame);
        this.nameLabel = videoLayout.findViewById(R.id.room_video_name);
    }
}
