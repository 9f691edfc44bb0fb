/* Stand-in for the classroom SDK's room options (com.classroomsdk.common.RoomControler): reads them
 * from the properties of the room joined in the room service stand-in (an option the room table
 * leaves out is off). */
package com.classroomsdk.common;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

public class RoomControler {
    /** The room shows a participant's video over the full screen. */
    public static boolean isFullScreenVideo() {
        return option("fullscreenvideo");
    }

    /** Students see no page flip buttons. */
    public static boolean isHiddenPageFlipButton() {
        return option("hidepageflip");
    }

    /** Students may turn the pages without drawing rights. */
    public static boolean isStudentCanTurnPage() {
        return option("studentturnpage");
    }

    private static boolean option(String name) {
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        return room != null && room.optBoolean(name);
    }
}
