package app.classroom.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.classroomsdk.viewUi.DownloadProgressView;
import com.mytalk.online.R;

/**
 * The views of the one-to-one room, with the class clock's hours, minutes and seconds.
 */
public class OneToOneViews {
    public final TextView hourText, minuteText, secondText;
    /** Leave the room. */
    public final Button leaveButton;
    /** Begin class (teacher). */
    public final Button beginButton;
    public final ImageView networkIndicator;
    /** The chat button and the tools button: like the others, disabled for a second after a click. */
    public final Button chatButton, toolButton;
    // Participant controls and video layouts: the room's root; the remote participant's volume;
    // the toggle of the student tile's user popup; the video column (its inner layout) and the whiteboard.
    public final View rootLayout, videoContainer, videoRelativeLayout, whiteboardLayout;
    public final ImageView volumeIcon;
    public final SeekBar volumeSeekBar;
    public final CompoundButton popupToggle;
    /** Courseware loading progress, shown instead of the whiteboard's content. */
    public final DownloadProgressView docProgressView;
    /** Shared media: the teacher's media bar with its play button, position and stop. */
    public final View shareMediaLayout, shareMediaStopButton;
    public final ImageView mediaPlayButton;
    public final SeekBar mediaSeekBar;

    public OneToOneViews(Activity activity) {
        hourText = activity.findViewById(R.id.room_hour);
        minuteText = activity.findViewById(R.id.room_minute);
        secondText = activity.findViewById(R.id.room_second);
        leaveButton = activity.findViewById(R.id.room_leave);
        beginButton = activity.findViewById(R.id.room_begin);
        networkIndicator = activity.findViewById(R.id.room_network);
        chatButton = activity.findViewById(R.id.room_chat);
        toolButton = activity.findViewById(R.id.room_tools);
        rootLayout = activity.findViewById(R.id.room_root);
        videoContainer = activity.findViewById(R.id.room_video_container);
        videoRelativeLayout = activity.findViewById(R.id.room_video_frame_layout);
        whiteboardLayout = activity.findViewById(R.id.room_whiteboard);
        volumeIcon = activity.findViewById(R.id.room_remote_volume);
        volumeSeekBar = activity.findViewById(R.id.room_remote_volume_bar);
        popupToggle = activity.findViewById(R.id.room_student_video).findViewById(R.id.room_video_toggle);
        docProgressView = activity.findViewById(R.id.wb_doc_progress);
        shareMediaLayout = activity.findViewById(R.id.room_media_bar);
        shareMediaStopButton = activity.findViewById(R.id.room_media_stop);
        mediaPlayButton = activity.findViewById(R.id.room_media_play);
        mediaSeekBar = activity.findViewById(R.id.room_media_seek);
    }
}
