/*
 * Takes a user's video off the shared video area when the popup's remove action is clicked. It
 * clears the item's shown and moved flags, drops its peer id from the activity's shown set,
 * redraws the local layout, and sends the new layout through MultiUserManager.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToManyActivity;

import app.classroom.manager.MultiUserManager;

public class RemoveUserClickListener implements View.OnClickListener {

    public final OneToManyActivity activity;
    public final int position;

    public RemoveUserClickListener(OneToManyActivity activity, int position) {

        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed before anything else happens. position must still index the
        // activity's video item list, otherwise get throws.
        OneToManyActivity.getUserPopup(activity).dismiss();
        OneToManyActivity.getVideoItems(activity).get(position).isShown = false;
        // The contains check makes removing an id that is not listed do nothing.
        if (OneToManyActivity.getShownPeerIds(activity).contains(OneToManyActivity.getVideoItems(activity).get(position).peerId)) {
            OneToManyActivity.getShownPeerIds(activity).remove(OneToManyActivity.getVideoItems(activity).get(position).peerId);
        }
        // A video the user dragged elsewhere also has its saved position reset, so it returns to
        // the default place if shown again.
        if (OneToManyActivity.getVideoItems(activity).get(position).isMoved) {
            OneToManyActivity.getVideoItems(activity).get(position).isMoved = false;
            MultiUserManager.getInstance().resetUserPosition(OneToManyActivity.getVideoItems(activity).get(position).peerId);
        }
        // The local layout is refreshed first, then the item list and the area size are sent to
        // the other peers.
        activity.refreshVideoLayout();
        MultiUserManager.getInstance().sendLayout(OneToManyActivity.getVideoItems(activity), activity.binding.videoAreaWidth, activity.binding.videoAreaHeight);
    }

}
