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
        // Calls k and then l before dismissing the popup.
        OneToOneActivity.k(activity);
        OneToOneActivity.l(activity);
        OneToOneActivity.p(activity).dismiss();
    }
}
