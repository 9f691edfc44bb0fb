package app.classroom.ui.model;

import android.view.View;
import android.widget.TextView;

import com.mytalk.online.R;

/**
 * A video tile of the one-to-many room and the participant shown in it (kind: the user's role).
 */
public class ExchangeVideoItem {
    public String peerId;
    public int kind;
    public final View view;
    public final TextView nameLabel;

    public ExchangeVideoItem(View view) {
        this.view = view;
        this.nameLabel = view.findViewById(R.id.room_video_name);
    }
}
