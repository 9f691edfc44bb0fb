/*
 * Shows a 200 dp seek bar in a popup that sets the eraser size. Each progress change, whether from
 * the user or from code, is passed on as progress + 8 to the listener, if one is set.
 */
package app.classroom.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

/**
 * Popup of the eraser: its size 8 to 100 (progress + 8, as the pen popup's width). Changes go to
 * the EraserListener, which may be null.
 */
public class EraserToolPopup implements SeekBar.OnSeekBarChangeListener {
    public final PopupWindow popupWindow;
    public final SeekBar sizeSeekBar;
    public EraserListener listener;

    public interface EraserListener {
        void onEraserSizeChanged(int size);
    }

    public EraserToolPopup(Context context) {
        sizeSeekBar = new SeekBar(context);
        // Progress runs from 0 to 92, so the size runs from 8 to 100. Progress 22 gives the
        // starting size of 30.
        sizeSeekBar.setMax(100 - 8);
        sizeSeekBar.setProgress(30 - 8);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        int width = (int) (200 * context.getResources().getDisplayMetrics().density);
        // Measuring here lets showEraserPopup use the measured size before the popup has ever been
        // shown.
        sizeSeekBar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(sizeSeekBar, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
    }

    public void setEraserListener(EraserListener listener) {
        this.listener = listener;
    }

    /** Left of the anchor and centred on it, as the shape popup. */
    public void showEraserPopup(View anchor, int height) {
        // The x offset moves the popup left by its own width plus half of (height − anchor width).
        // For a 400 px bar, height 80 and a 60 px anchor, that is −410. The y offset lifts it by
        // half its height plus half the anchor's, centring it on the anchor.
        popupWindow.showAsDropDown(anchor, -(sizeSeekBar.getMeasuredWidth() + (height - anchor.getWidth()) / 2),
                -(sizeSeekBar.getMeasuredHeight() / 2 + anchor.getHeight() / 2));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onEraserSizeChanged(progress + 8);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
