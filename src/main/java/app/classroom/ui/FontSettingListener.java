/*
 * Receives font choices from the font tool popup. Each value is written both to the whiteboard
 * config singleton and to the matching static field in GlobalToolsType.
 */
package app.classroom.ui;

import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.manage.WhiteBoradConfig;
import app.classroom.tools.FontToolPopup.FontSettingCallback;

public class FontSettingListener implements FontSettingCallback {

    public final ToolbarPanel toolbar;

    public FontSettingListener(ToolbarPanel toolbarPanel) {
        this.toolbar = toolbarPanel;
    }

    @Override
    public void onFontSizeChanged(int fontSize) {
        // Both stores get the same value, so code that reads either one sees the current size.
        WhiteBoradConfig.getsInstance().setmToolsFontSize(fontSize);
        GlobalToolsType.global_fontsize = fontSize;
    }

    @Override
    public void onFontColorChanged(int fontColor) {
        WhiteBoradConfig.getsInstance().setmToolsFontColor(fontColor);
        GlobalToolsType.global_fontcolor = fontColor;
    }
}
