package app.classroom.ui;

import com.zalnotra.ui.OneToManyActivity;

/**
 * Lays the one-to-many room's tiles out again, posted once its video area has its new size.
 */
public class VideoLayoutTask implements Runnable {
    public final OneToManyActivity activity;

    public VideoLayoutTask(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshVideoLayout();
    }
}
