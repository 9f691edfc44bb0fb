// Stand-in for the LoadingDialog library (not served), on Android's Dialog: a spinner with a text.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    public enum Speed { SPEED_ONE, SPEED_TWO }

    public final Dialog dialog;
    public final TextView text;
    public Speed speed = Speed.SPEED_ONE;
    public int repeatCount;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        text = new TextView(context);
        layout.addView(text);
        dialog.setContentView(layout);
    }

    /** setLoadingText */
    public LoadingDialog b(String loadingText) {
        text.setText(loadingText);
        return this;
    }

    /** setInterceptBack: true keeps the dialog open on back. */
    public LoadingDialog a(boolean interceptBack) {
        dialog.setCancelable(!interceptBack);
        return this;
    }

    /** setLoadSpeed */
    public LoadingDialog a(Speed speed) {
        this.speed = speed;
        return this;
    }

    /** setRepeatCount */
    public LoadingDialog c(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /** show */
    public void g() {
        dialog.show();
    }

    /** close */
    public void a() {
        dialog.dismiss();
    }
}
