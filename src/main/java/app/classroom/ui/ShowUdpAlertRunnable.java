/*
 * Shows an alert with the udp_alert string on the activity; unlike the firewall alert, it changes
 * no user property.
 */
package app.classroom.ui;

import com.zalnotra.R;
import com.zalnotra.ui.OneToManyActivity;

import app.classroom.util.CommonUtils;

public class ShowUdpAlertRunnable implements Runnable {
    public final OneToManyActivity activity;

    public ShowUdpAlertRunnable(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtils.showAlert(activity, activity.getString(R.string.udp_alert));
    }
}
