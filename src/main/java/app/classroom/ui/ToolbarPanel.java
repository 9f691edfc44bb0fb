/*
 * Builds the whiteboard toolbar from the activity's views, attaches one ToolbarClickListener to
 * all seven clickable views and gives each tool popup its own settings listener holding this
 * panel. select is where the active tool changes: it repaints all five icons, lets only mouse or
 * pen show as selected, and writes the type to the panel, WhiteBoradConfig and GlobalToolsType so
 * the three agree. mouseMode is kept apart from toolsType and follows it only when refreshTools or
 * setMouseMode is called. The static accessors let other listener classes reach the panel's views,
 * popups and state.
 */
package app.classroom.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.common.ToolsType;
import com.classroomsdk.manage.SharePadMgr;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.mytalk.online.R;

import app.classroom.tools.EraserToolPopup;
import app.classroom.tools.FontToolPopup;
import c.i.tools.PenToolPopup;
import c.i.tools.ShapeToolPopup;

/**
 * The whiteboard's tool bar in a room: mouse, pen, text, shape and eraser (ToolbarClickListener),
 * each tool's popup with its listener, and the fold arrow. The mouse is selected at first.
 */
public class ToolbarPanel {
    public final Views views;
    public final PenToolPopup penPopup;
    public final FontToolPopup fontPopup;
    public final ShapeToolPopup shapePopup;
    public final EraserToolPopup eraserPopup;
    public ToolsType toolsType;
    /**
     * Starts true. Other classes read and change it only through isExpanded and setExpanded.
     */
    public boolean expanded = true;
    /** True while the mouse is the tool: nothing draws. */
    public boolean mouseMode;

    public ToolbarPanel(Activity activity) {
        views = new Views(activity);
        penPopup = new PenToolPopup(activity, true, true, Color.RED);
        penPopup.setListener(new PenSettingListener(this));
        fontPopup = new FontToolPopup(activity);
        fontPopup.setFontSettingCallback(new FontSettingListener(this));
        shapePopup = new ShapeToolPopup(activity);
        shapePopup.setListener(new ToolsFormSettings(this));
        eraserPopup = new EraserToolPopup(activity);
        eraserPopup.setEraserListener(new EraserSizeListener(this));
        // A single listener instance handles all seven views, including the fold arrow and
        // toolsTop.
        ToolbarClickListener click = new ToolbarClickListener(this);
        for (View v : new View[]{views.mouseIcon, views.penIcon, views.textIcon, views.shapeIcon, views.eraserIcon, views.topArrow, views.toolsTop}) {
            v.setOnClickListener(click);
        }
        SharePadMgr.getInstance().setSelectMouseListener(new MouseSelectListener(this));
        // Views must be found before this call, because select sets their images. Selecting the
        // mouse and then setting mouseMode leaves toolsType, the config and mouseMode all in the
        // mouse state when construction ends.
        selectMouseTool(this);
        setMouseMode(true);
    }

    /** Selects the mouse or the pen: its icon alone highlighted, its type in the config and GlobalToolsType. */
    public void select(ToolsType type) {
        // ToolsType.defaule stands for the mouse here. Any type other than defaule and pen is
        // still stored, but leaves all five icons unselected.
        views.mouseIcon.setImageResource(type == ToolsType.defaule ? R.drawable.tk_tools_mouse_selected : R.drawable.tk_tools_mouse_default);
        views.penIcon.setImageResource(type == ToolsType.pen ? R.drawable.tk_tools_pen_selected : R.drawable.tk_tools_pen_default);
        views.textIcon.setImageResource(R.drawable.tk_tools_text_default);
        views.shapeIcon.setImageResource(R.drawable.tk_tools_juxing_default);
        views.eraserIcon.setImageResource(R.drawable.tk_tools_xiangpi_default);
        toolsType = type;
        WhiteBoradConfig.getsInstance().setToolsType(type);
        GlobalToolsType.global_type = type;
        // Only the pen also makes the whiteboard's top layer visible and stops hiding drawing.
        // Selecting the mouse does not undo these two settings.
        if (type == ToolsType.pen) {
            WhiteBoradConfig.getsInstance().setVisibilityTop(true);
            WhiteBoradConfig.getsInstance().setHideDraw(false);
        }
    }

    public void setMouseMode(boolean mouse) {
        mouseMode = mouse;
    }

    /** Brings the mouse mode in line with the selected tool. */
    public void refreshTools() {
        // Example: after select(ToolsType.pen), refreshTools sets mouseMode to false; after
        // selectMouseTool it sets it to true.
        setMouseMode(toolsType == ToolsType.defaule);
    }

    public static void selectMouseTool(ToolbarPanel panel) {
        panel.select(ToolsType.defaule);
    }

    public static void selectPenTool(ToolbarPanel panel) {
        panel.select(ToolsType.pen);
    }

    public static Views getViews(ToolbarPanel panel) {
        return panel.views;
    }

    public static PenToolPopup getPenPopup(ToolbarPanel panel) {
        return panel.penPopup;
    }

    /** The whiteboard area, handed to the pen popup with its anchor. */
    public static View getPenPopupOption(ToolbarPanel panel) {
        // The parent of the toolbar container, cast to View. getPanelHeight reads its height,
        // which is 0 before layout.
        return (View) panel.views.toolsContainer.getParent();
    }

    public static FontToolPopup getFontPopup(ToolbarPanel panel) {
        return panel.fontPopup;
    }

    public static ShapeToolPopup getShapePopup(ToolbarPanel panel) {
        return panel.shapePopup;
    }

    public static EraserToolPopup getEraserPopup(ToolbarPanel panel) {
        return panel.eraserPopup;
    }

    public static ToolsType getToolsType(ToolbarPanel panel) {
        return panel.toolsType;
    }

    /**
     * Writes only the panel field. Unlike select, it leaves WhiteBoradConfig, GlobalToolsType and
     * the icons unchanged.
     */
    public static void setToolsType(ToolbarPanel panel, ToolsType type) {
        panel.toolsType = type;
    }

    public static boolean isExpanded(ToolbarPanel panel) {
        return panel.expanded;
    }

    public static void setExpanded(ToolbarPanel panel, boolean expanded) {
        panel.expanded = expanded;
    }

    /** The height of the whiteboard area the bar stands in. */
    public static int getPanelHeight(ToolbarPanel panel) {
        return getPenPopupOption(panel).getHeight();
    }

    /** The bar's views (layout tk_layout_whiteboard). */
    public static class Views {
        public final ImageView mouseIcon, penIcon, textIcon, shapeIcon, eraserIcon, topArrow;
        public final View toolsContainer, toolGroup, toolGroupLine, toolsTop;

        /**
         * Looks each view up by id in the activity's current layout. An id missing there leaves
         * its field null, and the constructor's setOnClickListener or select's setImageResource
         * then throws for that view.
         */
        Views(Activity activity) {
            mouseIcon = activity.findViewById(R.id.tool_default);
            penIcon = activity.findViewById(R.id.tools_pen);
            textIcon = activity.findViewById(R.id.tools_font);
            shapeIcon = activity.findViewById(R.id.tools_form);
            eraserIcon = activity.findViewById(R.id.tools_eraser);
            topArrow = activity.findViewById(R.id.iv_top_arrows);
            toolsTop = activity.findViewById(R.id.tools_top);
            toolsContainer = activity.findViewById(R.id.wb_tools);
            toolGroup = activity.findViewById(R.id.wb_tool_group);
            toolGroupLine = activity.findViewById(R.id.wb_tool_line);
        }
    }
}
