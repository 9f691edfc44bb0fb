package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToOneActivity;

/**
 * Begin class button of the one-to-one room: begins the class; the button rests a second.
 */
public class OneToOneBeginClassListener implements View.OnClickListener {
    public final OneToOneActivity activity;

    public OneToOneBeginClassListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        v.postDelayed(new ButtonEnabler(this), 1000L);
        activity.beginClass();
    }
}
