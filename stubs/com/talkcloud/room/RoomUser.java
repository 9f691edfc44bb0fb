/* Stand-in for the classroom room service SDK (com.talkcloud.room): one participant of a room. */
package com.talkcloud.room;

import java.util.HashMap;
import java.util.Map;

public class RoomUser {
    public String peerId;
    public String nickName;
    /** 0 teacher, 2 student, -1 a recording's viewer. */
    public int role;
    public int publishState;
    public Map<String, Object> properties = new HashMap<>();

    public int getPublishState() {
        return publishState;
    }
}
