package app.classroom.room;

import android.app.Activity;

import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.classroom.entity.PeerEntry;

/**
 * The class clock: seconds since class began and the room's time (seconds), counted once a second
 * while class is on; each second posts the room screen's clock task.
 */
public class ClassTimer {
    public static volatile long elapsedSeconds;
    public static volatile long currentTime;
    public static Timer timer;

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

    /**
     * Shows the users' videos for the whole room, or on the peer screen given (the "ShowUserVideos"
     * message, kept while class is on).
     */
    public void openUserVideos(HashMap<String, RoomUser> users, PeerEntry screen, Activity activity) {
        JSONObject data = new JSONObject();
        try {
            data.put("users", new JSONArray(users.keySet())).put("screen", screen == null ? null : screen.peerId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        TKRoomManager.getInstance().pubMsg("ShowUserVideos", screen == null ? "ShowUserVideos" : "ShowUserVideos_" + screen.peerId,
                screen == null ? "__all" : screen.peerId, data.toString(), true, "ClassBegin", null);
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
