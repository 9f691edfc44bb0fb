package app.classroom.ui.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.classroomsdk.viewUi.DownloadProgressView;
import com.mytalk.online.R;

/**
 * The views of the one-to-many room, with the teacher's begin and end class buttons.
 */
public class OneToManyViews {
    public final TextView hourText, minuteText, secondText, overlay;
    public final Button leaveButton, beginButton, endButton;
    public final ImageView networkStateIcon;
    /** The tiles' layout in the video area. */
    public final ViewGroup videoContainer;
    // Participant controls and video layouts: the room's root, the video area and its size, the
    // whiteboard panel's controls and the main video's placeholder.
    public final View rootLayout, videoArea, controlTop, controlBottom, controlPanel, placeholder, primaryIcon, secondaryIcon, drawIcon;
    public int videoAreaWidth, videoAreaHeight;
    /** Courseware loading progress with its skip button, shown instead of the whiteboard's content. */
    public final DownloadProgressView docProgressView;
    /** Recorded class: the box that a tap through the touch layer ticks. */
    public final CheckBox playCheckBox;
    /** Shared media: the shared audio's name, and its stop. */
    public final View shareMediaLayout, shareMediaStopButton;
    public final TextView mediaName;

    public OneToManyViews(Activity activity) {
        hourText = activity.findViewById(R.id.room_hour);
        minuteText = activity.findViewById(R.id.room_minute);
        secondText = activity.findViewById(R.id.room_second);
        overlay = activity.findViewById(R.id.room_overlay);
        leaveButton = activity.findViewById(R.id.room_leave);
        beginButton = activity.findViewById(R.id.room_begin);
        endButton = activity.findViewById(R.id.room_end);
        networkStateIcon = activity.findViewById(R.id.room_network);
        videoContainer = activity.findViewById(R.id.room_video_list);
        rootLayout = activity.findViewById(R.id.room_root);
        videoArea = activity.findViewById(R.id.room_video_area);
        controlTop = activity.findViewById(R.id.room_control_top);
        controlBottom = activity.findViewById(R.id.room_control_bottom);
        controlPanel = activity.findViewById(R.id.room_control_panel);
        placeholder = activity.findViewById(R.id.room_main_placeholder);
        primaryIcon = activity.findViewById(R.id.room_primary_icon);
        secondaryIcon = activity.findViewById(R.id.room_secondary_icon);
        drawIcon = activity.findViewById(R.id.room_draw_icon);
        docProgressView = activity.findViewById(R.id.wb_doc_progress);
        playCheckBox = activity.findViewById(R.id.room_play_check);
        shareMediaLayout = activity.findViewById(R.id.room_media_bar);
        shareMediaStopButton = activity.findViewById(R.id.room_media_stop);
        mediaName = activity.findViewById(R.id.room_media_name);
    }
}
