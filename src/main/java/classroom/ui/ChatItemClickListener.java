/*
 * Click handler set on each normal chat row's container; onClick is empty, so tapping a row does
 * nothing.
 */
package classroom.ui;

import android.view.View;

public class ChatItemClickListener implements View.OnClickListener {
    public final ChatMessageAdapter adapter;

    public ChatItemClickListener(final ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
