/*
 * When a message's translate icon is tapped, asks ChatSender to translate it. The call passes the
 * row position and the text with every one-digit [em_N] face token removed, the same pattern
 * ChatMessageAdapter draws as images. An empty message sends nothing.
 */
package classroom.ui;

import android.text.TextUtils;
import android.view.View;

import app.classroom.bean.ChatMessage;
import app.classroom.util.ChatSender;

/**
* 翻译按钮点击事件
*/
public class ChatTranslateClickListener implements View.OnClickListener {

    public final ChatMessageAdapter adapter;
    public final ChatMessage message;
    public final int position;

    public ChatTranslateClickListener(final ChatMessageAdapter adapter, ChatMessage message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(message.getMessage()))
            ChatSender.getInstance().translate(position, message.getMessage()
                    .replaceAll("(\\[em_)\\d{1}(\\])", ""));
    }
}
