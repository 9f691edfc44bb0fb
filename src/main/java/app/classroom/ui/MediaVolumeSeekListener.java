/*
 * Maps the volume seek bar onto the remote audio volume of the panel's peer and keeps the speaker
 * icon in step with it.
 */
package app.classroom.ui;

import android.widget.SeekBar;

import com.zalnotra.R;
import com.talkcloud.room.TKRoomManager;

public class MediaVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MediaPanel panel;

    public MediaVolumeSeekListener(MediaPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is scaled to the range 0 to 1, so 45 of max 100 gives 0.45. Only 0 shows the
        // muted icon.
        float volume = progress / (float)seekBar.getMax();

        if (volume > 0) {
            MediaPanel.getVolumeIcon(panel).setImageResource(R.drawable.tk_icon_voice);
        } else {
            MediaPanel.getVolumeIcon(panel).setImageResource(R.drawable.tk_icon_no_voice);
        }

        TKRoomManager.getInstance().setRemoteAudioVolume(volume, MediaPanel.getPeerId(panel), 2);

        // Only drags by the user store the volume, so the mute toggle's setProgress(0) call leaves
        // alone the level it later restores.
        if (fromUser) {
            MediaPanel.setVolume(panel, volume);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
