/*
 * Toggles a video row's item menu on click, using the activity's shown flag to choose between
 * hiding and showing it.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToOneActivity;
import app.classroom.ui.video.VideoItem;

public class PopupItemClickListener implements View.OnClickListener {
    public final OneToOneActivity activity;
    public final VideoItem row;
    public final int yOffset;

    public PopupItemClickListener(OneToOneActivity activity, VideoItem row, int yOffset) {
        this.activity = activity;
        this.row = row;
        this.yOffset = yOffset;
    }

    @Override
    public void onClick(View v) {
        if (OneToOneActivity.isItemMenuShown(activity)) {
            OneToOneActivity.hideItemMenu(activity, this.row, 300L);
        } else {
            // The menu is shown 40 above the stored offset. For example, a yOffset of 200 gives
            // 160.
            OneToOneActivity.showItemMenu(activity, this.row, this.yOffset - 40);
        }
        // The flag flips only after the call, so the branch above is chosen from the old state.
        OneToOneActivity.setItemMenuShown(activity, !OneToOneActivity.isItemMenuShown(activity));
    }
}
