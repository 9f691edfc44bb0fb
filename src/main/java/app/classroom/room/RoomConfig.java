package app.classroom.room;

/**
 * State of the room being shown, shared by the room screens and their listeners.
 */
public class RoomConfig {
    /** True while class is on: the room holds the "ClassBegin" message. */
    public static boolean classStarted;

    // Participant controls: locks of the user popup and its camera row; the teacher's second panel icon.
    public static boolean isLocked, isVideoLocked, enabled;
}
