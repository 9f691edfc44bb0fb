package app.classroom.control;

import android.view.View;

/**
 * The room's course library button: opens the library over two thirds of the whiteboard area
 * (parent), or closes it when open.
 */
public class CourseLibraryClickListener implements View.OnClickListener {
    public final CoursePopup popup;
    public final View parent;

    public CourseLibraryClickListener(CoursePopup popup, View parent) {
        this.popup = popup;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (popup.popupWindow != null && popup.popupWindow.isShowing()) {
            popup.dismiss();
        } else {
            popup.showPopup(parent, v, parent.getWidth() * 2 / 3, parent.getHeight() * 2 / 3);
        }
    }
}
