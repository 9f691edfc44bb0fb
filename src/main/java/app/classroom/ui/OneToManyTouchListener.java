/*
 * Sets the activity's touchOutside flag to whether a touch fell outside the video view of the tile
 * at this index. It returns false so the event is not consumed and still reaches other handlers.
 */
package app.classroom.ui;

import android.view.MotionEvent;
import android.view.View;

import app.classroom.util.CommonUtils;

import com.zalnotra.ui.OneToManyActivity;

public class OneToManyTouchListener implements View.OnTouchListener {

    public final OneToManyActivity activity;
    public final int index;

    public OneToManyTouchListener(OneToManyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.touchOutside = !CommonUtils.isTouchInside(motionEvent,
                OneToManyActivity.getVideoItems(activity).get(index).videoView);
        return false;
    }
}
