/*
 * Handles the chat send button. It ignores taps while a send is in progress, closes the panel on
 * empty input, and drops a message identical to one of the user's own recent messages with a hint
 * toast. Otherwise it sends the text to all with the type and an hour:minute time, and in both
 * non-empty cases clears the input and dismisses the popup.
 */
package app.classroom.control;

import android.view.View;
import android.widget.Toast;

import com.zalnotra.R;
import com.talkcloud.room.TKRoomManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SendChatClickListener implements View.OnClickListener {

    public final ChatPanel owner;

    public SendChatClickListener(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (ChatPanel.isSending(owner)) {
            return;
        }

        // Input is trimmed first, so text made only of spaces counts as empty and closes the panel
        // without sending.
        String text = ChatPanel.getInputView(owner).getText().toString().trim();
        if (text == null || text.isEmpty()) {
            owner.closePanel();
            return;
        }

        // Duplicate check: the messages are copied into the shared sorted list, sorted in reverse
        // natural order, and scanned for a message whose user has this client's peerId and whose
        // text equals the input.
        boolean same = false;
        if (ChatPanel.getMessageList(owner).size() > 0) {
            ChatPanel.getSortedMessages(owner).clear();
            for (int i = 0; i < ChatPanel.getMessageList(owner).size(); i++) {
                ChatPanel.getSortedMessages(owner).add(ChatPanel.getMessageList(owner).get(i));
            }
            Collections.sort(ChatPanel.getSortedMessages(owner), Collections.reverseOrder());
            for (int i = 0; i < ChatPanel.getSortedMessages(owner).size(); i++) {
                if (!(ChatPanel.getSortedMessages(owner).get((i)).getUser() == null) &&
                        ChatPanel.getSortedMessages(owner).get((i)).getUser().peerId.equals(
                                TKRoomManager.getInstance().getMySelf().peerId)) {
                    if (!(ChatPanel.getSortedMessages(owner).get(i).getMessage() == null) &&
                            ChatPanel.getSortedMessages(owner).get(i).getMessage().equals(text)) {
                        // A match counts as a duplicate only when System.currentTimeMillis() minus
                        // its getTime is at most 600; for example, time 1000 and now 1500 gives
                        // 500, which is a duplicate, while now 1700 gives 700, which is not.
                        if (System.currentTimeMillis() - ChatPanel.getSortedMessages(owner).get(i).getTime() <= 600) {
                            same = true;
                            break;
                        }
                    }
                }
            }
        }

        // Input and last input are cleared whether or not the message is sent, so a duplicate is
        // discarded rather than left in the box.
        ChatPanel.getInputView(owner).setText("");
        ChatPanel.setLastInput(owner,"");
        if (same) {
            Toast.makeText(ChatPanel.getContext(owner),
                    ChatPanel.getContext(owner).getString(R.string.chat_hint), Toast.LENGTH_SHORT).show();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            // Hour and minute are joined without zero padding, so 09:05 becomes "9:5".
            String timeString = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            Map<String, Object> map = new HashMap<>();
            map.put("type", 0);
            map.put("time", timeString);
            // The message goes to the "__all" target with type 0 and the time string as extra
            // fields.
            TKRoomManager.getInstance().sendMessage(text, "__all", map);
        }

        // The popup is dismissed before the panel closes, which also runs its dismiss listener;
        // the last input there is the empty text set above.
        ChatPanel.getPopupWindow(owner).dismiss();
        owner.closePanel();
    }
}
