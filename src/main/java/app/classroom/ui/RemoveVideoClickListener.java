package app.classroom.ui;

import android.view.View;

import app.classroom.manager.MultiUserManager;
import app.classroom.ui.model.ExchangeVideoItem;

import com.zalnotra.ui.OneToManyActivity;

public class RemoveVideoClickListener implements View.OnClickListener {

    public final OneToManyActivity activity;
    public final int index;

    public RemoveVideoClickListener(OneToManyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then marks the item at index hidden.
        OneToManyActivity.f(activity).dismiss();
        ((ExchangeVideoItem) OneToManyActivity.getVideoItems(activity).get(index)).isVisible = false;

        // Removes the item's doubleId from q only when it is present.
        if (OneToManyActivity.q(activity).contains(((ExchangeVideoItem) OneToManyActivity.getVideoItems(activity).get(index)).doubleId)) {
            OneToManyActivity.q(activity).remove(((ExchangeVideoItem) OneToManyActivity.getVideoItems(activity).get(index)).doubleId);
        }

        // Stop video if on
        if (((ExchangeVideoItem) OneToManyActivity.getVideoItems(activity).get(index)).isVideoOn) {
            ((ExchangeVideoItem) OneToManyActivity.getVideoItems(activity).get(index)).isVideoOn = false;
            // The item's flag is cleared before stopVideo is called.
            MultiUserManager.getInstance().stopVideo(((ExchangeVideoItem) OneToManyActivity.getVideoItems(activity).get(index)).doubleId);
        }

        // Update layout
        activity.F();
        // The layout is rebuilt after all item changes, so updateViews sees the hidden item.
        MultiUserManager.getInstance().updateViews(OneToManyActivity.getVideoItems(activity), activity.binding.videoAreaWidth,
                activity.binding.videoAreaHeight);
    }
}
