/*
 * On click, stops and then clears the spotlight on the OneToOneActivity given at construction,
 * then dismisses its user popup, in that order.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToOneActivity;

/**
 * Function: 点击后执行两项活动操作并关闭弹窗
 */
public class ClearStateClickListener implements View.OnClickListener {
    public final OneToOneActivity activity;

    public ClearStateClickListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OneToOneActivity.stopSpotlight(activity);
        OneToOneActivity.clearSpotlight(activity);
        OneToOneActivity.getUserPopup(activity).dismiss();
    }
}
