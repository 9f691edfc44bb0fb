package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToManyActivity;

/**
 * Begin class button of the one-to-many room: begins the class; the button rests a second.
 */
public class OneToManyBeginClassListener implements View.OnClickListener {
    public final OneToManyActivity activity;

    public OneToManyBeginClassListener(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        v.postDelayed(new EnableControlTask(this), 1000L);
        activity.beginClass();
    }
}
