/*
 * Turns seek bar progress into a pen width by adding 8, so progress 0 gives 8 and progress 92
 * gives 100. It sends the width to the owner's PenListener when one is set.
 */
package c.i.tools;

import android.widget.SeekBar;

public class PenWidthListener implements SeekBar.OnSeekBarChangeListener{
    public final PenToolPopup owner;

    public PenWidthListener(PenToolPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(
            SeekBar seekBar, int progress, boolean fromUser) {
        // Only progress changes store the width in the shared static field. Touch start and stop
        // report the same value without storing it.
        PenToolPopup.penWidth = seekBar.getProgress() + 8;
        if (PenToolPopup.getListener(owner) != null) {
            PenToolPopup.getListener(owner).onWidthChanged(PenToolPopup.penWidth);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (PenToolPopup.getListener(owner) != null) {
            PenToolPopup.getListener(owner).onWidthChanged(seekBar.getProgress() + 8);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PenToolPopup.getListener(owner) != null) {
            PenToolPopup.getListener(owner).onWidthChanged(seekBar.getProgress() + 8);
        }
    }
}
