package c.i.tools;

import android.widget.PopupWindow;

/**
 * Notifies the callback, marks the owner dismissed, then re-enables the answer-tool entry in the
 * tools menu.
 */
public class DismissListener implements PopupWindow.OnDismissListener {
    public final AnswerToolPopup owner;

    public DismissListener(AnswerToolPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        AnswerToolPopup.getCallback(owner).onPopupDismissed(true);
        AnswerToolPopup.setDismissed(owner, true);
        ToolsPopupWindow.getInstance().uncheckDatiqi();
    }
}
