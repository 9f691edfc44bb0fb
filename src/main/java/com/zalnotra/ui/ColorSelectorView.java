/*
 * Builds one square swatch per entry in COLORS and tags each with its colour value. A tap copies
 * that tag into selectedColor, fades every other swatch through refresh, then tells the listener,
 * if one is set.
 */
package com.zalnotra.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of colour swatches for the tool popups: a tap selects one colour and reports it; the
 * selected swatch is shown full, the others faded.
 */
public class ColorSelectorView extends LinearLayout implements View.OnClickListener {
    public static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.rgb(156, 39, 176)};
    public int selectedColor = Color.RED;
    public ColorSelectResultListener listener;

    public interface ColorSelectResultListener {
        void onColorSelected(int color);
    }

    public ColorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp converted to pixels; at density 2.0 that is 48, with margins of 48 / 6 = 8.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 6, size / 6, size / 6, size / 6);
            addView(swatch, params);
        }
        // Shows the default red as selected before any tap.
        refresh();
    }

    public void setColorSelectResultListen(ColorSelectResultListener listener) {
        this.listener = listener;
    }

    /** Marks the selected swatch. */
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            // The boxed tag is compared by value; if selectedColor matches no entry, all swatches
            // stay faded, and setting the field directly needs a call here to show it.
            getChildAt(i).setAlpha(getChildAt(i).getTag().equals(selectedColor) ? 1f : 0.35f);
        }
    }

    @Override
    public void onClick(View swatch) {
        selectedColor = (Integer) swatch.getTag();
        refresh();
        if (listener != null) {
            listener.onColorSelected(selectedColor);
        }
    }
}
