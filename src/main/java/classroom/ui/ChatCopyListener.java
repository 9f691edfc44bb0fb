/*
 * On a long press, copies a chat message's text to the system clipboard and shows a copy_success
 * toast. It reaches the Context through ChatMessageAdapter.getContext.
 */
package classroom.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.classroom.bean.ChatMessage;

import com.zalnotra.R;

public class ChatCopyListener implements View.OnLongClickListener {
    public final ChatMessageAdapter adapter;
    public final ChatMessage message;

    public ChatCopyListener(final ChatMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        // 获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) ChatMessageAdapter.getContext(adapter).getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(message.getMessage());
        Toast.makeText(ChatMessageAdapter.getContext(adapter), ChatMessageAdapter.getContext(adapter).getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long click unconsumed, so the view may still run its own
        // long-press handling.
        return false;
    }
}
