/*
 * Streams the APK from the updater's URL to its fixed file path on a background thread and reports
 * progress to the updater's handler. Each chunk read updates the percentage and posts message 1.
 * The end of the stream posts message 2, which makes the handler open the installer. Connection or
 * file errors are printed and end the task with no message.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask implements Runnable {
    public final AppUpdater updater;

    public DownloadTask(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(AppUpdater.getApkUrl(updater));

            HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.connect();

            int contentLength = httpUrlConnection.getContentLength();
            InputStream inputStream = httpUrlConnection.getInputStream();

            // 创建下载目录
            File dir = new File(AppUpdater.getDownloadDir());
            // mkdir makes only one folder level, which is enough because the app's files directory
            // is its parent.
            if (!dir.exists()) {
                dir.mkdir();
            }

            File apkFile = new File(AppUpdater.getApkPath());
            FileOutputStream outputStream = new FileOutputStream(apkFile);

            try {
                int readLen = 0;
                int progress = 0;
                byte[] buffer = new byte[1024];
                // 开始下载
                do {
                    readLen = inputStream.read(buffer);
                    progress += readLen;
                    // Percentage of contentLength read so far; for example, 1024 of 4096 bytes
                    // gives 25. Message 1 makes UpdateHandler move the bar.
                    AppUpdater.setProgress(updater, (int) (((float) progress / contentLength) * 100));
                    AppUpdater.getHandler(updater).sendEmptyMessage(1);
                    // read returns -1 at the end of the stream, which sends message 2 and ends the
                    // loop before any write.
                    if (readLen <= 0) {
                        // 下载完成
                        AppUpdater.getHandler(updater).sendEmptyMessage(2);
                        break;
                    }
                    // The cancelled flag is checked only after each write, so cancelling leaves a
                    // partial file and sends no message 2.
                    outputStream.write(buffer, 0, readLen);
                } while (!AppUpdater.isCancelled(updater));
            } finally {
                // Closes both streams and the connection whether the loop finished, was cancelled
                // or threw.
                outputStream.close();
                inputStream.close();
                httpUrlConnection.disconnect();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
