package app.classroom.ui;

import android.view.View;

import c.i.tools.ToolsPopupWindow;

/**
 * The room's tools button: the tools menu opens at it.
 */
public class ToolsButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ToolsPopupWindow.getInstance().showAt(v);
    }
}
