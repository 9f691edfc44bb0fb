/*
 * Button listener for the download dialog that closes it and raises the updater's cancelled flag,
 * which ends DownloadTask's read loop after the current chunk.
 */
package app.core;

import android.content.DialogInterface;

public class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final AppUpdater updater;

    public CancelDownloadListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUpdater.setCancelled(updater, true);
    }
}
