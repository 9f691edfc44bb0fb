package app.classroom.ui.holder;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.classroomsdk.viewUi.DownloadProgressView;
import com.mytalk.online.R;

/**
 * The views of the one-to-one room: m, n, o the class clock's hours, minutes and seconds.
 */
public class OneToOneViews {
    public final TextView m, n, o;
    /** Leave the room. */
    public final Button actionButton;
    /** Begin class (teacher). */
    public final Button throttledButton;
    public final ImageView networkIndicator;
    /** Courseware loading progress, shown instead of the whiteboard's content. */
    public final DownloadProgressView docProgressView;

    public OneToOneViews(Activity activity) {
        m = activity.findViewById(R.id.room_hour);
        n = activity.findViewById(R.id.room_minute);
        o = activity.findViewById(R.id.room_second);
        actionButton = activity.findViewById(R.id.room_leave);
        throttledButton = activity.findViewById(R.id.room_begin);
        networkIndicator = activity.findViewById(R.id.room_network);
        docProgressView = activity.findViewById(R.id.wb_doc_progress);
    }
}
