/*
 * Serves as the member list popup's touch interceptor. For each event it records in
 * popup.touchInside whether the touch falls on the anchor view, then returns false so the popup
 * still handles the touch.
 */
package app.classroom.control;

import android.view.MotionEvent;
import android.view.View;

import app.classroom.util.CommonUtils;

public class PopupTouchListener implements View.OnTouchListener {
    public final MemberListPopup popup;
    public final View anchor;

    public PopupTouchListener(MemberListPopup popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        popup.touchInside = CommonUtils.isTouchInside(event, anchor);
        return false;
    }
}
