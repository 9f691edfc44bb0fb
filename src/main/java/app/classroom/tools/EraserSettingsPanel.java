package app.classroom.tools;

import android.content.Context;

/**
 * The eraser settings of the drawing on a shared video: the eraser popup; its size goes to the
 * OnEraserChangeListener.
 */
public class EraserSettingsPanel extends EraserToolPopup implements EraserToolPopup.EraserListener {
    public interface OnEraserChangeListener {
        void onEraserWidthChanged(int eraserProgress);
    }

    public final OnEraserChangeListener onEraserChangeListener;

    public EraserSettingsPanel(Context context, OnEraserChangeListener onEraserChangeListener) {
        super(context);
        this.onEraserChangeListener = onEraserChangeListener;
        setEraserListener(this);
    }

    @Override
    public void onEraserSizeChanged(int size) {
        onEraserChangeListener.onEraserWidthChanged(size);
    }
}
