package app.classroom.control;

import android.widget.PopupWindow;

/**
 * The member list closed by a touch outside it: its dismiss callback runs, unless the touch was on the
 * anchor (the member button), whose own click handles it.
 */
public class MemberListDismissListener implements PopupWindow.OnDismissListener {
    public final MemberListPopup popup;

    public MemberListDismissListener(MemberListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (!popup.touchInside && MemberListPopup.getDismissCallback(popup) != null) {
            MemberListPopup.getDismissCallback(popup).onDismiss();
        }
    }
}
