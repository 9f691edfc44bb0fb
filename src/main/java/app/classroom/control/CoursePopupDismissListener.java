package app.classroom.control;

import android.widget.PopupWindow;

/**
 * The course library closed: it opens on the documents tab next time.
 */
public class CoursePopupDismissListener implements PopupWindow.OnDismissListener {
    public final CoursePopup popup;

    public CoursePopupDismissListener(CoursePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.switchTab(true);
    }
}
