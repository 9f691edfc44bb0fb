package app.classroom.listener;

import android.view.View;

/**
 * A click listener whose work is in onClick2.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onClick2(v);
    }

    public abstract void onClick2(View v);
}
