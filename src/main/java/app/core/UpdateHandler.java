/*
 * Receives the download thread's messages on the thread that created it: message 1 copies the
 * updater's progress percentage to its progress bar, message 2 opens the package installer, and
 * other codes are ignored.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

public class UpdateHandler extends Handler {
    public final AppUpdater updater;

    public UpdateHandler(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 正在下载
            case 1:
                // 设置进度条
                AppUpdater.getProgressBar(updater).setProgress(AppUpdater.getProgress(updater));
                break;
            case 2:
                // 下载完成
                AppUpdater.installApk(updater);
                break;
            default:
                break;
        }
    }
}
