/*
 * On click, hides the grid, swaps the expanded icon for the collapsed one and brings the soft
 * keyboard back up on the chat input, undoing what ExpandGridClickListener does.
 */
package app.classroom.control;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.classroom.util.KeyboardUtil;

public class CollapseGridClickListener implements View.OnClickListener{

    public final ChatPanel owner;
    public final GridView gridView;
    public final ImageView collapsedIcon;
    public final ImageView expandedIcon;

    public CollapseGridClickListener(
            ChatPanel owner,
            GridView gridView,
            ImageView collapsedIcon,
            ImageView expandedIcon) {
        this.owner = owner;
        this.gridView = gridView;
        this.collapsedIcon = collapsedIcon;
        this.expandedIcon = expandedIcon;
    }

    @Override
    public void onClick(View view) {
        // ExpandGridClickListener calls setFocusable(false) on the input, which also clears focus
        // in touch mode. Setting focusable in touch mode to true turns focus back on, so the
        // keyboard shown below can attach to the input.
        ChatPanel.getInputView(owner).setFocusableInTouchMode(true);
        gridView.setVisibility(View.GONE);
        collapsedIcon.setVisibility(View.VISIBLE);
        expandedIcon.setVisibility(View.GONE);
        KeyboardUtil.showKeyboard(ChatPanel.getContext(owner), ChatPanel.getInputView(owner));
    }
}
