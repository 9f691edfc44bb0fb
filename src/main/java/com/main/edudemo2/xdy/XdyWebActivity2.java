/*
 * Class screen built on XdyClassActivity that reacts to page messages and guards exit. js2Native
 * finishes the activity on "quit" and ignores "refresh" and any other id. The back key always
 * opens a logout confirmation, whose buttons are handled by LogoutConfirmListener and
 * LogoutCancelListener.
 */
package com.main.edudemo2.xdy;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import core.app.main.xdy.LogoutCancelListener;
import core.app.main.xdy.LogoutConfirmListener;

import com.main.edudemo2.R;
import com.pritalio.libclass.activities.XdyClassActivity;

import me.jessyan.autosize.internal.CancelAdapt;

public class XdyWebActivity2 extends XdyClassActivity implements CancelAdapt {

    public AlertDialog logoutDialog = null;
    public AlertDialog exitDialog = null;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void js2Native(String msgId, String jsonStr) {
        Log.e("mssageId:", msgId);
        switch (msgId) {
            case "refresh":
                break;
            case "quit":
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the base class never handles it; other keys fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLogoutDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showLogoutDialog() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.remind);
            dialog.setMessage(R.string.logouts);
            dialog.setPositiveButton(R.string.sure, new LogoutConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new LogoutCancelListener(this));
            // Each back press builds a new dialog and replaces the stored reference; a touch
            // outside dismisses it.
            logoutDialog = dialog.create();
            logoutDialog.setCanceledOnTouchOutside(true);
            logoutDialog.show();
        } catch (Exception ignored) {
        }
    }
}
