/*
 * Records on the one-to-many activity whether each touch falls outside the anchor view, as judged
 * by CommonUtils.isTouchInside, without handling the touch itself.
 */
package app.classroom.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zalnotra.ui.OneToManyActivity;
import app.classroom.util.CommonUtils;

public class OutsideTouchListener implements View.OnTouchListener {
    public final OneToManyActivity activity;
    public final View anchor;

    public OutsideTouchListener(OneToManyActivity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.touchOutside = !CommonUtils.isTouchInside(event, this.anchor);
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
