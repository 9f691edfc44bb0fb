/* Stand-in for the classroom SDK's room options (com.classroomsdk.common.RoomControler): reads them
 * from the properties of the room joined in the room service stand-in. */
package com.classroomsdk.common;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

public class RoomControler {
    /** The room shows a participant's video over the full screen. */
    public static boolean isFullScreenVideo() {
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        return room != null && room.optBoolean("fullscreenvideo");
    }
}
