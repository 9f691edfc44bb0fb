/*
 * Turns a user's drag on a media seek bar into one seek request: onProgressChanged remembers the
 * last position the user set, and onStopTrackingTouch scales it to the media duration and calls
 * seekMedia.
 */
package app.classroom.ui;

import android.widget.SeekBar;

import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.TKRoomManager;

public class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public int progress;
    public final OneToOneActivity activity;
    public boolean isChanged;

    public MediaSeekBarListener(OneToOneActivity activity) {
        this.progress = 0;
        this.isChanged = false;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean
            fromUser) {
        if (fromUser) {// 设置只有滑动时才有效
            this.progress = progress;
            isChanged = fromUser;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isChanged && OneToOneActivity.getMediaAttrs(activity) != null) {
            // Position is progress over the bar maximum times the duration, e.g. 25 of 100 with a
            // duration of 240000 gives 60000. The duration entry must be an Integer.
            double ret = progress / (double) seekBar.getMax() * ((int) OneToOneActivity.getMediaAttrs(activity).get("duration"));
            TKRoomManager.getInstance().seekMedia((long) (ret));
        }
        // Cleared on every release, so a later touch without dragging sends no seek.
        isChanged = false;
    }
}
