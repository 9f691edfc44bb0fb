package app.util;

import app.provider.ServiceProvider;

public class GsonFactory {

    public static c.j.b.k_2 createGson() {
        // A new builder and instance on every call, with ServiceProvider.create() registered each
        // time.
        c.j.b.l_2 builder = new c.j.b.l_2();
        builder.a(ServiceProvider.create());
        return builder.a();
    }
}
