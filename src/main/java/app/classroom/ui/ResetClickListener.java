package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToOneActivity;

public class ResetClickListener implements View.OnClickListener {

    public final OneToOneActivity activity;

    public ResetClickListener(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stops the spotlight and lays the videos out again before dismissing the popup.
        OneToOneActivity.stopSpotlight(activity);
        OneToOneActivity.clearSpotlight(activity);
        OneToOneActivity.getUserPopup(activity).dismiss();
    }
}
