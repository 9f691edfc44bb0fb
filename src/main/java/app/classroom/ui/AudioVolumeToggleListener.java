package app.classroom.ui;

import android.view.View;

import com.zalnotra.R;
import com.talkcloud.room.TKRoomManager;

public class AudioVolumeToggleListener implements View.OnClickListener {

    public final MediaPanel panel;

    public AudioVolumeToggleListener(MediaPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // The branch reads the state from before the click, since the flag is flipped only at the
        // end. When muted, it restores the stored volume (e.g. 0.6 sets progress 60). Otherwise it
        // mutes.
        if (MediaPanel.isMuted(panel)) {
            TKRoomManager.getInstance().setRemoteAudioVolume(MediaPanel.getVolume(panel),
                    MediaPanel.getPeerId(panel), 2);
            MediaPanel.getVolumeIcon(panel).setImageResource(R.drawable.tk_icon_voice);
            MediaPanel.getVolumeSeekBar(panel).setProgress((int)(MediaPanel.getVolume(panel) * 100));

        } else {
            TKRoomManager.getInstance().setRemoteAudioVolume(0, MediaPanel.getPeerId(panel), 2);
            MediaPanel.getVolumeIcon(panel).setImageResource(R.drawable.tk_icon_no_voice);
            MediaPanel.getVolumeSeekBar(panel).setProgress(0);
        }

        MediaPanel.setMuted(panel, !MediaPanel.isMuted(panel));
    }
}
