package app.classroom.room;

import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONArray;

import java.util.ArrayList;

import app.classroom.bean.ChatMessage;

/**
 * State of the room being shown, shared by the room screens and their listeners.
 */
public class RoomConfig {
    /** True while class is on: the room holds the "ClassBegin" message. */
    public static boolean classStarted;

    // Chat and member list.
    /** The room's chat, oldest first. */
    public static final ArrayList<ChatMessage> chatMessages = new ArrayList<>();
    /** The room's assistants and students (roles 1 and 2), in the order they came. */
    public static final ArrayList<RoomUser> roomUsers = new ArrayList<>();
    /** The users on stage (publish state above 0), as refresh() last found them. */
    public static final ArrayList<RoomUser> videoUsers = new ArrayList<>();
    private static final RoomConfig instance = new RoomConfig();

    public static RoomConfig getInstance() {
        return instance;
    }

    public void refresh() {
        videoUsers.clear();
        for (RoomUser user : TKRoomManager.getInstance().getUsers().values()) {
            if (user.getPublishState() > 0) {
                videoUsers.add(user);
            }
        }
    }

    // Participant controls: locks of the user popup and its camera row; the teacher's second panel icon.
    public static boolean isLocked, isVideoLocked, enabled;

    // Shared media and screens: a media file is shared; the drawing on a shared video
    // shows ("VideoWhiteboard"); a shared screen fills the room; the movie's data.
    public static boolean isMediaSharing, showVideoPaint, fullscreenEnabled;
    public static JSONArray movieData = new JSONArray();
}
