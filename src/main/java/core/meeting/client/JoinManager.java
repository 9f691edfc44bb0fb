package core.meeting.client;

import android.app.Activity;
import android.content.Intent;

import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.ui.OneToManyActivity;
import com.zalnotra.ui.OneToOneActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.classroom.manager.ClassroomManager;
import core.meeting.callback.WebCallback;
import core.meeting.callback.WebPermissionCallback;

/**
 * Enters the classroom rooms: checks the room with the room service, then opens the one-to-one room
 * (room type 0) or the one-to-many room, which joins it. Refusals and class begin go to the portal's
 * callbacks while the room is on.
 */
public class JoinManager implements RoomObserver {

    public static final String EXTRA_PARAMS = "params";
    private static final JoinManager instance = new JoinManager();

    public WebCallback webCallback;
    public WebPermissionCallback permissionCallback;
    public Activity activity;
    public Map params;
    public boolean leaving;

    public static JoinManager getInstance() {
        return instance;
    }

    public void register(WebCallback webCallback, WebPermissionCallback permissionCallback) {
        this.webCallback = webCallback;
        this.permissionCallback = permissionCallback;
    }

    /** A live room: serial, password, nickname, userrole (0 teacher, 2 student), host, port. */
    public void join(Activity activity, Map params) {
        this.activity = activity;
        this.params = new HashMap(params);
        leaving = false;
        ClassroomManager.getInstance().register(this);
        TKRoomManager.getInstance().checkRoom(this.params, this);
    }

    /** A recorded class, from a link's query: "path=...&serial=...". */
    public void join(Activity activity, String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        join(activity, params);
    }

    @Override
    public void onRoomChecked(int code, JSONObject room) {
        if (code != 0) {
            reset();
            if (permissionCallback != null) {
                permissionCallback.showErrorCode(code);
            }
            return;
        }
        boolean oneToOne = room.optInt("roomtype") == 0 && !params.containsKey("path");
        Intent intent = new Intent(activity, oneToOne ? OneToOneActivity.class : OneToManyActivity.class);
        activity.startActivity(intent.putExtra(EXTRA_PARAMS, (HashMap) params));
    }

    @Override
    public void onMessagePublished(String id, String name, long ts, Object data, boolean inList, String fromId) {
        if ("ClassBegin".equals(name) && webCallback != null) {
            webCallback.onClassStarted();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (!leaving && permissionCallback != null) {
            permissionCallback.showErrorCode(code);
        }
    }

    @Override
    public void onRoomLeft() {
        reset();
    }

    /** Stops following the room entered last. */
    public void reset() {
        ClassroomManager.getInstance().unregister(this);
        activity = null;
    }

    /** Set before leaving the room on purpose: errors while it closes are not reported. */
    public void setLeaving(boolean leaving) {
        this.leaving = leaving;
    }
}
