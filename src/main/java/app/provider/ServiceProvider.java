/*
 * Supplies a Gson TypeAdapterFactory through create(), which returns a new h.a.a.a_2.
 */
package app.provider;

import com.google.gson.TypeAdapterFactory;

public abstract class ServiceProvider implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new h.a.a.a_2();
    }
}
