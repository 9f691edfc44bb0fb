/*
 * Moves a view so that its centre follows the finger, by rewriting its RelativeLayout margins on
 * each move event. The screen size and the margin params are both read from the
 * FloatingViewManager that owns this listener. A move is applied only if the whole view would stay
 * inside that screen size. The params object is created on the first move and reused for every
 * later one.
 */
package app.classroom.control;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class FloatingDragListener implements View.OnTouchListener {
    public final FloatingViewManager owner;
    public final View view;

    public FloatingDragListener(FloatingViewManager owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A zero size means setScreenSize has not been called yet, so the touch is not consumed
        // and the view is not dragged.
        if (FloatingViewManager.getScreenWidth(owner) == 0 || FloatingViewManager.getScreenHeight(owner) == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN is what makes the view receive the MOVE events of the same
                // gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // only move while the whole view stays on screen
                if (event.getRawX() - view.getWidth() / 2 >= 0 && event.getRawX() + view.getWidth() / 2 <= FloatingViewManager.getScreenWidth(owner) &&
                        event.getRawY() - view.getHeight() / 2 >= 0 && event.getRawY() + view.getHeight() / 2 <= FloatingViewManager.getScreenHeight(owner)) {
                    if (FloatingViewManager.getLayoutParams(owner) == null) FloatingViewManager.setLayoutParams(owner, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    // Right and bottom margins are cleared so that only the left and top margins
                    // place the view.
                    FloatingViewManager.getLayoutParams(owner).rightMargin = 0;
                    FloatingViewManager.getLayoutParams(owner).bottomMargin = 0;
                    // Example: raw x 300 and a view width of 100 give leftMargin 250; the halving
                    // uses integer division.
                    FloatingViewManager.getLayoutParams(owner).leftMargin =
                        (int) (event.getRawX() - view.getWidth() / 2);
                    FloatingViewManager.getLayoutParams(owner).topMargin =
                        (int) (event.getRawY() - view.getHeight() / 2);
                    view.setLayoutParams(FloatingViewManager.getLayoutParams(owner));
                }
                break;
            default:
                break;
        }
        return false;
    }
}
