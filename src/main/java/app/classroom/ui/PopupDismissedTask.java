package app.classroom.ui;

import com.zalnotra.ui.OneToOneActivity;

/**
 * Runs a moment after the one-to-one user popup closed: its menu counts as hidden again.
 */
public class PopupDismissedTask implements Runnable {
    public final PopupDismissListener owner;

    public PopupDismissedTask(PopupDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        OneToOneActivity.setItemMenuShown(owner.activity, false);
    }
}
