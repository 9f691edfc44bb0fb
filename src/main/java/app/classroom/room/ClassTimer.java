package app.classroom.room;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The class clock: seconds since class began and the room's time (seconds), counted once a second
 * while class is on; each second posts the room screen's clock task.
 */
public class ClassTimer {
    public static volatile long elapsedSeconds;
    public static volatile long currentTime;
    public static Timer timer;
    /** The member list's page: positions of its first and last user in the room's list. */
    public static int startIndex, endIndex;

    private static final ClassTimer instance = new ClassTimer();

    public static ClassTimer getInstance() {
        return instance;
    }

    /** Class began at beginTime (room time, seconds): starts the clock and shows it at once. */
    public void begin(Activity activity, long beginTime, Runnable clockTask) {
        endClass();
        RoomConfig.classStarted = true;
        currentTime = System.currentTimeMillis() / 1000;
        elapsedSeconds = Math.max(0, currentTime - beginTime);
        timer = new Timer();
        timer.schedule(new Tick(activity, clockTask), 1000, 1000);
        clockTask.run();
    }

    /** Class is over here: the clock stops. */
    public void endClass() {
        RoomConfig.classStarted = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    static class Tick extends TimerTask {
        final Activity activity;
        final Runnable clockTask;

        Tick(Activity activity, Runnable clockTask) {
            this.activity = activity;
            this.clockTask = clockTask;
        }

        @Override
        public void run() {
            elapsedSeconds++;
            currentTime++;
            activity.runOnUiThread(clockTask);
        }
    }
}
