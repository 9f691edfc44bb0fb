/*
 * Turns each RoomObserver callback into an op code plus its arguments and hands them to post,
 * which wraps them in an ActivityCallTask and sends that to runOnUiThread. The op codes and the
 * order of the arguments are the contract with ActivityCallTask's dispatch, so changing either
 * here without matching it there would misroute events. The codes do not follow the order of the
 * methods: for example, playback update time is 15 and playback duration is 16. Some callbacks
 * pass fewer values than they receive.
 */
package app.classroom.ui;

import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.RoomUser;
import com.zalnotra.ui.TKBaseActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * A room screen's observer: posts each room event onto the screen's UI thread as an ActivityCallTask.
 */
public class RoomEventPoster implements RoomObserver {
    public final TKBaseActivity activity;

    public RoomEventPoster(TKBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread and queues it otherwise.
     * The varargs box primitives, so values such as code, level and ts arrive as Integer, Long or
     * Boolean.
     */
    public void post(int opCode, Object... args) {
        activity.runOnUiThread(new ActivityCallTask(activity, opCode, args));
    }

    @Override
    public void onRoomJoined() {
        post(1);
    }

    @Override
    public void onRoomLeft() {
        post(2);
    }

    @Override
    public void onError(int code, String message) {
        post(3, code, message);
    }

    @Override
    public void onWarning(int code) {
        post(4, code);
    }

    @Override
    public void onUserJoined(RoomUser user, boolean inList) {
        post(5, user, inList);
    }

    @Override
    public void onUserLeft(RoomUser user) {
        post(6, user);
    }

    @Override
    public void onUserPropertyChanged(RoomUser user, Map<String, Object> changed, String fromId) {
        post(7, user, changed, fromId);
    }

    @Override
    public void onMessagePublished(String id, String name, long ts, Object data, boolean inList, String fromId) {
        // fromId is not forwarded, so the task receives five arguments.
        post(11, id, name, ts, data, inList);
    }

    @Override
    public void onMessageDeleted(String id, String name, long ts, Object data, boolean inList) {
        // Only id, name and ts are passed on; data and inList are dropped.
        post(12, id, name, ts);
    }

    @Override
    public void onNetworkQuality(int level, int delay) {
        post(23, level, delay);
    }

    @Override
    public void onConnectionLost() {
        post(24);
    }

    @Override
    public void onGetRoomUsers(int code, ArrayList<RoomUser> users) {
        post(22, code, users);
    }

    @Override
    public void onPlayBackDuration(long startTime, long endTime) {
        post(16, startTime, endTime);
    }

    @Override
    public void onPlayBackUpdateTime(long time) {
        post(15, time);
    }

    @Override
    public void onPlayBackEnd() {
        post(17);
    }

    @Override
    public void onMessageReceived(RoomUser from, String text, Map<String, Object> extra, long ts) {
        // The extra map is not forwarded, so the task receives three arguments.
        post(9, from, text, ts);
    }

    // Shared media and screens.

    @Override
    public void onShareMediaState(String peerId, int state, Map<String, Object> attrs) {
        post(18, peerId, state, attrs);
    }

    @Override
    public void onUpdateAttributeStream(String peerId, long pos, boolean isPlay, Map<String, Object> attrs) {
        post(13, peerId, pos, isPlay, attrs);
    }

    @Override
    public void onShareScreenState(String peerId, int state) {
        post(19, peerId, state);
    }
}
