/*
 * Unless LanguageUtils says to keep the message list, empties the shared RoomConfig.chatMessages
 * list and notifies the adapter so the list redraws from the now-empty data.
 */
package app.classroom.ui;

import com.zalnotra.ui.OneToManyActivity;

import app.classroom.common.LanguageUtils;
import app.classroom.room.RoomConfig;

public class ClearListRunnable implements Runnable {
    public final OneToManyActivity activity;

    public ClearListRunnable(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!LanguageUtils.isMessageListKept()) {
            RoomConfig.chatMessages.clear();
            OneToManyActivity.getMessageAdapter(activity).notifyDataSetChanged();
        }
    }
}
