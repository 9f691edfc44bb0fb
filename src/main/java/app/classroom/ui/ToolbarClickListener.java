/*
 * Handles clicks on the whiteboard toolbar by view id. Mouse, pen, text, shape and eraser buttons
 * choose a tool, and the top button or arrow expands or collapses the toolbar. The text, shape and
 * eraser branches highlight their own icon, reset the others to their default icons, write the
 * tool type to the whiteboard config and GlobalToolsType, and open their popup. Most tool branches
 * also set the toolbar's mouse mode. Ids that match no branch are ignored.
 */
package app.classroom.ui;

import android.view.View;
import android.view.ViewGroup;

import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.common.ToolsType;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.zalnotra.R;

public class ToolbarClickListener implements View.OnClickListener {

    public final ToolbarPanel toolbar;

    public ToolbarClickListener(ToolbarPanel toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tool_default) {//选择鼠标
            ToolbarPanel.selectMouseTool(toolbar);
            // Mouse mode is switched on only by this branch.
            toolbar.setMouseMode(true);
        } else if (id == R.id.tools_pen) {
            // Without a pen popup the click does nothing, and mouse mode is not changed either.
            if (ToolbarPanel.getPenPopup(toolbar) != null) {
                ToolbarPanel.selectPenTool(toolbar);
                // The popup is placed against the pen icon, using the container width and the
                // toolbar's stored pen option.
                ToolbarPanel.getPenPopup(toolbar).showAt(ToolbarPanel.getViews(toolbar).penIcon, ToolbarPanel.getViews(toolbar).toolsContainer.getWidth(), ToolbarPanel.getPenPopupOption(toolbar));
                toolbar.setMouseMode(false);
            }
        } else if (id == R.id.tools_font) {
            if (ToolbarPanel.getFontPopup(toolbar) != null) {
                ToolbarPanel.getViews(toolbar).mouseIcon.setImageResource(R.drawable.tk_tools_mouse_default);
                ToolbarPanel.getViews(toolbar).penIcon.setImageResource(R.drawable.tk_tools_pen_default);
                ToolbarPanel.getViews(toolbar).textIcon.setImageResource(R.drawable.tk_tools_text_selected);
                ToolbarPanel.getViews(toolbar).shapeIcon.setImageResource(R.drawable.tk_tools_juxing_default);
                ToolbarPanel.getViews(toolbar).eraserIcon.setImageResource(R.drawable.tk_tools_xiangpi_default);
                // The tool type goes to ToolbarPanel first, and the config and global field then
                // read it back, so all three hold the same value.
                ToolbarPanel.setToolsType(toolbar, ToolsType.font);
                WhiteBoradConfig.getsInstance().setToolsType(ToolbarPanel.getToolsType(toolbar));
                GlobalToolsType.global_type = ToolbarPanel.getToolsType(toolbar);
                // Text and shape set visibility-top to true, while the eraser branch sets it to
                // false.
                WhiteBoradConfig.getsInstance().setVisibilityTop(true);
                WhiteBoradConfig.getsInstance().setHideDraw(false);
                ToolbarPanel.getFontPopup(toolbar).showPopup(ToolbarPanel.getViews(toolbar).textIcon, ToolbarPanel.getViews(toolbar).toolsContainer.getWidth());
            }
            // Unlike the pen branch, mouse mode turns off even when the font popup is null.
            toolbar.setMouseMode(false);
        } else if (id == R.id.tools_form) {
            if (ToolbarPanel.getShapePopup(toolbar) != null) {
                ToolbarPanel.getViews(toolbar).mouseIcon.setImageResource(R.drawable.tk_tools_mouse_default);
                ToolbarPanel.getViews(toolbar).penIcon.setImageResource(R.drawable.tk_tools_pen_default);
                ToolbarPanel.getViews(toolbar).textIcon.setImageResource(R.drawable.tk_tools_text_default);
                ToolbarPanel.getViews(toolbar).shapeIcon.setImageResource(R.drawable.tk_tools_juxing_selected);
                ToolbarPanel.getViews(toolbar).eraserIcon.setImageResource(R.drawable.tk_tools_xiangpi_default);
                ToolbarPanel.setToolsType(toolbar, ToolsType.form);
                WhiteBoradConfig.getsInstance().setToolsType(ToolbarPanel.getToolsType(toolbar));
                WhiteBoradConfig.getsInstance().setVisibilityTop(true);
                GlobalToolsType.global_type = ToolbarPanel.getToolsType(toolbar);
                WhiteBoradConfig.getsInstance().setHideDraw(false);
                ToolbarPanel.getShapePopup(toolbar).showAt(ToolbarPanel.getViews(toolbar).shapeIcon, ToolbarPanel.getViews(toolbar).toolsContainer.getWidth());
            }
            // Mouse mode also turns off here when the shape popup is null.
            toolbar.setMouseMode(false);
        } else if (id == R.id.tools_eraser) {
            if (ToolbarPanel.getEraserPopup(toolbar) != null) {
                ToolbarPanel.getViews(toolbar).mouseIcon.setImageResource(R.drawable.tk_tools_mouse_default);
                ToolbarPanel.getViews(toolbar).penIcon.setImageResource(R.drawable.tk_tools_pen_default);
                ToolbarPanel.getViews(toolbar).textIcon.setImageResource(R.drawable.tk_tools_text_default);
                ToolbarPanel.getViews(toolbar).shapeIcon.setImageResource(R.drawable.tk_tools_juxing_default);
                ToolbarPanel.getViews(toolbar).eraserIcon.setImageResource(R.drawable.tk_tools_xiangpi_selected);
                ToolbarPanel.setToolsType(toolbar, ToolsType.eraser);
                WhiteBoradConfig.getsInstance().setToolsType(ToolbarPanel.getToolsType(toolbar));
                WhiteBoradConfig.getsInstance().setVisibilityTop(false);
                GlobalToolsType.global_type = ToolbarPanel.getToolsType(toolbar);
                WhiteBoradConfig.getsInstance().setHideDraw(false);
                // The eraser popup uses its own show method, with the eraser icon as the anchor.
                ToolbarPanel.getEraserPopup(toolbar).showEraserPopup(ToolbarPanel.getViews(toolbar).eraserIcon, ToolbarPanel.getViews(toolbar).toolsContainer.getWidth());
            }
            // Mouse mode also turns off here when the eraser popup is null.
            toolbar.setMouseMode(false);
        } else if (id == R.id.iv_top_arrows || id == R.id.tools_top) {
            // The expanded flag is switched before the views change, so each click toggles between
            // the two branches.
            if (!ToolbarPanel.isExpanded(toolbar)) {
                ToolbarPanel.setExpanded(toolbar,true);
                ToolbarPanel.getViews(toolbar).toolGroup.setVisibility(View.VISIBLE);
                ToolbarPanel.getViews(toolbar).toolGroupLine.setVisibility(View.VISIBLE);
                ToolbarPanel.getViews(toolbar).topArrow.setImageResource(R.drawable.tk_tools_jiantou_top);
                ViewGroup.LayoutParams layoutParams = ToolbarPanel.getViews(toolbar).toolsContainer.getLayoutParams();
                // Expanded height is 80% of the panel height, and the width is 0.152 of that
                // height. A 1000-pixel panel gives 800 × 121, because the cast truncates 121.6.
                layoutParams.height = (int) (0.8* ToolbarPanel.getPanelHeight(toolbar));
                layoutParams.width = (int) (0.8* ToolbarPanel.getPanelHeight(toolbar) * 0.152);
                ToolbarPanel.getViews(toolbar).toolsContainer.setLayoutParams(layoutParams);
            } else {
                ToolbarPanel.setExpanded(toolbar, false);
                ToolbarPanel.getViews(toolbar).toolGroup.setVisibility(View.GONE);
                ToolbarPanel.getViews(toolbar).toolGroupLine.setVisibility(View.GONE);
                ToolbarPanel.getViews(toolbar).topArrow.setImageResource(R.drawable.tk_tools_jiantou_buttom);
                ViewGroup.LayoutParams layoutParams = ToolbarPanel.getViews(toolbar).toolsContainer.getLayoutParams();
                // collapsed: only the top button and the arrow remain visible
                layoutParams.height = ToolbarPanel.getViews(toolbar).toolsTop.getMeasuredHeight() + ToolbarPanel.getViews(toolbar).topArrow.getMeasuredHeight();
                // The width is the same in both states, so only the height changes.
                layoutParams.width = (int) (0.8* ToolbarPanel.getPanelHeight(toolbar) * 0.152);
                ToolbarPanel.getViews(toolbar).toolsContainer.setLayoutParams(layoutParams);
            }
        }
    }
}
