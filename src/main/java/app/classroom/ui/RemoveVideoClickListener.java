package app.classroom.ui;

import android.view.View;

import app.classroom.manager.MultiUserManager;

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
        OneToManyActivity.getUserPopup(activity).dismiss();
        OneToManyActivity.getVideoItems(activity).get(index).isShown = false;

        // Removes the item's peerId from the shown ids only when it is present.
        if (OneToManyActivity.getShownPeerIds(activity).contains(OneToManyActivity.getVideoItems(activity).get(index).peerId)) {
            OneToManyActivity.getShownPeerIds(activity).remove(OneToManyActivity.getVideoItems(activity).get(index).peerId);
        }

        // Reset its place if moved
        if (OneToManyActivity.getVideoItems(activity).get(index).isMoved) {
            OneToManyActivity.getVideoItems(activity).get(index).isMoved = false;
            // The item's flag is cleared before resetUserPosition is called.
            MultiUserManager.getInstance().resetUserPosition(OneToManyActivity.getVideoItems(activity).get(index).peerId);
        }

        // Update layout
        activity.refreshVideoLayout();
        // The layout is rebuilt after all item changes, so sendLayout sees the hidden item.
        MultiUserManager.getInstance().sendLayout(OneToManyActivity.getVideoItems(activity), activity.binding.videoAreaWidth,
                activity.binding.videoAreaHeight);
    }
}
