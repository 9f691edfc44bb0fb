/*
 * Drives an in-app APK update through a prompt dialog, a download dialog with a progress bar, a
 * background download thread and the package installer. The prompt's OK button leads to
 * showDownloadDialog, which builds the progress dialog and then starts a thread running
 * DownloadTask. That task writes to apkPath and posts messages to the UpdateHandler created in the
 * constructor, which moves the bar and finally calls openInstaller. The download thread and the
 * dialog listeners share the progress and cancelled fields, and reach them through the static
 * accessors at the end.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.main.edudemo2.R;

import java.io.File;

public class AppUpdater {
    /**
     * Computed when the class is first loaded, so AppContext must already be able to supply an
     * Application; every download overwrites this same file.
     */
    public static final String downloadDir = AppContext.getApplication().getFilesDir() + "/qqeng/";
    public static final String apkPath = downloadDir + "qqeng.apk";

    public int progress;
    public boolean cancelled = false;
    public Runnable downloadRunnable;
    public Thread downloadThread;
    public Handler handler;
    public Context context;
    public String apkUrl;
    public String message;
    public Dialog progressDialog;
    public Dialog promptDialog;
    public ProgressBar progressBar;

    /**
     * The handler is created on the calling thread, so the constructor needs a thread with a
     * Looper, normally the main thread; progress and install messages are then handled there.
     */
    public AppUpdater(Context context, String apkUrl, String message) {
        this.handler = new UpdateHandler(this);
        this.downloadRunnable = new DownloadTask(this);
        this.context = context;
        this.apkUrl = apkUrl;
        this.message = message;
    }

    /**
     * Each call starts a new thread running the same DownloadTask instance.
     */
    public final void startDownload() {
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    public final void openInstaller() {
        File apkFile = new File(apkPath);
        // Nothing happens if no file was downloaded.
        if (!apkFile.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // From Android N on, the installer gets a content URI from FileProvider with a read grant
        // instead of a file path; the authority must match a provider configured for the app, or
        // getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.qqeng.edudemo2.fileProvider", apkFile);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // the installer reads the app's own file: it and its folder are opened for reading alone
            apkFile.setReadable(true, false);
            apkFile.getParentFile().setExecutable(true, false);
            install.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        }
        context.startActivity(install);
    }


    public void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.download_package));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        // The bar is assigned before startDownload runs, because UpdateHandler's progress message
        // reads it.
        progressBar = view.findViewById(R.id.download_progress);
        builder.setView(view);
        // Cancel only raises the cancelled flag, and the download loop notices it after its
        // current write.
        builder.setNegativeButton("Cancel", new CancelDownloadListener(this));
        progressDialog = builder.create();
        progressDialog.show();

        startDownload();
    }

    public void showUpdatePrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.remind));
        builder.setMessage(message);
        // OK opens the download dialog and starts the download; Cancel only closes the prompt.
        builder.setPositiveButton("OK", new ConfirmUpdateListener(this));
        builder.setNegativeButton("Cancel", new DismissPromptListener(this));
        promptDialog = builder.create();
        promptDialog.show();
    }

    // Aliases
    public static String getDownloadDir() {
        return downloadDir;
    }

    public static String getApkPath() {
        return apkPath;
    }

    public static ProgressBar getProgressBar(AppUpdater updater) {
        return updater.progressBar;
    }

    public static Handler getHandler(AppUpdater updater) {
        return updater.handler;
    }

    public static boolean isCancelled(AppUpdater updater) {
        return updater.cancelled;
    }

    public static int setProgress(AppUpdater updater, int progress) {
        updater.progress = progress;
        return progress;
    }

    public static String getApkUrl(AppUpdater updater) {
        return updater.apkUrl;
    }

    public static int getProgress(AppUpdater updater) {
        return updater.progress;
    }

    public static void installApk(AppUpdater updater) {
        updater.openInstaller();
    }

    public static boolean setCancelled(AppUpdater updater, boolean cancelled) {
        updater.cancelled = cancelled;
        return cancelled;
    }

}
