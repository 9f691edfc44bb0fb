package app.classroom.room;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.classroom.entity.PeerEntry;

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

    /** The room's peer screens ("screens" of its properties). */
    public List<PeerEntry> getPeerEntries() {
        List<PeerEntry> entries = new ArrayList<>();
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        JSONArray screens = room == null ? null : room.optJSONArray("screens");
        for (int i = 0; screens != null && i < screens.length(); i++) {
            entries.add(new PeerEntry(screens.optJSONObject(i).optString("peerId"), screens.optJSONObject(i).optString("name")));
        }
        return entries;
    }

    // Tools menu and member list.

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
