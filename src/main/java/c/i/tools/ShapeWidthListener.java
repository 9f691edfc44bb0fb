/*
 * Maps seek bar progress to a shape width of progress plus 8, so progress 10 gives 18. It reports
 * the width to the owner's ShapeListener when one is set.
 */
package c.i.tools;

import android.widget.SeekBar;

public class ShapeWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final ShapeToolPopup owner;

    public ShapeWidthListener(ShapeToolPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored in the static field that all ShapeToolPopup instances share. The touch callbacks
        // below only report the width.
        ShapeToolPopup.shapeWidth = seekBar.getProgress() + 8;
        if (owner.listener != null) {
            owner.listener.onWidthChanged(ShapeToolPopup.shapeWidth);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (owner.listener != null) {
            owner.listener.onWidthChanged(seekBar.getProgress() + 8);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (owner.listener != null) {
            owner.listener.onWidthChanged(seekBar.getProgress() + 8);
        }
    }
}
