/*
 * Forwards each color picked in the pen popup's selector to the owner's PenListener as
 * onColorChanged, and does nothing while no listener is set.
 */
package c.i.tools;

import com.zalnotra.ui.ColorSelectorView;

public class PenColorListener implements ColorSelectorView.ColorSelectResultListener {
    public final PenToolPopup owner;

    public PenColorListener(PenToolPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int color) {
        if (PenToolPopup.getListener(owner) != null) {
            PenToolPopup.getListener(owner).onColorChanged(color);
        }
    }
}
