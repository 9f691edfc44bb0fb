// Stand-in for an unidentified library that the app initialises with its Application and never
// reads back: it keeps the application.
package m.c;

import android.app.Application;

public class a_2 {
    public static Application application;

    public static void a(Application app) {
        application = app;
    }
}
