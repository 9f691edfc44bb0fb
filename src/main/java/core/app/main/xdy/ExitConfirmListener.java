/*
 * Dialog button handler that finishes its XdyWebActivity on a click, whichever button it is set
 * on; the dialog argument is not used.
 */
package core.app.main.xdy;

import android.content.DialogInterface;

import com.main.edudemo2.xdy.XdyWebActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final XdyWebActivity activity;

    public ExitConfirmListener(XdyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
