/*
 * Keeps the movie's drawing pad the size of its video surface: each surfaceChanged passes the new
 * width and height to the fragment's video paint with mode 3. Creating or destroying the surface
 * does nothing.
 */
package app.classroom.ui;

import android.view.SurfaceHolder;

/**
 * The movie's drawing pad takes the size of the movie's surface.
 */
public class SurfaceHolderCallback implements SurfaceHolder.Callback {
    public final MoviePlayerFragment fragment;

    public SurfaceHolderCallback(MoviePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // While the video paint is null, the size is not stored anywhere, so it only takes effect
        // on a later surfaceChanged.
        if (MoviePlayerFragment.getVideoPaint(fragment) != null) {
            MoviePlayerFragment.getVideoPaint(fragment).setPadSizeAndMode(3, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
