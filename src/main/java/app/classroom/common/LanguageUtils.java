package app.classroom.common;

import android.text.TextUtils;
import android.view.View;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Checks of the room's options (its properties in the room service).
 */
public class LanguageUtils {
    /** The class ends and the room is left at the room's end time. */
    public static boolean isAutoEndEnabled() {
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        return room != null && room.optBoolean("autoend");
    }

    // Chat and tools: the room's options, and the app's language.

    /** The app shows Japanese: the chat's translate icon is the Chinese-Japanese one. */
    public static boolean isJapanese() {
        return "ja".equals(Locale.getDefault().getLanguage());
    }

    /** The chat stays when the class ends. */
    public static boolean isMessageListKept() {
        return option("keepchat");
    }

    public static boolean isAnswerToolEnabled() {
        return option("answertool");
    }

    public static boolean isTurntableEnabled() {
        return option("turntable");
    }

    public static boolean isTimerEnabled() {
        return option("timer");
    }

    public static boolean isResponderEnabled() {
        return option("responder");
    }

    public static boolean isWhiteboardEnabled() {
        return option("smallboard");
    }

    private static boolean option(String name) {
        JSONObject room = TKRoomManager.getInstance().getRoomProperties();
        return room != null && room.optBoolean(name);
    }

    /** This client teaches (role 0). */
    public static boolean isTeacher() {
        return TKRoomManager.getInstance().getMySelf().role == 0;
    }

    /** The app shows a right-to-left language: video tiles are ordered for it. */
    public static boolean isRightToLeft() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
