/*
 * Keeps the eraser pad and pen pad of a MediaPanel sized to its drawing surface. On each size
 * change, the new width and height go to both pads with mode 3. Creating or destroying the surface
 * needs no work here.
 */
package app.classroom.ui;

import android.view.SurfaceHolder;

/**
 * Function: 画板Surface生命周期回调外部类
 */
public class PadSurfaceCallback implements SurfaceHolder.Callback {
    public final MediaPanel host;

    public PadSurfaceCallback(MediaPanel host) {
        this.host = host;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        MediaPanel.getEraserPad(host).setPadSizeAndMode(3, width, height);
        MediaPanel.getPenPad(host).setPadSizeAndMode(3, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
