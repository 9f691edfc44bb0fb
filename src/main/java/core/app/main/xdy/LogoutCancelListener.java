/*
 * Dialog button handler for XdyWebActivity2 that only dismisses its dialog and leaves the activity
 * it keeps open.
 */
package core.app.main.xdy;

import android.content.DialogInterface;

import com.main.edudemo2.xdy.XdyWebActivity2;

public class LogoutCancelListener implements DialogInterface.OnClickListener {
    public final XdyWebActivity2 activity;

    public LogoutCancelListener(XdyWebActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
