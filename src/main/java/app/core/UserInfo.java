/*
 * Keeps the signed-in user's data in the private "UserInfo" preferences and mirrors it in a shared
 * singleton. save writes the login fields, load copies every stored field into the singleton, and
 * clear removes them all. isLoggedIn reads the store directly, so it sees a save even before load
 * runs. The login activity class is kept here too, for code that has to send the user back to sign
 * in.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfo {
    /**
     * Set through setLoginClass; WebViewClientImpl starts this class after clearing the
     * preferences on logout.
     */
    public static Class loginClass;

    public static void setLoginClass(Class login) {
        loginClass = login;
    }

    public static UserInfo instance = new UserInfo();

    public String token;
    public String userName;
    public String domain;
    public String email;
    public String url;
    public String urlMobile;
    public int userId;
    public int alertTime;

    /**
     * The user counts as signed out if the token is empty or the user id is 0, which are the
     * defaults for missing keys.
     */
    public static boolean isLoggedIn() {
        SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String token = preferences.getString("Token", "");
        int userId = preferences.getInt("UserId", 0);
        return !"".equals(token) && userId != 0;
    }

    /**
     * Missing keys load as empty strings or 0; only the user name is trimmed.
     */
    public void load() {
        SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        token = preferences.getString("Token", "");
        userName = preferences.getString("UserName", "").trim();
        email = preferences.getString("Email", "");
        domain = preferences.getString("Domain", "");
        url = preferences.getString("Url", "");
        urlMobile = preferences.getString("Url_Mobile", "");
        userId = preferences.getInt("UserId", 0);
        alertTime = preferences.getInt("AlertTime", 0);
    }

    public static UserInfo getInstance() {
        return instance;
    }

    /**
     * AlertTime is not written here, so an earlier value survives a new login; commit writes
     * synchronously before returning.
     */
    public static void save(String token, String userName, String email, String domain, String url, String urlMobile, int userId, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Token", token);
        editor.putString("UserName", userName);
        editor.putString("Email", email);
        editor.putString("Domain", domain);
        editor.putString("Url", url);
        editor.putString("Url_Mobile", urlMobile);
        editor.putInt("UserId", userId);
        editor.commit();
    }

    /**
     * Unlike save, this also removes AlertTime.
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("Token");
        editor.remove("UserName");
        editor.remove("Email");
        editor.remove("Domain");
        editor.remove("Url");
        editor.remove("Url_Mobile");
        editor.remove("UserId");
        editor.remove("AlertTime");
        editor.commit();
    }
}
