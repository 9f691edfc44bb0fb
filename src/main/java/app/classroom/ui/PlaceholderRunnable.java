/*
 * A Runnable tied to one media panel; running it changes no state.
 */
package app.classroom.ui;

public class PlaceholderRunnable implements Runnable {
    public final MediaPanel panel;

    public PlaceholderRunnable(MediaPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
    }
}
