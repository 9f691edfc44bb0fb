/* Stand-in for the classroom SDK (com.classroomsdk): the drawing pad. It tells the app which tool
 * fits this client's drawing right: the mouse when the right is taken, the pen when given. */
package com.classroomsdk.manage;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

public class SharePadMgr {
    private static final SharePadMgr instance = new SharePadMgr();
    private SelectMouseListener selectMouseListener;

    public interface SelectMouseListener {
        void selectMouse(boolean select);
    }

    public static SharePadMgr getInstance() {
        return instance;
    }

    public void setSelectMouseListener(SelectMouseListener listener) {
        selectMouseListener = listener;
    }

    /** The room service: this client's "candraw" property changed. */
    public void onCanDrawChanged(boolean canDraw) {
        if (selectMouseListener != null) {
            selectMouseListener.selectMouse(!canDraw);
        }
    }

    /** The file server's host: the room's "host" property. */
    public String getHost() {
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        return room == null ? null : room.optString("host");
    }
}
