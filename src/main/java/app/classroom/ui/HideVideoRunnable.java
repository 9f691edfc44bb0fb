package app.classroom.ui;

import android.view.View;

/**
 * Task to hide the video placeholder after a frame is rendered.
 */
public class HideVideoRunnable implements Runnable {
    public final EglFrameListener owner;

    public HideVideoRunnable(EglFrameListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hide the placeholder after receiving a frame.
        MediaPanel.getPlaceholderView(owner.panel).setVisibility(View.GONE);
        // After hiding the placeholder, this cancels the idle task and then stops rendering.
        MediaPanel.getHandler(owner.panel).removeCallbacks(MediaPanel.getIdleRunnable(owner.panel));
        owner.panel.stopRendering();
    }
}
