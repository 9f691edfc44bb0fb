/*
 * Turns two clicks within 300 ms into a retry request by sending message 2 to the activity's
 * retryHandler.
 */
package app.web;

import android.view.View;

import com.main.edudemo2.web.WebActivity;

public class DoubleClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public DoubleClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.previousClickTime = activity.lastClickTime;
        activity.lastClickTime = System.currentTimeMillis();
        // For example, clicks at 1000 and 1200 ms differ by 200 and fire; both times are then
        // zeroed, so a third quick click starts a new pair instead of firing again.
        if (activity.lastClickTime - activity.previousClickTime < 300) {//连击事件
            activity.lastClickTime = 0;
            activity.previousClickTime = 0;
            activity.retryHandler.sendEmptyMessage(2);
        }
    }
}
