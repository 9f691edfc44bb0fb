/*
 * Receives keyboard show and hide events with a height for the chat panel; both callbacks have
 * empty bodies, so these events change nothing.
 */
package app.classroom.control;

import app.classroom.util.KeyboardHelper;

public class PopupKeyboardListener implements KeyboardHelper.KeyboardListener{

    public final ChatPanel owner;

    public PopupKeyboardListener(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyBoardShow(int height) {

    }

    @Override
    public void keyBoardHide(int height) {
    }

}
