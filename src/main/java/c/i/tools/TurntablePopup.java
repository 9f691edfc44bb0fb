package c.i.tools;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mytalk.online.R;
import com.talkcloud.room.TKRoomManager;

/**
 * The turntable tool: a wheel over the room screen. Opened or closed with publish, it opens or closes
 * for the whole room ("Turntable" message); closing the one opened so closes it for the room too, and
 * gives the tools menu its entry back.
 */
public class TurntablePopup implements PopupWindow.OnDismissListener {
    private static TurntablePopup instance;
    public Activity activity;
    public PopupWindow popupWindow;
    public boolean published;

    public static synchronized TurntablePopup getInstance() {
        if (instance == null) {
            instance = new TurntablePopup();
        }
        return instance;
    }

    /** The room screen it shows over. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        popupWindow = null;
        published = false;
    }

    public void show(boolean show, boolean publish) {
        if (show && (popupWindow == null || !popupWindow.isShowing())) {
            popupWindow = new PopupWindow(activity.getLayoutInflater().inflate(R.layout.tk_layout_turntable, null),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(this);
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else if (!show && popupWindow != null) {
            popupWindow.dismiss();
        }
        if (publish && show) {
            published = true;
            TKRoomManager.getInstance().pubMsg("Turntable", "Turntable", "__all", "{}", true, null, null);
        }
    }

    @Override
    public void onDismiss() {
        ToolsPopupWindow.getInstance().uncheckZhuanpan();
        if (published) {
            published = false;
            TKRoomManager.getInstance().delMsg("Turntable", "Turntable", "__all", null);
        }
    }
}
