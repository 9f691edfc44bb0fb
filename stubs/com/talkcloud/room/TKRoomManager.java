/* Stand-in for the classroom room service SDK (com.talkcloud.room.TKRoomManager): an in-process room
 * server. Rooms come from the table rooms.json beside this file, keyed by the room number ("serial")
 * the join passes; a room keeps its users, their properties and the published messages while this
 * client is in it, and answers through the RoomObserver on the main thread as a server would. Its
 * files and messages reach the whiteboard stand-in (com.classroomsdk) as the server would send them;
 * it keeps the media file shared from the file server of its table (no media is carried). */
package com.talkcloud.room;

import android.os.Handler;
import android.os.Looper;

import com.classroomsdk.manage.SharePadMgr;
import com.classroomsdk.manage.WhiteBoradConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class TKRoomManager {
    /** Refusals, as the portal's WebActivity.showErrorCode handles them. */
    public static final int ERROR_NO_SUCH_ROOM = 3001, ERROR_WRONG_PASSWORD = 4012;
    /** Warning: UDP cannot reach the room (a firewall); media goes the slower way. */
    public static final int WARNING_UDP_BLOCKED = 1;

    private static TKRoomManager instance;
    private RoomObserver observer;
    private JSONObject roomProperties;
    private RoomUser mySelf;
    private final Map<String, RoomUser> users = new LinkedHashMap<>();
    /** Saved messages by id: {name, ts, data, fromId}. */
    public final Map<String, Object[]> messages = new LinkedHashMap<>();

    public static synchronized TKRoomManager getInstance() {
        if (instance == null) {
            instance = new TKRoomManager();
        }
        return instance;
    }

    public void registerRoomObserver(RoomObserver observer) {
        this.observer = observer;
    }

    public void checkRoom(Map params, RoomObserver listener) {
        post(new Runnable() {
            @Override
            public void run() {
                JSONObject room = findRoom(params);
                int code = check(room, params);
                listener.onRoomChecked(code, code == 0 ? properties(room) : null);
            }
        });
    }

    public void joinRoom(Map params) {
        post(new Runnable() {
            @Override
            public void run() {
                JSONObject room = findRoom(params);
                int code = check(room, params);
                if (code != 0) {
                    observer.onError(code, "refused");
                    return;
                }
                users.clear();
                messages.clear();
                mediaUrl = null;
                roomProperties = properties(room);
                JSONArray list = room.optJSONArray("users");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject u = list.optJSONObject(i);
                    RoomUser user = user(u.optString("peerId"), u.optString("nickName"), u.optInt("role"));
                    user.publishState = u.optInt("publishstate");
                    user.properties.put("publishstate", user.publishState);
                    users.put(user.peerId, user);
                }
                Object role = params.get("userrole");
                mySelf = user(UUID.randomUUID().toString(), String.valueOf(params.get("nickname")),
                        params.containsKey("path") ? -1 : role == null ? 2 : Integer.parseInt(String.valueOf(role)));
                JSONObject record = recording(room, params);
                JSONArray saved = (record != null ? record : room).optJSONArray("messages");
                for (int i = 0; saved != null && i < saved.length(); i++) {
                    JSONObject m = saved.optJSONObject(i);
                    messages.put(m.optString("id"), new Object[]{m.optString("name"), m.optLong("ts"), m.opt("data"), m.optString("fromId")});
                }
                RoomUser[] others = users.values().toArray(new RoomUser[0]);
                users.put(mySelf.peerId, mySelf);
                WhiteBoradConfig.getsInstance().setRoomFiles(files = room.optJSONArray("files"));
                observer.onRoomJoined();
                for (RoomUser u : others) {
                    observer.onUserJoined(u, true);
                }
                for (Map.Entry<String, Object[]> m : messages.entrySet()) {
                    Object[] v = m.getValue();
                    WhiteBoradConfig.getsInstance().onRoomMessage((String) v[0], v[2], true);
                    observer.onMessagePublished(m.getKey(), (String) v[0], (Long) v[1], v[2], true, (String) v[3]);
                }
                // The client runs in the server's process: the network is at its best.
                observer.onNetworkQuality(1, 0);
                if (record != null) {
                    TKPlayBackManager.getInstance().load(observer, record.optLong("starttime"), record.optLong("endtime"));
                }
            }
        });
    }

    public void leaveRoom() {
        TKPlayBackManager.getInstance().stop();
        post(new Runnable() {
            @Override
            public void run() {
                roomProperties = null;
                users.clear();
                messages.clear();
                observer.onRoomLeft();
            }
        });
    }

    public RoomUser getMySelf() {
        return mySelf;
    }

    public RoomUser getUser(String peerId) {
        return users.get(peerId);
    }

    /** The users in the room, this client included, in the order they came. */
    public Map<String, RoomUser> getUsers() {
        return Collections.unmodifiableMap(users);
    }

    public JSONObject getRoomProperties() {
        return roomProperties;
    }

    public void pubMsg(String name, String id, String toID, Object data, boolean save, String associatedMsgID, String associatedUserID) {
        long ts = System.currentTimeMillis() / 1000;
        String from = mySelf.peerId;
        if (save) {
            messages.put(id, new Object[]{name, ts, data, from});
        }
        if (toMe(toID)) {
            post(new Runnable() {
                @Override
                public void run() {
                    WhiteBoradConfig.getsInstance().onRoomMessage(name, data, true);
                    observer.onMessagePublished(id, name, ts, data, false, from);
                }
            });
        }
    }

    public void delMsg(String name, String id, String toID, Object data) {
        long ts = System.currentTimeMillis() / 1000;
        messages.remove(id);
        if (toMe(toID)) {
            post(new Runnable() {
                @Override
                public void run() {
                    WhiteBoradConfig.getsInstance().onRoomMessage(name, data, false);
                    observer.onMessageDeleted(id, name, ts, data, false);
                }
            });
        }
    }

    public void changeUserProperty(String peerId, String toID, String key, Object value) {
        RoomUser user = users.get(peerId);
        if (user == null) {
            return;
        }
        user.properties.put(key, value);
        if ("publishstate".equals(key)) {
            user.publishState = ((Number) value).intValue();
        } else if ("candraw".equals(key)) {
            user.canDraw = Boolean.TRUE.equals(value);
        }
        String from = mySelf.peerId;
        if (toMe(toID)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (user == mySelf && "candraw".equals(key)) {
                        SharePadMgr.getInstance().onCanDrawChanged(Boolean.TRUE.equals(value));
                    }
                    observer.onUserPropertyChanged(user, Collections.singletonMap(key, value), from);
                }
            });
        }
    }

    /** A chat message; extra: {type, time "H:M"}. */
    public void sendMessage(String text, String toID, Map<String, Object> extra) {
        RoomUser from = mySelf;
        long ts = System.currentTimeMillis();
        if (toMe(toID)) {
            post(new Runnable() {
                @Override
                public void run() {
                    observer.onMessageReceived(from, text, extra, ts);
                }
            });
        }
    }

    /**
     * One page of the users whose role is in roles, positions start to end (both included) in the
     * order given (keys "role" and "ts", the order they came; "asc" or "desc"); search unused here.
     */
    public void getRoomUsers(int[] roles, int start, int end, Map search, HashMap<String, Object> orderBy) {
        List<RoomUser> found = new ArrayList<>();
        for (RoomUser u : users.values()) {
            for (int role : roles) {
                if (u.role == role) {
                    found.add(u);
                }
            }
        }
        if ("desc".equals(orderBy.get("ts"))) {
            Collections.reverse(found);
        }
        if (orderBy.containsKey("role")) {
            int sign = "desc".equals(orderBy.get("role")) ? -1 : 1;
            Collections.sort(found, new Comparator<RoomUser>() {
                @Override
                public int compare(RoomUser a, RoomUser b) {
                    return sign * Integer.compare(a.role, b.role);
                }
            });
        }
        ArrayList<RoomUser> page = new ArrayList<>(found.subList(Math.min(start, found.size()), Math.min(end + 1, found.size())));
        post(new Runnable() {
            @Override
            public void run() {
                observer.onGetRoomUsers(0, page);
            }
        });
    }

    // Media: the stand-in carries none; it keeps what plays where and at which volume.

    /** Volume (0..1) this client plays each remote participant at. */
    public final Map<String, Double> remoteVolumes = new HashMap<>();

    public void setRemoteAudioVolume(double volume, String peerId, int type) {
        remoteVolumes.put(peerId, volume);
    }

    public void playVideo(String peerId, SurfaceViewRenderer renderer, RendererCommon.ScalingType scalingType) {
        renderer.streamId = peerId;
        renderer.scalingType = scalingType;
    }

    // Shared media and screens: the stand-in carries none; it keeps what is shared, to whom, where it
    // stands and whether it plays, and tells the room as a server would.

    /** The shared media file's URL (null while none), its attributes, its position (ms) and to whom. */
    public String mediaUrl;
    public Map<String, Object> mediaAttrs;
    public long mediaPosition;
    public String mediaTo;
    /** The room's files as its table lists them (a media file with its "duration", ms). */
    private JSONArray files;

    public void startShareMedia(String url, boolean isVideo, String toID, Map<String, Object> attrs) {
        stopShareMedia();
        mediaAttrs = new HashMap<>(attrs);
        mediaAttrs.put("video", isVideo);
        mediaAttrs.put("pause", false);
        for (int i = 0; files != null && i < files.length(); i++) {
            if (String.valueOf(attrs.get("fileid")).equals(files.optJSONObject(i).optString("fileid"))) {
                mediaAttrs.put("duration", files.optJSONObject(i).optInt("duration"));
            }
        }
        mediaUrl = url;
        mediaTo = toID;
        mediaPosition = 0;
        mediaEvent(true);
    }

    public void stopShareMedia() {
        if (mediaUrl != null) {
            mediaUrl = null;
            mediaEvent(true);
        }
    }

    public void playMedia(boolean play) {
        if (mediaUrl != null) {
            mediaAttrs.put("pause", !play);
            mediaEvent(false);
        }
    }

    public void seekMedia(long position) {
        if (mediaUrl != null) {
            mediaPosition = position;
            mediaEvent(false);
        }
    }

    /** The shared media's state (started or stopped) or its position reaches those it is shared to. */
    private void mediaEvent(boolean state) {
        Map<String, Object> attrs = new HashMap<>(mediaAttrs);
        String from = mySelf.peerId;
        int shared = mediaUrl != null ? 1 : 0;
        long position = mediaPosition;
        if (toMe(mediaTo)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (state) {
                        observer.onShareMediaState(from, shared, attrs);
                    } else {
                        observer.onUpdateAttributeStream(from, position, !Boolean.TRUE.equals(attrs.get("pause")), attrs);
                    }
                }
            });
        }
    }

    /** Plays the shared media, a participant's shared screen or a movie file into the renderer. */
    public void playMedia(String peerId, SurfaceViewRenderer renderer) {
        renderer.play(peerId);
    }

    public void playScreen(String peerId, SurfaceViewRenderer renderer) {
        renderer.play(peerId);
    }

    public void playFile(String path, SurfaceViewRenderer renderer) {
        renderer.play(path);
    }

    private boolean toMe(String toID) {
        return "__all".equals(toID) || mySelf.peerId.equals(toID);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static RoomUser user(String peerId, String nickName, int role) {
        RoomUser u = new RoomUser();
        u.peerId = peerId;
        u.nickName = nickName;
        u.role = role;
        return u;
    }

    private static int check(JSONObject room, Map params) {
        if (room == null) {
            return ERROR_NO_SUCH_ROOM;
        }
        boolean recording = params.containsKey("path");
        return recording || room.optString("password").equals(String.valueOf(params.get("password"))) ? 0 : ERROR_WRONG_PASSWORD;
    }

    /** The recording of the room that a join with "path" asks for, or null. */
    private static JSONObject recording(JSONObject room, Map params) {
        JSONArray list = room.optJSONArray("recordings");
        for (int i = 0; list != null && params.containsKey("path") && i < list.length(); i++) {
            if (list.optJSONObject(i).optString("path").equals(params.get("path"))) {
                return list.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject properties(JSONObject room) {
        try {
            JSONObject p = new JSONObject(room.toString());
            p.remove("password");
            p.remove("users");
            p.remove("messages");
            p.remove("recordings");
            p.remove("files");
            return p;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject findRoom(Map params) {
        try (InputStream in = TKRoomManager.class.getResourceAsStream("rooms.json");
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONArray rooms = new JSONObject(s.next()).getJSONArray("rooms");
            for (int i = 0; i < rooms.length(); i++) {
                if (rooms.getJSONObject(i).optString("serial").equals(String.valueOf(params.get("serial")))) {
                    return rooms.getJSONObject(i);
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("room table", e);
        }
    }
}
