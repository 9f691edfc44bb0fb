package app.classroom.util;

import com.talkcloud.room.Translator;
import com.zalnotra.ui.TKBaseActivity;

import app.classroom.ui.ChatTranslationUpdater;

/**
 * The translation service's answer for the chat message at position: the open room's
 * ChatTranslationUpdater shows it under the message.
 */
public class TranslationReceiver implements Translator.Callback {
    public final int position;

    public TranslationReceiver(int position) {
        this.position = position;
    }

    @Override
    public void onTranslated(String translation) {
        TKBaseActivity activity = ChatSender.getInstance().activity;
        if (activity != null) {
            activity.runOnUiThread(new ChatTranslationUpdater(activity, position, translation));
        }
    }
}
