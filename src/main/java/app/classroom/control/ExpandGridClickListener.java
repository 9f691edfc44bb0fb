/*
 * On click, shows the grid, swaps the collapsed icon for the expanded one and hides the soft
 * keyboard, so the grid takes the keyboard's place; CollapseGridClickListener does the reverse.
 */
package app.classroom.control;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.classroom.util.KeyboardUtil;

public class ExpandGridClickListener implements View.OnClickListener{

    public final ChatPanel owner;
    public final GridView gridView;
    public final ImageView collapsedIcon;
    public final ImageView expandedIcon;

    public ExpandGridClickListener(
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
        // Turning focus off on the input keeps a tap on it from bringing the keyboard back while
        // the grid is open; the collapse listener turns focus in touch mode on again.
        ChatPanel.getInputView(owner).setFocusable(false);
        gridView.setVisibility(View.VISIBLE);
        collapsedIcon.setVisibility(View.GONE);
        expandedIcon.setVisibility(View.VISIBLE);
        // The keyboard is hidden after the grid is made visible, so the input area changes from
        // keyboard to grid in one click.
        KeyboardUtil.hideKeyboard(ChatPanel.getContext(owner), ChatPanel.getInputView(owner));
    }
}
