/*
 * Wraps one named private SharedPreferences file. Strings are read directly and objects are stored
 * as Gson JSON strings. Every write goes through one shared editor and is applied asynchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public SpUtils(String name) {
        preferences = AppUtils.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        // All later puts reuse this same editor.
        editor = preferences.edit();
        editor.apply();
    }


    public String getString(String key, String defVal) {
        return preferences.getString(key, defVal);
    }

    public void putString(String key, String val) {
        editor.putString(key, val).apply();
    }


    public void putObject(String key, Object obj) {
        com.google.gson.Gson gson = GsonProvider.getGson();
        String json = gson.toJson(obj);
        editor.putString(key, json).apply();

    }

    public <T> T getObject(String key, Class<T> type) {
        com.google.gson.Gson gson = GsonProvider.getGson();
        String json = preferences.getString(key, "");
        // A missing key reads as "", and Gson returns null for empty input.
        return gson.fromJson(json, type);
    }
}
