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

    /** This client teaches (role 0). */
    public static boolean isTeacher() {
        return TKRoomManager.getInstance().getMySelf().role == 0;
    }

    /** The app shows a right-to-left language: video tiles are ordered for it. */
    public static boolean isRightToLeft() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
