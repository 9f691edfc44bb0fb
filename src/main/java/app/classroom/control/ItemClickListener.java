/*
 * Maps taps on grid cells to chat input edits: one cell deletes and the first eight cells insert
 * emoji text taken from the panel's emoji list.
 */
package app.classroom.control;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener{

    public final ChatPanel owner;

    public ItemClickListener(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            //删除图标
            if (position == 41) {
                // Position 41 deletes from the input. It does not insert anything, because the
                // check below covers only positions 0 to 7.
                ChatPanel.deleteEmoji(owner);
            }
            // For positions 0 to 7, the position indexes the emoji file name list, and that name
            // is turned into insertable text; taps on positions 8 to 40 do nothing.
            if (position < 8) {
                String fileName = ChatPanel.getEmojiList(owner).get(position);
                ChatPanel.insertEmoji(owner,ChatPanel.getEmojiText(owner,fileName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
