/*
 * Returns a newly built Gson from GsonFactory on every call; nothing is cached.
 */
package app.util;

public class GsonProvider {

    public static com.google.gson.Gson getGson() {
        return GsonFactory.createGson();
    }
}
