/*
 * Follows the shared pad's mouse-selection events: selecting switches the toolbar to the mouse
 * tool, and deselecting goes back to the pen tool.
 */
package app.classroom.ui;

import com.classroomsdk.manage.SharePadMgr;

public class MouseSelectListener implements SharePadMgr.SelectMouseListener {

    public final ToolbarPanel toolbar;

    public MouseSelectListener(ToolbarPanel toolbarPanel) {

        this.toolbar = toolbarPanel;
    }

    @Override
    public void selectMouse(boolean select) {
        if (select) {
            ToolbarPanel.selectMouseTool(toolbar);
        } else {
            // Only the pen path calls refreshTools, right after switching tools.
            ToolbarPanel.selectPenTool(toolbar);
            toolbar.refreshTools();
        }
    }
}
