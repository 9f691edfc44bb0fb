/*
 * Dialog button handler that only dismisses its dialog; the XdyWebActivity it keeps is not
 * touched, so that page stays open.
 */
package core.app.main.xdy;

import android.content.DialogInterface;

import com.main.edudemo2.xdy.XdyWebActivity;

public class ExitCancelListener implements DialogInterface.OnClickListener {
    public final XdyWebActivity activity;

    public ExitCancelListener(XdyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
