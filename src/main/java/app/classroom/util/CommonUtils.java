package app.classroom.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dialogs of the room screens.
 */
public class CommonUtils {

    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }

    /** The touch falls within the view's bounds on the screen. */
    public static boolean isTouchInside(MotionEvent event, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = event.getRawX(), y = event.getRawY();
        return x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
    }

    /** A video file's type (its media shows in the media panel; others, audio, in the room's media bar). */
    public static boolean isMediaFile(String filetype) {
        return filetype != null && filetype.toLowerCase().matches("mp4|webm|mov|avi|flv|mkv");
    }

    /** A user property that holds true, as a Boolean or as its text. */
    public static boolean isTrue(Object value) {
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Asks first; OK hands the dialog to the listener, Cancel closes it. */
    public static void showConfirm(Context context, int titleId, int messageId, ConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(android.R.string.ok, new ConfirmClick(listener))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    static class ConfirmClick implements DialogInterface.OnClickListener {
        final ConfirmListener listener;

        ConfirmClick(ConfirmListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onConfirm((Dialog) dialog);
        }
    }
}
