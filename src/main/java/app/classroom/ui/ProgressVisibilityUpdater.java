/*
 * Shows or hides the document progress view and always sets the content to the opposite
 * visibility. A request to show becomes a hide when isProgressBlocked is true, so a blocked
 * activity ends with the content visible.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToOneActivity;

public class ProgressVisibilityUpdater implements Runnable {
    public final OneToOneActivity activity;
    public final boolean visible;

    public ProgressVisibilityUpdater(OneToOneActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Nothing changes if the progress view is null.
        if (activity.binding.docProgressView != null) {
            if (visible && !OneToOneActivity.isProgressBlocked(activity)) {
                activity.binding.docProgressView.setVisibility(View.VISIBLE);
                OneToOneActivity.setContentVisibility(activity, View.GONE);
            } else {
                activity.binding.docProgressView.setVisibility(View.GONE);
                OneToOneActivity.setContentVisibility(activity, View.VISIBLE);
            }
        }
    }
}
