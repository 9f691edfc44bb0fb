/*
 * Holds one floating view for the whole process, along with the screen size that limits dragging
 * it and the RelativeLayout params that FloatingDragListener reuses while it moves the view.
 * Dragging does nothing until setScreenSize has stored a nonzero width and height. setFloatingView
 * attaches the drag listener. alignBottomRight snaps the view to the bottom-right corner of its
 * parent. The static accessors take the manager as an argument so that the listener can read and
 * replace its fields.
 */
package app.classroom.control;

import android.view.View;
import android.widget.RelativeLayout;

public class FloatingViewManager {
    public static FloatingViewManager instance;
    public View floatingView;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public RelativeLayout.LayoutParams layoutParams = null;

    public static int getScreenWidth(FloatingViewManager manager) {
        return manager.screenWidth;
    }

    public static int getScreenHeight(FloatingViewManager manager) {
        return manager.screenHeight;
    }

    public static RelativeLayout.LayoutParams getLayoutParams(FloatingViewManager manager) {
        return manager.layoutParams;
    }

    public static RelativeLayout.LayoutParams setLayoutParams(FloatingViewManager manager, RelativeLayout.LayoutParams params) {
        manager.layoutParams = params;
        return params;
    }

    /**
     * The instance is created on the first call; the second null check inside the lock stops two
     * threads that both saw null from creating two managers.
     */
    public static FloatingViewManager getInstance() {
        if (null == instance) {
            synchronized (FloatingViewManager.class) {
                if (null == instance) instance = new FloatingViewManager();
            }
        }

        return instance;
    }

    public void setScreenSize(int width, int height) {
        // Arguments come as width then height; both must be nonzero before FloatingDragListener
        // moves anything.
        screenHeight = height;
        screenWidth = width;
    }

    public void setFloatingView(View view) {
        floatingView = view;
        // Passing null only clears the field; any view set earlier keeps its listener.
        if (floatingView != null) floatingView.setOnTouchListener(new FloatingDragListener(this, floatingView));
    }

    public void alignBottomRight() {
        if (floatingView == null) return;
        // Fresh params are built here and the stored drag params are left as they were, so the
        // next drag move puts the stored params back on the view.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        floatingView.setLayoutParams(lp);
    }
}
