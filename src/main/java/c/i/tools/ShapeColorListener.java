/*
 * Forwards each color picked in the shape popup's selector to the owner's ShapeListener, and does
 * nothing while no listener is set.
 */
package c.i.tools;

import com.zalnotra.ui.ColorSelectorView;

public class ShapeColorListener implements ColorSelectorView.ColorSelectResultListener {
    public final ShapeToolPopup owner;

    public ShapeColorListener(ShapeToolPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int color) {
        if (owner.listener != null) {
            owner.listener.onColorChanged(color);
        }
    }
}
