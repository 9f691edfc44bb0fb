/*
 * Opens the private shared-preferences store named xdy_class_engine, so every caller in this app
 * shares one store.
 */
package com.pritalio.libclass.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    public static final String PREF_NAME = "xdy_class_engine";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
