/*
 * Builds a Gson instance with the adapter factory from ServiceProvider.create() registered.
 */
package app.util;

import app.provider.ServiceProvider;

public class GsonFactory {

    public static com.google.gson.Gson createGson() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.registerTypeAdapterFactory(ServiceProvider.create());
        return builder.create();
    }
}
