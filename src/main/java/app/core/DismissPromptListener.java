/*
 * Cancel listener for the update prompt; it only closes the dialog and leaves the updater's state
 * untouched.
 */
package app.core;

import android.content.DialogInterface;

public class DismissPromptListener implements DialogInterface.OnClickListener {
    public final AppUpdater updater;

    public DismissPromptListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
