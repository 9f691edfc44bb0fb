package app.classroom.tools;

import android.content.Context;

import com.classroomsdk.common.ToolsPenType;

import c.i.tools.PenToolPopup;

/**
 * The pen settings of the drawing on a shared video: the pen popup without its pen types; the colour
 * and the width go to the OnPenChangeListener.
 */
public class PenSettingsPanel extends PenToolPopup implements PenToolPopup.PenListener {
    public interface OnPenChangeListener {
        void onPenProgressChanged(int penWidth);

        void onPenColorChanged(int penColor);
    }

    public final OnPenChangeListener onPenChangeListener;

    public PenSettingsPanel(Context context, int color, OnPenChangeListener onPenChangeListener) {
        super(context, false, false, color);
        this.onPenChangeListener = onPenChangeListener;
        setListener(this);
    }

    @Override
    public void onPenChanged(ToolsPenType penType) {
    }

    @Override
    public void onColorChanged(int color) {
        onPenChangeListener.onPenColorChanged(color);
    }

    @Override
    public void onWidthChanged(int width) {
        onPenChangeListener.onPenProgressChanged(width);
    }
}
