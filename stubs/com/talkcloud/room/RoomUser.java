/* Stand-in for the classroom room service SDK (com.talkcloud.room): one participant of a room. */
package com.talkcloud.room;

import java.util.HashMap;
import java.util.Map;

public class RoomUser {
    public String peerId;
    public String nickName;
    /** 0 teacher, 2 student, -1 a recording's viewer. */
    public int role;
    /** 0 off stage; 1 audio, 2 video, 3 both; 4 on stage with neither. */
    public int publishState;
    public boolean canDraw;
    /** The user's device has a camera, and the camera is not switched off there. */
    public boolean hasVideo = true, disablevideo;
    public Map<String, Object> properties = new HashMap<>();

    public int getPublishState() {
        return publishState;
    }
}
