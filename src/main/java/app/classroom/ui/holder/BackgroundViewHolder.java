/*
 * Looks up a video tile's background hint container and its text by id once, so callers can show,
 * hide or retitle them without repeating findViewById.
 */
package app.classroom.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.mytalk.online.R;

/**
 * The "in the background" hint of a video tile.
 */
public class BackgroundViewHolder {
    public final View backgroundLayout;
    public final TextView backgroundText;

    public BackgroundViewHolder(View tile) {
        backgroundLayout = tile.findViewById(R.id.room_video_background);
        backgroundText = tile.findViewById(R.id.room_video_background_text);
    }
}
