/*
 * Stops the current media share and hides the share layout and its stop button. INVISIBLE keeps
 * their layout space reserved.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.TKRoomManager;

public class StopShareMediaClickListener implements View.OnClickListener {
    public final OneToOneActivity activity;

    public StopShareMediaClickListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TKRoomManager.getInstance().stopShareMedia();
        activity.binding.shareMediaLayout.setVisibility(View.INVISIBLE);
        activity.binding.shareMediaStopButton.setVisibility(View.INVISIBLE);
    }
}
