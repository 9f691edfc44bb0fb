package app.classroom.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.classroomsdk.manage.WhiteBoradConfig;
import com.mytalk.online.R;
import com.talkcloud.room.TKPlayBackManager;

/**
 * The control bar of a recorded class: play and pause (restart once it ended), the seek bar over the
 * recording's range (startTime to endTime, ms), shown on a touch and hidden three seconds after the
 * last one. The recording plays once the room is ready.
 */
public class PlaybackController {

    public interface PlaybackListener {
        void onPlayStateChanged(boolean isPlaying);
    }

    public final View controlBar;
    public final ImageView playPauseButton;
    public final SeekBar seekBar;
    public final AutoHideHelper autoHideHelper = new AutoHideHelper();
    public PlaybackListener playbackListener;
    public boolean isPlaying, playbackEnded, classBegin, shown;
    public long startTime, endTime;
    public double currentPosition;

    public PlaybackController(View controlBar, ImageView playPauseButton, SeekBar seekBar) {
        this.controlBar = controlBar;
        this.playPauseButton = playPauseButton;
        this.seekBar = seekBar;
        playPauseButton.setOnClickListener(new PlaybackPlayPauseListener(this));
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
        controlBar.setOnTouchListener(new PlaybackTouchListener(this));
    }

    /** Shows the bar; its seek bar once the recording has reached class begin. */
    public void show(boolean classBegin) {
        controlBar.setVisibility(View.VISIBLE);
        seekBar.setVisibility(classBegin ? View.VISIBLE : View.INVISIBLE);
        shown = true;
    }

    public void onControlBarShown() {
        autoHideHelper.restart(controlBar);
    }

    /** The room is ready: the recording plays from its start. */
    public void handleReady() {
        currentPosition = startTime;
        TKPlayBackManager.getInstance().resumePlayBack();
        isPlaying = true;
        playPauseButton.setImageResource(R.drawable.tk_btn_pause_normal);
        WhiteBoradConfig.getsInstance().playbackPlayAndPauseController(true);
        show(classBegin);
        onControlBarShown();
    }

    /** The recording is at time (ms). */
    public void setPosition(long time) {
        currentPosition = time;
        seekBar.setProgress(endTime > startTime ? (int) ((time - startTime) * 100 / (endTime - startTime)) : 0);
    }

    /** The recording ended: a click on play starts it again. */
    public void onEnded() {
        isPlaying = false;
        playbackEnded = true;
        playPauseButton.setImageResource(R.drawable.tk_btn_play_normal);
        WhiteBoradConfig.getsInstance().playbackPlayAndPauseController(false);
        show(classBegin);
    }

    /** Hides a bar three seconds after the last restart. */
    public class AutoHideHelper implements Runnable {
        View bar;

        public void restart(View bar) {
            this.bar = bar;
            bar.removeCallbacks(this);
            bar.postDelayed(this, 3000);
        }

        @Override
        public void run() {
            bar.setVisibility(View.GONE);
            shown = false;
        }
    }
}
