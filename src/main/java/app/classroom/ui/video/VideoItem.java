package app.classroom.ui.video;

import android.view.View;
import android.widget.TextView;

import com.mytalk.online.R;

/**
 * A video tile of the one-to-one room and the participant shown in it.
 */
public class VideoItem {
    public String peerId;
    public final View videoView;
    public final TextView nameLabel;

    public VideoItem(View videoView) {
        this.videoView = videoView;
        this.nameLabel = videoView.findViewById(R.id.room_video_name);
    }
}
