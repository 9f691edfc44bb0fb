/*
 * Sets the activity's touchOutside flag to whether a touch landed outside the student's video
 * view. It returns false so the event is not consumed.
 */
package app.classroom.ui;

import android.view.MotionEvent;
import android.view.View;

import app.classroom.util.CommonUtils;

import com.zalnotra.ui.OneToOneActivity;

public class OneToOneTouchListener implements View.OnTouchListener {

    public final OneToOneActivity activity;

    public OneToOneTouchListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.touchOutside = !CommonUtils.isTouchInside(motionEvent,
                OneToOneActivity.getStudentVideo(activity).videoView);
        return false;
    }
}
