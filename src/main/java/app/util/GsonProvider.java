package app.util;

public class GsonProvider {

    /**
     * Each call builds a new instance through GsonFactory. Nothing is cached.
     */
    public static c.j.b.k_2 getGson() {
        return GsonFactory.createGson();
    }
}
