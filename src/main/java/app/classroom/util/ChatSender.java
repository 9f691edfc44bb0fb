package app.classroom.util;

import com.talkcloud.room.Translator;
import com.zalnotra.ui.TKBaseActivity;

import java.util.Locale;

/**
 * Asks the translation service for a chat message, into the app's language, and hands the answer to
 * the room open (activity, set by its chat), whose ChatTranslationUpdater shows it under the message.
 */
public class ChatSender {
    private static final ChatSender instance = new ChatSender();
    public TKBaseActivity activity;

    public static ChatSender getInstance() {
        return instance;
    }

    /** position: the message's place in the room's chat list. */
    public void translate(int position, String text) {
        Translator.translate(text, Locale.getDefault().getLanguage(), new TranslationReceiver(position));
    }
}
