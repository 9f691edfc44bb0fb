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

    public LoadingDialog setLoadingText(String loadingText) {
        text.setText(loadingText);
        return this;
    }

    /** true keeps the dialog open on back. */
    public LoadingDialog setInterceptBack(boolean interceptBack) {
        dialog.setCancelable(!interceptBack);
        return this;
    }

    /**
     * Only stored: this stub has no loading animation for the speed or the repeat count below to
     * drive, as the library's dialog does.
     */
    public LoadingDialog setLoadSpeed(Speed speed) {
        this.speed = speed;
        return this;
    }

    public LoadingDialog setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
