package app.core;

import k.G;
import k.I;

public class HttpHelper {
    public static final G client = new G();

    public static void request(String url, k.g_2 callback) {
        I.a_2 builder = new I.a_2();
        builder.b();
        builder.b(url);
        I httpRequest = builder.a();
        client.a(httpRequest).a(callback);
    }
}
