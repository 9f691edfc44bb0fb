/*
 * Forwards each eraser width reported by the eraser settings panel, unchanged, to the eraser pad
 * of the given MediaPanel.
 */
package app.classroom.ui;

import app.classroom.tools.EraserSettingsPanel;

/**
 * Function: 橡皮擦粗细监听器外部类
 */
public class EraserWidthListener implements EraserSettingsPanel.OnEraserChangeListener {
    public final MediaPanel host;

    public EraserWidthListener(MediaPanel host) {
        this.host = host;
    }

    @Override
    public void onEraserWidthChanged(int eraserProgress) {
        MediaPanel.getEraserPad(host).setToolsEraserWidth(eraserProgress);
    }
}
