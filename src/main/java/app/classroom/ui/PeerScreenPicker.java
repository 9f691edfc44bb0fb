package app.classroom.ui;

import android.widget.PopupWindow;

/**
 * Shows participants on the room's peer screens (RoomSession's peer entries); its picker comes
 * with the participant controls. Released when the room is left.
 */
public class PeerScreenPicker {
    public PopupWindow popup;

    public void release() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
