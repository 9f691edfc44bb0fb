/*
 * When clicked, stops the room's media share through TKRoomManager and hides the share media
 * layout and its stop button. INVISIBLE keeps their space in the layout.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.TKRoomManager;

public class ShareStopClickListener implements View.OnClickListener {
    public final OneToManyActivity activity;

    public ShareStopClickListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TKRoomManager.getInstance().stopShareMedia();
        activity.binding.shareMediaLayout.setVisibility(View.INVISIBLE);
        activity.binding.shareMediaStopButton.setVisibility(View.INVISIBLE);
    }
}
