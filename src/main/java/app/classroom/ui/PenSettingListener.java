/*
 * Receives pen type, color and width changes from the pen tool popup. Each value is written both
 * to the whiteboard config singleton and to the matching static field in GlobalToolsType, so
 * either store holds the current pen settings.
 */
package app.classroom.ui;

import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.common.ToolsPenType;
import com.classroomsdk.manage.WhiteBoradConfig;
import c.i.tools.PenToolPopup.PenListener;

public class PenSettingListener implements PenListener {

    public final ToolbarPanel toolbar;

    public PenSettingListener(ToolbarPanel toolbarPanel) {
        this.toolbar = toolbarPanel;
    }

    @Override
    public void onPenChanged(ToolsPenType toolsPenType) {
        WhiteBoradConfig.getsInstance().setmToolsPenType(toolsPenType);
        GlobalToolsType.global_pentype = toolsPenType;
    }

    @Override
    public void onColorChanged(int color) {
        WhiteBoradConfig.getsInstance().setmToolsPenColor(color);
        GlobalToolsType.global_pencolor = color;
    }

    @Override
    public void onWidthChanged(int width) {
        // The config stores the width as a progress value, while the global field stores it as the
        // pen size. Both get the same integer.
        WhiteBoradConfig.getsInstance().setmToolsPenProgress(width);
        GlobalToolsType.global_pensize = width;
    }
}
