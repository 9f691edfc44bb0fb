/*
 * A Runnable tied to one media panel that the seek and frame handlers cancel.
 */
package app.classroom.ui;

public class IdleRunnable implements Runnable {
    public final MediaPanel panel;

    public IdleRunnable(MediaPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
    }
}
