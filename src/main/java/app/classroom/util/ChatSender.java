package app.classroom.util;

import com.talkcloud.room.Translator;
import com.zalnotra.ui.OneToOneActivity;

import java.util.Locale;

import app.classroom.ui.ChatTranslationUpdater;

/**
 * Asks the translation service for a chat message, into the app's language, and hands the answer to
 * the one-to-one room (activity, set while that room is open), whose ChatTranslationUpdater shows it
 * under the message.
 */
public class ChatSender {
    private static final ChatSender instance = new ChatSender();
    public OneToOneActivity activity;

    public static ChatSender getInstance() {
        return instance;
    }

    /** position: the message's place in the room's chat list. */
    public void translate(int position, String text) {
        Translator.translate(text, Locale.getDefault().getLanguage(), translation -> {
            if (activity != null) {
                activity.runOnUiThread(new ChatTranslationUpdater(activity, position, translation));
            }
        });
    }
}
