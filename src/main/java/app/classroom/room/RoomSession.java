package app.classroom.room;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

/**
 * The room being shown, as the room service describes it.
 */
public class RoomSession {
    private static final RoomSession instance = new RoomSession();

    public static RoomSession getInstance() {
        return instance;
    }

    // Tools menu and member list (issue 12).

    /** 0 one-to-one, else one-to-many. */
    public int getRoomType() {
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        return room == null ? 0 : room.optInt("roomtype");
    }

    /** How many users may be on stage at once ("maxvideo"; no limit where the room sets none). */
    public int getMaxPublishCount() {
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        return room == null ? 0 : room.optInt("maxvideo", Integer.MAX_VALUE);
    }
}
