/*
 * Handles eraser-size changes by writing the new size both into the whiteboard config singleton
 * and into the static global eraser size, so the two values match.
 */
package app.classroom.ui;

import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.manage.WhiteBoradConfig;
import app.classroom.tools.EraserToolPopup.EraserListener;

public class EraserSizeListener implements EraserListener {
    public final ToolbarPanel owner;
    public EraserSizeListener(ToolbarPanel owner) {
        this.owner = owner;
    }
    @Override
    public void onEraserSizeChanged(int size) {
        WhiteBoradConfig.getsInstance().setmToolsEraserWidth(size);
        GlobalToolsType.global_erasersize = size;
    }
}
