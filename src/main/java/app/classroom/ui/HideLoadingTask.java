package app.classroom.ui;

import android.view.View;

/**
 * Hides the movie's loading layer.
 */
public class HideLoadingTask implements Runnable {
    public final MoviePlayerFragment fragment;

    public HideLoadingTask(MoviePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MoviePlayerFragment.getLoadingLayout(fragment).setVisibility(View.GONE);
    }
}
