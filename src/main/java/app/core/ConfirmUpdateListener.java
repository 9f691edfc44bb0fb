/*
 * OK listener for the update prompt: it closes the prompt and opens the download dialog, which in
 * turn starts the background download.
 */
package app.core;

import android.content.DialogInterface;

public class ConfirmUpdateListener implements DialogInterface.OnClickListener {
    public final AppUpdater updater;

    public ConfirmUpdateListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updater.showDownloadDialog();
    }
}
