/* Stand-in for the classroom SDK (com.classroomsdk): the room's options, read from its properties
 * in the room service (an option the room table leaves out is off). */
package com.classroomsdk.common;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

public class RoomControler {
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
