/*
 * Shows or clears the panel's whiteboard view. It acts only when the tag is VideoWhiteboard and
 * the whiteboard view exists.
 */
package app.classroom.ui;

import android.view.View;

public class WhiteboardVisibilityRunnable implements Runnable {

    public final MediaPanel panel;
    public final boolean visible;
    public final String tag;

    public WhiteboardVisibilityRunnable(MediaPanel panel, boolean visible, String tag) {
        this.panel = panel;
        this.visible = visible;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (visible) {
            if (tag.equals("VideoWhiteboard") && MediaPanel.getWhiteboardView(panel) != null) {
                // Takes the surface view out of the on-top and media-overlay layers before the
                // whiteboard is shown, so the video surface is not drawn above it.
                if (MediaPanel.getSurfaceView(panel) != null) {
                    MediaPanel.getSurfaceView(panel).setZOrderMediaOverlay(false);
                    MediaPanel.getSurfaceView(panel).setZOrderOnTop(false);
                }
                MediaPanel.getWhiteboardView(panel).setVisibility(View.VISIBLE);
            }

        } else {
            // On hiding, the view's visibility is left unchanged and only clearPab is called.
            if (tag.equals("VideoWhiteboard") && MediaPanel.getWhiteboardView(panel) != null) {
                MediaPanel.getWhiteboardView(panel).clearPab();
            }
        }
    }
}
