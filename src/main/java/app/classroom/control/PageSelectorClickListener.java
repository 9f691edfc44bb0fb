package app.classroom.control;

import android.text.TextUtils;
import android.view.View;

import com.talkcloud.room.TKRoomManager;

import java.util.HashMap;

import app.classroom.room.ClassTimer;

/**
 * A click on the member list's page selector goes to the page typed in its number field (kept
 * within the first and the last page), asking the room for that page's 15 users.
 */
public class PageSelectorClickListener implements View.OnClickListener {
    public final MemberListPopup popup;

    public PageSelectorClickListener(MemberListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String page = popup.pageInput.getText().toString(), total = popup.totalPagesView.getText().toString();
        if (!TextUtils.isDigitsOnly(page) || TextUtils.isEmpty(page) || TextUtils.isEmpty(total)) {
            return;
        }
        int currentPage = Math.max(1, Math.min(Integer.parseInt(page), Integer.parseInt(total)));
        ClassTimer.startIndex = 15 * (currentPage - 1);
        ClassTimer.endIndex = 15 * currentPage - 1;
        HashMap<String, Object> orderby = new HashMap<>();
        orderby.put("ts", "asc");
        orderby.put("role", "asc");
        TKRoomManager.getInstance().getRoomUsers(new int[]{1, 2}, ClassTimer.startIndex, ClassTimer.endIndex, null, orderby);
        popup.pageInput.setText(String.valueOf(currentPage));
        popup.updateButtons();
    }
}
