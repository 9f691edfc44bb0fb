/*
 * Sets the remote user's audio volume from the seek bar in the one-to-one room, and switches the
 * volume icon between sound and muted.
 */
package app.classroom.ui;

import android.widget.SeekBar;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.TKRoomManager;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final OneToOneActivity activity;

    public VolumeSeekListener(OneToOneActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The volume is the fraction of the bar's maximum, so 30 on a 100 bar gives 0.3. A
        // progress of 0 gives the muted icon.
        float index = (float) progress / seekBar.getMax();
        if (index > 0) {
            activity.binding.volumeIcon.setImageResource(R.drawable.tk_icon_voice);
        } else {
            activity.binding.volumeIcon.setImageResource(R.drawable.tk_icon_no_voice);
        }
        // The volume is applied on every change, including calls to setProgress made by code.
        TKRoomManager.getInstance().setRemoteAudioVolume(index, OneToOneActivity.getRemotePeerId(activity), 2);
        // Only drags by the user update the saved volume, so a mute setting progress to 0 does not
        // overwrite the value to restore.
        if (fromUser) {
            OneToOneActivity.setRemoteVolume(activity, index);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
