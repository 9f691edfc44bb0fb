package app.classroom.room;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

/**
 * The room's options for shared media.
 */
public class PlaybackSettings {
    /** A shared video stops at its last frame, paused, rather than ending the share ("pausewhenover"). */
    public static boolean isPauseWhenOver() {
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        return room != null && room.optBoolean("pausewhenover");
    }
}
