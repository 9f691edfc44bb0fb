package app.classroom.ui;

import com.talkcloud.room.TKRoomManager;

import c.i.tools.AnswerToolPopup;

/**
 * The answer tool was dismissed: closed there by the teacher, the question ends for the whole room.
 */
public class AnswerToolCloseListener implements AnswerToolPopup.Callback {

    @Override
    public void onPopupDismissed(boolean closed) {
        if (closed && TKRoomManager.getInstance().getMySelf().role == 0) {
            TKRoomManager.getInstance().delMsg("Question", "Question", "__all", null);
        }
    }
}
