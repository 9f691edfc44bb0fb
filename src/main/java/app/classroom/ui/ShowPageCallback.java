/*
 * Receives whiteboard page callbacks and moves the work onto the UI thread by posting runnables
 * through the holder's context. That context must be an Activity for the cast to succeed.
 */
package app.classroom.ui;

import android.app.Activity;

import com.classroomsdk.bean.ShowPageBean;
import com.classroomsdk.interfaces.ShowPageInterface;

public class ShowPageCallback implements ShowPageInterface {
    public final WhiteboardPageHolder pageView;

    public ShowPageCallback(WhiteboardPageHolder pageView) {
        this.pageView = pageView;
    }

    @Override
    public synchronized void SetShowPage(final ShowPageBean bean) {
        // A null bean is dropped, so the page controls keep their last state.
        if (bean != null) {
            ((Activity) WhiteboardPageHolder.getContext(pageView)).runOnUiThread(new ShowPageUpdateRunnable(this, bean));
        }
    }

    @Override
    public void setViewState() {
        ((Activity) WhiteboardPageHolder.getContext(pageView)).runOnUiThread(new PageNextButtonRunnable(this));
    }
}
