/*
 * Click handler set on each system chat row's container; onClick is empty, so tapping a system row
 * does nothing.
 */
package classroom.ui;

import android.view.View;

public class ChatSystemItemClickListener implements View.OnClickListener {
    public final ChatMessageAdapter adapter;

    public ChatSystemItemClickListener(final ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
