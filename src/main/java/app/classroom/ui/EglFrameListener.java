/*
 * Runs on each frame the renderer reports, posting a HideVideoRunnable to the activity's UI
 * thread, where it hides the placeholder, cancels the idle task and stops rendering.
 */
package app.classroom.ui;

import android.graphics.Bitmap;

import org.tkwebrtc.EglRenderer;

/**
 * Listen on video frame.
 */
public class EglFrameListener implements EglRenderer.FrameListener {
    public final MediaPanel panel;

    public EglFrameListener(MediaPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFrame(Bitmap bitmap) {
        panel.getActivity().runOnUiThread(new HideVideoRunnable(this));
    }
}
