/*
 * Stores a translated text on a chat message in the shared RoomConfig.chatMessages list and, when
 * that message's row is on screen, rebinds the row so the translation shows at once. The task is
 * built with the activity, a list position and the translation, then run as a Runnable. The
 * position must still point at the same message when run executes, because run only checks it
 * against the list size.
 */
package app.classroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.tools.HttpTextView;
import com.zalnotra.ui.TKBaseActivity;

import app.classroom.bean.ChatMessage;
import app.classroom.room.RoomConfig;

/**
 * Function: 更新聊天消息翻译结果外部类
 */
public class ChatTranslationUpdater implements Runnable {
    public final TKBaseActivity activity;
    public final int position;
    public final String message;

    public ChatTranslationUpdater(TKBaseActivity activity, int position, String message) {
        this.activity = activity;
        this.position = position;
        this.message = message;
    }

    @Override
    public void run() {
        int size = RoomConfig.chatMessages.size();

        // A position past the end is skipped, so a list that shrank after the task was made cannot
        // throw here. For example, position 5 is skipped when the list holds 5 messages.
        if (size > position) {
            RoomConfig.chatMessages.get(position).setTranslated(true);
            RoomConfig.chatMessages.get(position).setTranslation(message);

            // 根据 position 拿到 item view
            View itemView = activity.chatList.getChildAt(position - activity.chatList.getFirstVisiblePosition());
            // A row scrolled out of view shows the translation when the list binds it again.
            if (itemView == null) {
                return;
            }
            HttpTextView messageText = itemView.findViewById(R.id.txt_ch_msg);
            ImageView translationIcon = itemView.findViewById(R.id.img_translation);
            TextView translationText = itemView.findViewById(R.id.txt_eng_msg);
            View divider = itemView.findViewById(R.id.view);
            ChatMessage msg = RoomConfig.chatMessages.get(position);
            // bindMessage reads the translated flag and the text that were just set on msg, so the
            // two setters above must run before it.
            activity.chatAdapter.bindMessage(msg, position, messageText, translationText, translationIcon, divider);
        }
    }
}
