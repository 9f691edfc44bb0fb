/*
 * Runs when the chat popup closes: it keeps the input text as the panel's last input and hides the
 * keyboard if it is open.
 */
package app.classroom.control;

import android.widget.PopupWindow;

import app.classroom.util.KeyboardHelper;
import app.classroom.util.KeyboardUtil;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final ChatPanel owner;

    public PopupDismissListener(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // SendChatClickListener sets this to an empty string after a send, so only text left
        // unsent is kept here.
        ChatPanel.setLastInput(owner,ChatPanel.getInputView(owner).getText().toString());
        // The keyboard is hidden only when it is showing at the time of dismissal.
        if (KeyboardHelper.isKeyboardShowing(ChatPanel.getContext(owner))) {
            KeyboardUtil.hideKeyboard(ChatPanel.getContext(owner), ChatPanel.getInputView(owner));
        }
    }
}
