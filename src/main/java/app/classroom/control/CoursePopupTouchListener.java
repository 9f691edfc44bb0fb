package app.classroom.control;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches outside the course library close it, except on the button that opened it (touchView):
 * that button's own click closes it, so the touch does not close and reopen it.
 */
public class CoursePopupTouchListener implements View.OnTouchListener {
    public final CoursePopup popup;
    public final View touchView;

    public CoursePopupTouchListener(CoursePopup popup, View touchView) {
        this.popup = popup;
        this.touchView = touchView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
            return false;
        }
        Rect bounds = new Rect();
        touchView.getGlobalVisibleRect(bounds);
        return bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
