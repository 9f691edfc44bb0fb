/*
 * Records on the owning chat panel whether each touch lands inside the watched view, then returns
 * false so the touch still reaches normal handling.
 */
package app.classroom.control;

import android.view.MotionEvent;
import android.view.View;

import app.classroom.util.CommonUtils;

public class ChatPopupTouchListener implements View.OnTouchListener{

    public final ChatPanel owner;
    public final View touchedView;

    public ChatPopupTouchListener(ChatPanel owner, View touchedView) {
        this.owner = owner;
        this.touchedView = touchedView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        owner.touchInside = CommonUtils.isTouchInside(motionEvent,touchedView);
        return false;
    }
}
