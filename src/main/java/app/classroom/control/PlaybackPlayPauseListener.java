/*
 * Toggles recorded-class playback when the play/pause button is clicked. It pauses or resumes
 * through TKPlayBackManager and swaps the button icon. If playback had ended, it first seeks back
 * to startTime and clears the ended flag. Every click restarts the control bar's auto-hide timer,
 * flips controller.isPlaying, reports the new state to playbackListener if one is set, and passes
 * the state on to the whiteboard's playback control.
 */
package app.classroom.control;

import android.view.View;

import com.classroomsdk.manage.WhiteBoradConfig;
import com.zalnotra.R;
import com.talkcloud.room.TKPlayBackManager;

public class PlaybackPlayPauseListener implements View.OnClickListener {
    public final PlaybackController controller;

    public PlaybackPlayPauseListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The flag is read before it is flipped below, so true here means this click pauses
        // playback.
        if (controller.isPlaying) {
            controller.autoHideHelper.restart(controller.controlBar);
            TKPlayBackManager.getInstance().pausePlayback();
            controller.playPauseButton.setImageResource(R.drawable.tk_btn_play_normal);
        } else {

            controller.autoHideHelper.restart(controller.controlBar);

            // playback has ended: start again from the beginning
            if (controller.playbackEnded) {
                TKPlayBackManager.getInstance().seekPlayback(controller.startTime);
                TKPlayBackManager.getInstance().resumePlayBack();
                // The position is reset to the start so that progress tracking begins from the
                // beginning again.
                controller.currentPosition = controller.startTime;
                controller.playPauseButton.setImageResource(R.drawable.tk_btn_pause_normal);
                controller.playbackEnded = false;
            } else {
                TKPlayBackManager.getInstance().resumePlayBack();
                controller.playPauseButton.setImageResource(R.drawable.tk_btn_pause_normal);
            }
        }

        // The flip comes after both branches, so the listener and the whiteboard both receive the
        // state the click has just produced.
        controller.isPlaying = !controller.isPlaying;

        if (null != controller.playbackListener) {
            controller.playbackListener.onPlayStateChanged(controller.isPlaying);
        }

        WhiteBoradConfig.getsInstance().playbackPlayAndPauseController(controller.isPlaying);
    }
}
