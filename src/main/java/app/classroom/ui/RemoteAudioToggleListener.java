/*
 * Mutes or unmutes the remote user's audio in the one-to-one room when its icon is clicked. The
 * activity holds the muted flag and the volume to restore, and this listener updates the room
 * volume, the icon and the seek bar together.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.TKRoomManager;

public class RemoteAudioToggleListener implements View.OnClickListener {

    public final OneToOneActivity activity;

    public RemoteAudioToggleListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {     // 远端用户音量
        if (OneToOneActivity.isRemoteAudioMuted(activity)) {
            // Unmuting restores the saved volume. The seek bar shows that volume times 100, so 0.6
            // becomes 60.
            TKRoomManager.getInstance().setRemoteAudioVolume(OneToOneActivity.getRemoteVolume(activity), OneToOneActivity.getRemotePeerId(activity), 2);
            activity.binding.volumeIcon.setImageResource(R.drawable.tk_icon_voice);
            activity.binding.volumeSeekBar.setProgress((int) (OneToOneActivity.getRemoteVolume(activity) * 100));
        } else {
            TKRoomManager.getInstance().setRemoteAudioVolume(0.0, OneToOneActivity.getRemotePeerId(activity), 2);
            activity.binding.volumeIcon.setImageResource(R.drawable.tk_icon_no_voice);
            // If VolumeSeekListener is the bar's listener, setProgress calls it with fromUser set
            // to false, so the saved volume is kept for the next unmute.
            activity.binding.volumeSeekBar.setProgress(0);
        }
        // The flag is flipped only after the branch, because the branch has to read the old value.
        OneToOneActivity.setRemoteAudioMuted(activity, !OneToOneActivity.isRemoteAudioMuted(activity));
    }

}
