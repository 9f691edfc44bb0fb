/*
 * Dialog button listener for the web activity; a click only dismisses the dialog and changes no
 * activity state.
 */
package app.web;

import android.content.DialogInterface;

import com.main.edudemo2.web.WebActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public final WebActivity activity;

    public DismissClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
