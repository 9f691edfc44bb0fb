/* Stand-in for the classroom room service SDK (com.talkcloud.room): what the room tells its client. */
package com.talkcloud.room;

import org.json.JSONObject;

import java.util.Map;

public interface RoomObserver {
    /** Answer to TKRoomManager.checkRoom: 0 and the room's properties, or an error code. */
    default void onRoomChecked(int code, JSONObject roomProperties) {}
    default void onRoomJoined() {}
    default void onRoomLeft() {}
    default void onError(int code, String message) {}
    default void onWarning(int code) {}
    default void onUserJoined(RoomUser user, boolean inList) {}
    default void onUserLeft(RoomUser user) {}
    default void onUserPropertyChanged(RoomUser user, Map<String, Object> changed, String fromId) {}
    /** inList: the message was already in the room when this client joined. */
    default void onMessagePublished(String id, String name, long ts, Object data, boolean inList, String fromId) {}
    default void onMessageDeleted(String id, String name, long ts, Object data, boolean inList) {}
    /** level 1 good, 2 medium, 3 poor. */
    default void onNetworkQuality(int level, int delay) {}
    default void onConnectionLost() {}
    /** A chat message sent to this client (ts: milliseconds). */
    default void onMessageReceived(RoomUser from, String text, Map<String, Object> extra, long ts) {}
    /** Answer to TKRoomManager.getRoomUsers: one page of users. */
    default void onGetRoomUsers(int code, java.util.ArrayList<RoomUser> users) {}
    /** A recording's time range and position (ms) while it plays, and its end. */
    default void onPlayBackDuration(long startTime, long endTime) {}
    default void onPlayBackUpdateTime(long time) {}
    default void onPlayBackEnd() {}
    /** Shared media (started: state 1, stopped: 0), with the sharer's attributes, "video", "pause" (paused) and "duration" (ms). */
    default void onShareMediaState(String peerId, int state, Map<String, Object> attrs) {}
    /** The shared media's position (ms) and whether it plays. */
    default void onUpdateAttributeStream(String peerId, long pos, boolean isPlay, Map<String, Object> attrs) {}
    /** A participant's screen share started (1) or stopped (0). */
    default void onShareScreenState(String peerId, int state) {}
}
