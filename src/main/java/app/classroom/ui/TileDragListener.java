/*
 * Moves a strip tile by rewriting its RelativeLayout margins as the finger moves. On release it
 * marks the tile's ExchangeVideoItem as shown and moved, lays the tiles out again and sends the
 * layout to the room. offsetX, offsetY and dragging hold the state of one gesture: ACTION_DOWN
 * sets them and later events read them. Returning false until a drag begins lets the view's own
 * click and long-press handling see the touch.
 */
package app.classroom.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.talkcloud.room.TKRoomManager;
import com.zalnotra.ui.OneToManyActivity;

import app.classroom.manager.MultiUserManager;
import app.classroom.ui.model.ExchangeVideoItem;
import app.classroom.room.RoomConfig;

/**
 * The teacher drags the strip tile at index out onto the whiteboard (while class is on and no tile
 * is the main video): the tile stays where it is dropped and the room keeps its place. A touch that
 * does not move is a click.
 */
public class TileDragListener implements View.OnTouchListener {
    public final OneToManyActivity activity;
    public final int index;
    float offsetX, offsetY;
    boolean dragging;

    public TileDragListener(OneToManyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A non-zero role, a class not yet started or a set main video makes every event return
        // false, so the tile then behaves as a plain view.
        if (TKRoomManager.getInstance().getMySelf().role != 0 || !RoomConfig.classStarted || activity.mainPeerId != null) {
            return false;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The distance between the finger and the tile's top-left corner, so the tile
                // keeps the point it was grabbed by. Example: a finger at raw x 300 on a tile with
                // leftMargin 250 gives offsetX 50.
                offsetX = event.getRawX() - params.leftMargin;
                offsetY = event.getRawY() - params.topMargin;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                int left = (int) (event.getRawX() - offsetX), top = (int) (event.getRawY() - offsetY);
                // Until the finger travels the system touch slop away from the tile's current
                // position, moves are ignored, so a small jitter still counts as a tap. Example:
                // with a slop of 16 px, a move to left 260, top 0 from margins 250, 0 is 10 px and
                // is ignored.
                if (!dragging && Math.hypot(left - params.leftMargin, top - params.topMargin) < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    return false;
                }
                dragging = true;
                // Keeps the tile inside the video area: each margin stays between 0 and the area
                // size minus the tile size. Example: an area 1000 wide, a tile 200 wide and left
                // 900 give leftMargin 800. A tile wider than the area makes min negative, and max
                // holds the margin at 0.
                params.leftMargin = Math.max(0, Math.min(left, activity.binding.videoAreaWidth - v.getWidth()));
                params.topMargin = Math.max(0, Math.min(top, activity.binding.videoAreaHeight - v.getHeight()));
                v.setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Clears the pressed state and any pending long press, so the drag's release is
                // not also taken as a long press or left drawn as pressed.
                v.setPressed(false);
                v.cancelLongPress();
                ExchangeVideoItem item = OneToManyActivity.getVideoItems(activity).get(index);
                item.isShown = true;
                item.isMoved = true;
                // The peer id is added only once, so a tile dragged a second time is not listed
                // twice.
                if (!OneToManyActivity.getShownPeerIds(activity).contains(item.peerId)) {
                    OneToManyActivity.getShownPeerIds(activity).add(item.peerId);
                }
                activity.refreshVideoLayout();
                // Sent after the local relayout, with the whole item list and the video area's
                // current width and height.
                MultiUserManager.getInstance().sendLayout(OneToManyActivity.getVideoItems(activity), activity.binding.videoAreaWidth, activity.binding.videoAreaHeight);
                return true;
            default:
                // Other actions, such as ACTION_CANCEL, are consumed only while a drag is on.
                // Cancel does not reset dragging, but the next ACTION_DOWN clears it.
                return dragging;
        }
    }
}
