/*
 * Receives shape-tool changes for form type, colour and width. Each callback stores the value in
 * the whiteboard config singleton and copies it to the matching static field in GlobalToolsType,
 * so later reads from either place agree.
 */
package app.classroom.ui;

import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.common.ToolsFormType;
import com.classroomsdk.manage.WhiteBoradConfig;
import c.i.tools.ShapeToolPopup.ShapeListener;

public class ToolsFormSettings implements ShapeListener{
    public final ToolbarPanel owner;
    public ToolsFormSettings(ToolbarPanel owner) { this.owner = owner; }

    @Override
    public void onFormChanged(ToolsFormType toolsFormType) {
        WhiteBoradConfig.getsInstance().setmToolsFormType(toolsFormType);
        GlobalToolsType.global_formtype = toolsFormType;
    }

    @Override
    public void onColorChanged(int mColor) {
        WhiteBoradConfig.getsInstance().setmToolsFormColor(mColor);
        GlobalToolsType.global_formcolor = mColor;
    }

    @Override
    public void onWidthChanged(int mFormWidth) {
        WhiteBoradConfig.getsInstance().setmToolsFormWidth(mFormWidth);
        GlobalToolsType.global_formsize = mFormWidth;
    }
}
