package app.classroom.ui.holder;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
    /** The chat list. */
    public final ListView W;

    public OneToOneViews(Activity activity) {
        m = activity.findViewById(R.id.room_hour);
        n = activity.findViewById(R.id.room_minute);
        o = activity.findViewById(R.id.room_second);
        actionButton = activity.findViewById(R.id.room_leave);
        throttledButton = activity.findViewById(R.id.room_begin);
        networkIndicator = activity.findViewById(R.id.room_network);
        W = activity.findViewById(R.id.room_chat_list);
    }
}
