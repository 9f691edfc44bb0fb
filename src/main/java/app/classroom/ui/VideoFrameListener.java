package app.classroom.ui;

import android.graphics.Bitmap;

import org.tkwebrtc.EglRenderer;

/**
 * The movie's first frame hides its loading layer (hideLoading posts to the UI thread).
 */
public class VideoFrameListener implements EglRenderer.FrameListener {
    public final MoviePlayerFragment fragment;

    public VideoFrameListener(MoviePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFrame(Bitmap frame) {
        fragment.hideLoading();
    }
}
