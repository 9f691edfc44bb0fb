/*
 * Holds one row of the room chat, either a user's text or a join/leave notice. Everything but the
 * translation fields is fixed at construction, and the public constructors choose the flags. A
 * user message gets type 0 with system and join false. A notice gets type 1 with system true, a
 * null message and the current clock time. Rows sort by time, earliest first.
 */
package app.classroom.bean;

import com.talkcloud.room.RoomUser;

/**
 * One row of the room's chat: a user's message, or a system notice (type 1: a user joined or left).
 * Messages order by the time they came (ms).
 */
public class ChatMessage implements Comparable<ChatMessage> {
    private final RoomUser user;
    private final String message;
    private final long time;
    private final boolean system;
    private final int type;
    private final boolean join;
    private int banState;
    private boolean inBackground;
    private String translation;
    private boolean translated;

    public ChatMessage(RoomUser user, String message, long time) {
        // The caller supplies the timestamp, so a message keeps its own arrival time rather than
        // the time this object was built.
        this(user, message, time, false, 0, false);
    }

    /** A notice that user joined (join) or left the room. */
    public ChatMessage(RoomUser user, boolean join) {
        // The notice has no text and is stamped with the local clock in milliseconds, so it sorts
        // among messages by when this client saw the join or leave.
        this(user, null, System.currentTimeMillis(), true, 1, join);
    }

    private ChatMessage(RoomUser user, String message, long time, boolean system, int type, boolean join) {
        this.user = user;
        this.message = message;
        this.time = time;
        this.system = system;
        this.type = type;
        this.join = join;
    }

    public RoomUser getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public boolean isSystem() {
        return system;
    }

    public int getType() {
        return type;
    }

    public boolean isJoin() {
        return join;
    }

    public int getBanState() {
        return banState;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public boolean isTranslated() {
        return translated;
    }

    public void setTranslated(boolean translated) {
        this.translated = translated;
    }

    @Override
    public int compareTo(ChatMessage other) {
        // Long.compare avoids the overflow that subtracting two long times could cause; two rows
        // with the same millisecond compare equal, so a stable sort keeps their list order.
        return Long.compare(time, other.time);
    }
}
