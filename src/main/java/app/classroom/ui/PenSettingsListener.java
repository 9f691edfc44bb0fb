/*
 * Relays pen changes from the settings panel to the pen pad of the given MediaPanel, values
 * unchanged: width goes through setToolsPenProgress and color through setToolsPenColor.
 */
package app.classroom.ui;

import app.classroom.tools.PenSettingsPanel;

/**
 * Function: 画笔参数监听器外部类
 */
public class PenSettingsListener implements PenSettingsPanel.OnPenChangeListener {
    public final MediaPanel host;

    public PenSettingsListener(MediaPanel host) {
        this.host = host;
    }

    @Override
    public void onPenProgressChanged(int penWidth) {
        MediaPanel.getPenPad(host).setToolsPenProgress(penWidth);
    }

    @Override
    public void onPenColorChanged(int penColor) {
        MediaPanel.getPenPad(host).setToolsPenColor(penColor);
    }
}
