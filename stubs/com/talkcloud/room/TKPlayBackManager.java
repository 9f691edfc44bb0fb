/* Stand-in for the classroom room service SDK (com.talkcloud.room.TKPlayBackManager): plays a recorded
 * class of the room table. No media: the position (ms) runs on the main thread from the recording's
 * start time, reported each second through the room's observer, until its end time. */
package com.talkcloud.room;

import android.os.Handler;
import android.os.Looper;

public class TKPlayBackManager {
    private static TKPlayBackManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };
    private RoomObserver observer;
    private long endTime, position;
    private boolean playing;

    public static synchronized TKPlayBackManager getInstance() {
        if (instance == null) {
            instance = new TKPlayBackManager();
        }
        return instance;
    }

    /** A recording was joined: reports its range; it waits for resumePlayBack. */
    void load(RoomObserver observer, long startTime, long endTime) {
        pausePlayback();
        this.observer = observer;
        this.endTime = endTime;
        position = startTime;
        observer.onPlayBackDuration(startTime, endTime);
    }

    /** The room was left: the recording stops. */
    void stop() {
        pausePlayback();
        observer = null;
    }

    public void pausePlayback() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resumePlayBack() {
        if (observer != null && !playing) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    /** The next report comes from time. */
    public void seekPlayback(long time) {
        position = Math.min(time, endTime);
    }

    private void tick() {
        position = Math.min(position + 1000, endTime);
        observer.onPlayBackUpdateTime(position);
        if (position >= endTime) {
            pausePlayback();
            observer.onPlayBackEnd();
        } else {
            handler.postDelayed(tick, 1000);
        }
    }
}
