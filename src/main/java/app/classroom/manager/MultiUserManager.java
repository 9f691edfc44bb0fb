package app.classroom.manager;

import android.widget.RelativeLayout;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.classroom.ui.model.ExchangeVideoItem;

/**
 * The one-to-many room's tiles dragged out of the strip, kept by the room: one saved "VideoDrag"
 * message per tile, its place as fractions of the video area; and the room's tools opened from the
 * tools menu.
 */
public class MultiUserManager {
    private static final MultiUserManager instance = new MultiUserManager();

    public static MultiUserManager getInstance() {
        return instance;
    }

    /** The user's tile is back in the strip: the room forgets its place. */
    public void resetUserPosition(String peerId) {
        TKRoomManager.getInstance().delMsg("VideoDrag", "VideoDrag_" + peerId, "__all", null);
    }

    /** Sends the place of each tile out of the strip. */
    public void sendLayout(List<ExchangeVideoItem> items, int areaWidth, int areaHeight) {
        for (ExchangeVideoItem item : items) {
            if (!item.isShown) {
                continue;
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item.videoView.getLayoutParams();
            try {
                JSONObject data = new JSONObject().put("userId", item.peerId)
                        .put("left", (double) params.leftMargin / areaWidth).put("top", (double) params.topMargin / areaHeight);
                TKRoomManager.getInstance().pubMsg("VideoDrag", "VideoDrag_" + item.peerId, "__all", data.toString(), true, "ClassBegin", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Tools menu: each tool opens for the whole room as a saved message.

    public void openAnswerTool() {
        openTool("Question");
    }

    public void openTimerTool() {
        openTool("Timer");
    }

    public void openResponderTool() {
        openTool("Responder");
    }

    public void openWhiteboardTool() {
        openTool("SmallWhiteboard");
    }

    private void openTool(String name) {
        TKRoomManager.getInstance().pubMsg(name, name, "__all", "{}", true, null, null);
    }
}
