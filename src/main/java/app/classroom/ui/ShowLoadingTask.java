/*
 * Makes the movie fragment's loading layout visible through the fragment's static accessor. It
 * changes a view, so it has to run on the UI thread.
 */
package app.classroom.ui;

import android.view.View;

/**
 * Shows the movie's loading layer.
 */
public class ShowLoadingTask implements Runnable {
    public final MoviePlayerFragment fragment;

    public ShowLoadingTask(MoviePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MoviePlayerFragment.getLoadingLayout(fragment).setVisibility(View.VISIBLE);
    }
}
