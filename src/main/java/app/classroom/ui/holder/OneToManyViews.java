package app.classroom.ui.holder;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.classroomsdk.viewUi.DownloadProgressView;
import com.mytalk.online.R;

/**
 * The views of the one-to-many room: z begins the class, h ends it (teacher).
 */
public class OneToManyViews {
    public final TextView hourText, minuteText, secondText, overlay;
    public final Button leaveButton, z, h;
    public final ImageView networkStateIcon;
    public final ViewGroup videoList;
    /** Courseware loading progress with its skip button, shown instead of the whiteboard's content. */
    public final DownloadProgressView Na;

    public OneToManyViews(Activity activity) {
        hourText = activity.findViewById(R.id.room_hour);
        minuteText = activity.findViewById(R.id.room_minute);
        secondText = activity.findViewById(R.id.room_second);
        overlay = activity.findViewById(R.id.room_overlay);
        leaveButton = activity.findViewById(R.id.room_leave);
        z = activity.findViewById(R.id.room_begin);
        h = activity.findViewById(R.id.room_end);
        networkStateIcon = activity.findViewById(R.id.room_network);
        videoList = activity.findViewById(R.id.room_video_list);
        Na = activity.findViewById(R.id.wb_doc_progress);
    }
}
