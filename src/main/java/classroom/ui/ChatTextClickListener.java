package classroom.ui;

import android.text.TextUtils;
import android.view.View;

import app.classroom.bean.ChatMessage;
import app.classroom.util.ChatSender;

/**
* 翻译按钮点击事件
*/
public class ChatTextClickListener implements View.OnClickListener {

    public final ChatMessageAdapter adapter;
    public final ChatMessage m;
    public final int p;

    public ChatTextClickListener(final ChatMessageAdapter adapter, ChatMessage m, int p) {
        this.adapter = adapter;
        this.m = m;
        this.p = p;
    }

    @Override
    public void onClick(View v) {
        // Empty messages are not sent. Single-digit face tokens such as "[em_3]" are stripped
        // first, but "[em_12]" is left in.
        if (!TextUtils.isEmpty(m.getMessage()))
            ChatSender.getInstance().translate(p, m.getMessage()
                    .replaceAll("(\\[em_)\\d{1}(\\])", ""));
    }
}
