package app.classroom.ui;

import android.view.View;

/**
 * A room button that does its action and stays disabled for a second, until its enable task runs,
 * so that a double tap acts once.
 */
public class ThrottledClickListener implements View.OnClickListener {
    public final View.OnClickListener action;
    public final Runnable enableTask;

    public ThrottledClickListener(View.OnClickListener action, Runnable enableTask) {
        this.action = action;
        this.enableTask = enableTask;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        v.postDelayed(enableTask, 1000L);
        action.onClick(v);
    }
}
