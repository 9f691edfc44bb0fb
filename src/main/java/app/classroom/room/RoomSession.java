package app.classroom.room;

import com.talkcloud.room.TKRoomManager;

/**
 * The room being shown, as the room service describes it.
 */
public class RoomSession {
    private static final RoomSession instance = new RoomSession();

    public static RoomSession getInstance() {
        return instance;
    }

    /** The room's number ("serial" of its properties). */
    public String getRoomId() {
        return TKRoomManager.getInstance().getRoomProperties().optString("serial");
    }
}
