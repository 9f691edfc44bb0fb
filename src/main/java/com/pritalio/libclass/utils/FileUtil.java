package com.pritalio.libclass.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static final String LOG_FILE_NAME = "rtc-engine.log";

    /**
     * The path the RTC engine writes its log to, in the app's own files (the external ones where
     * there are any).
     */
    public static String initializeLogFile(Context context) {
        File folder = context.getExternalFilesDir(null);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        folder.mkdirs();
        return new File(folder, LOG_FILE_NAME).getAbsolutePath();
    }
}
