/*
 * Shows one toast at a time using the application context. Each show cancels the previous toast,
 * then builds either a text toast or one wrapping customView, and places it with the static
 * gravity and offsets. yOffset is 64dp converted to pixels and rounded by adding 0.5: density 3.0
 * gives 192.5, which is stored as 192. AppUtils.init must run before this class loads.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ToastUtils {
    public static Toast toast;

    /**
     * 可通过该静态变量设置 Gravity
     */
    public static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    /**
     * 位置 x 坐标的偏移量
     */
    public static int xOffset = 0;

    /**
     * 位置 y 坐标的偏移量
     */
    public static int yOffset = (int) (64 * AppUtils.getAppContext().getResources().getDisplayMetrics().density + 0.5);

    @SuppressLint("StaticFieldLeak")
    public static View customView;

    public static Handler handler = new Handler(Looper.getMainLooper());

    //region Preset duration toasts.
    public static void showLong(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showShortRes(int resId) {
        showResource(resId, Toast.LENGTH_SHORT);
    }

    public static void showLongRes(int resId) {
        showResource(resId, Toast.LENGTH_LONG);
    }
    //endregion

    //region Resource toast.
    public static void showResource(int resId, int duration) {
        // getText is converted to a plain String, so any styling spans in the resource are
        // dropped.
        CharSequence text = AppUtils.getAppContext().getResources().getText(resId).toString();
        showToast(text, duration);
    }
    //endregion

    //region Common methods.
    /**
     * 根据文本和显示时长去显示 Toast<br/>
     * 设置了 customView 时显示该 View
     *
     * @param text           显示 Toast 的文本
     * @param duration       显示 Toast 的时长
     */
    public static void showToast(CharSequence text, int duration) {
        // Cancelling first keeps at most one toast from this class on screen.
        cancel();

        // With customView set, the text is ignored and only the duration applies.
        if (customView != null) {
            toast = new Toast(AppUtils.getAppContext());
            toast.setView(customView);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(AppUtils.getAppContext(), text, duration);
        }

        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();

    }
    //endregion

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
