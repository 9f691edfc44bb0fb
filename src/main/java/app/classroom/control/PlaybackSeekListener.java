/*
 * Seeks playback when the user lets go of the seek bar. onProgressChanged keeps only progress
 * values set by the user. On release, the last of those values is mapped from the 0–100 range onto
 * startTime..endTime, and playback is sought to that point and resumed. Starting and stopping a
 * touch both restart the control bar's auto-hide timer.
 */
package app.classroom.control;

import android.widget.SeekBar;

import com.zalnotra.R;
import com.talkcloud.room.TKPlayBackManager;

public class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackController controller;
    public int pendingProgress;
    public boolean fromUser;

    public PlaybackSeekListener(PlaybackController controller) {
        this.controller = controller;
        pendingProgress = 0;
        fromUser = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress values set from code are ignored, so a release uses the last position the
            // user dragged to, or 0 if the user never dragged.
            pendingProgress = progress;
            this.fromUser = fromUser;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controller.autoHideHelper.restart(controller.controlBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.autoHideHelper.restart(controller.controlBar);

        // map the progress percentage onto the playback time range
        double seekTime = ((double) pendingProgress / 100.0) * (double) (controller.endTime - controller.startTime) + (double) controller.startTime;
        // Example: progress 25 with startTime 1000 and endTime 5000 gives 0.25 × 4000 + 1000 =
        // 2000.
        controller.currentPosition = seekTime;
        controller.playPauseButton.setImageResource(R.drawable.tk_btn_pause_normal);

        TKPlayBackManager.getInstance().seekPlayback((long) seekTime);
        TKPlayBackManager.getInstance().resumePlayBack();
        // Playback is marked as playing whatever its state was before, so the next play/pause
        // click pauses it.
        controller.isPlaying = true;
        controller.playbackEnded = false;
    }
}
