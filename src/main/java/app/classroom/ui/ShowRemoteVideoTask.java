package app.classroom.ui;

import android.view.View;

/**
 * The remote video (a shared screen) shows, named by its sharer, with the floating video where the
 * room allows it; or it goes, and the floating video with it.
 */
public class ShowRemoteVideoTask implements Runnable {
    public final MoviePlayerFragment fragment;
    public final boolean shown;
    public final String nickName;

    public ShowRemoteVideoTask(MoviePlayerFragment fragment, boolean shown, String nickName) {
        this.fragment = fragment;
        this.shown = shown;
        this.nickName = nickName;
    }

    @Override
    public void run() {
        if (MoviePlayerFragment.getMainRenderer(fragment) == null) {
            return;
        }
        MoviePlayerFragment.getMainRenderer(fragment).setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        MoviePlayerFragment.getMainRenderer(fragment).setContentDescription(nickName);
        if (shown) {
            fragment.showPlayingVideo();
        } else {
            fragment.hideFullscreenVideo();
        }
    }
}
