/*
 * On popup dismissal, tells the owner's callback, marks the owner dismissed, then unchecks and
 * re-enables the datiqi row in the shared tools menu.
 */
package c.i.tools;

import android.widget.PopupWindow;

public class AnswerToolDismissListener implements PopupWindow.OnDismissListener {
    public final AnswerToolPopup owner;

    public AnswerToolDismissListener(AnswerToolPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        AnswerToolPopup.getCallback(owner).onPopupDismissed(true);
        AnswerToolPopup.setDismissed(owner, true);
        ToolsPopupWindow.getInstance().uncheckDatiqi();
    }
}
