package app.provider;

import c.j.b.y;

public abstract class ServiceProvider implements y {
    /**
     * Builds a new h.a.a.a_2 on every call; no instance is cached here.
     */
    public static y create() {
        return new h.a.a.a_2();
    }
}
