/*
 * Handles a button in the one-to-many room's user popup. Both steps go through OneToManyActivity's
 * static helpers, so the activity must already hold its user popup.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToManyActivity;

public class PutAllBackClickListener implements View.OnClickListener {

    public final OneToManyActivity activity;

    public PutAllBackClickListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then puts every tile back into the strip.
        OneToManyActivity.getUserPopup(activity).dismiss();
        OneToManyActivity.putAllBack(activity);
    }
}
