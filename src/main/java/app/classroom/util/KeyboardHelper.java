package app.classroom.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Whether the soft keyboard covers part of a screen: the visible part of its window is shorter than
 * the window by more than a quarter.
 */
public class KeyboardHelper {

    public interface KeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static boolean isKeyboardShowing(Context context) {
        View root = ((Activity) context).getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getHeight() - visible.height() > root.getHeight() / 4;
    }
}
