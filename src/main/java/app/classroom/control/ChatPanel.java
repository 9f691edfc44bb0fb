/*
 * Builds the chat input popup lazily on the first click of the chat button and reuses it on later
 * clicks. On that first click it reads the face assets into emojiList, hands them to the grid
 * adapter, and wires the grid, face, keyboard, send, dismiss and touch listeners, each holding
 * this panel. The static accessors give those listeners the panel's views and state. On every open
 * the text saved in lastInput is restored with the cursor at its end. The message list itself is
 * the shared RoomConfig.chatMessages, not a field of this panel.
 */
package app.classroom.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.mytalk.online.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.classroom.bean.ChatMessage;
import app.classroom.room.RoomConfig;
import classroom.ui.FaceAdapter;

/**
 * The chat input of a room, opened by a click on the room's chat button: a text field, the emoji grid
 * (asset face/em_N.png, written as "[em_N]"; the ninth asset is the delete icon) and the send button.
 * The text left when it closes comes back when it opens again.
 */
public class ChatPanel implements View.OnClickListener {

    public final Activity activity;
    public PopupWindow popupWindow;
    public EditText inputView;
    public List<String> emojiList;
    /**
     * Starts empty rather than null, because onClick calls setText and length on it even on the
     * first open.
     */
    public String lastInput = "";
    /**
     * Only returned by getSortedMessages; this class neither fills nor sorts it.
     */
    public final ArrayList<ChatMessage> sortedMessages = new ArrayList<>();
    public boolean touchInside;

    public ChatPanel(Activity activity) {
        this.activity = activity;
    }

    public static EditText getInputView(ChatPanel panel) {
        return panel.inputView;
    }

    public static Context getContext(ChatPanel panel) {
        return panel.activity;
    }

    public static List<String> getEmojiList(ChatPanel panel) {
        return panel.emojiList;
    }

    /** "em_3.png" -> "[em_3]". */
    public static String getEmojiText(ChatPanel panel, String fileName) {
        // fileName must contain a dot; without one, lastIndexOf gives -1 and substring throws.
        return "[" + fileName.substring(0, fileName.lastIndexOf('.')) + "]";
    }

    public static void insertEmoji(ChatPanel panel, String text) {
        // getSelectionStart can be -1 when the field has no cursor; clamping to 0 inserts at the
        // start instead of throwing.
        int at = Math.max(panel.inputView.getSelectionStart(), 0);
        panel.inputView.getText().insert(at, text);
    }

    /** Deletes the emoji before the cursor, or one character when none is there. */
    public static void deleteEmoji(ChatPanel panel) {
        int end = Math.max(panel.inputView.getSelectionStart(), 0);
        String before = panel.inputView.getText().subSequence(0, end).toString();
        // An emoji tag with one digit, such as "[em_5]", is 6 characters. For "hi[em_5]" with the
        // cursor at 8, the range 2..8 is removed. The pattern takes only a single digit, so for
        // "[em_12]" only the final "]" is removed. At position 0 the range is empty and nothing
        // changes.
        int start = before.matches("(?s).*\\[em_\\d\\]") ? end - 6 : Math.max(end - 1, 0);
        panel.inputView.getText().delete(start, end);
    }

    public static void setLastInput(ChatPanel panel, String text) {
        panel.lastInput = text;
    }

    /** The room takes each message at once: no send is ever waiting here. */
    public static boolean isSending(ChatPanel panel) {
        return false;
    }

    public static List<ChatMessage> getMessageList(ChatPanel panel) {
        return RoomConfig.chatMessages;
    }

    public static List<ChatMessage> getSortedMessages(ChatPanel panel) {
        return panel.sortedMessages;
    }

    public static PopupWindow getPopupWindow(ChatPanel panel) {
        return panel.popupWindow;
    }

    @Override
    public void onClick(View chatButton) {
        // The view tree, emoji list and listeners are built only once; later clicks only refill
        // the text and show the popup again.
        if (popupWindow == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.tk_layout_chat_input, null);
            inputView = view.findViewById(R.id.chat_input);
            GridView grid = view.findViewById(R.id.chat_face_grid);
            ImageView face = view.findViewById(R.id.chat_face);
            ImageView keyboard = view.findViewById(R.id.chat_keyboard);
            try {
                // If the face folder cannot be listed, the grid gets an empty list rather than
                // failing to open.
                emojiList = new ArrayList<>(Arrays.asList(activity.getAssets().list("face")));
            } catch (IOException e) {
                emojiList = new ArrayList<>();
            }
            // Sorted as strings, so "em_10.png" comes before "em_2.png".
            Collections.sort(emojiList);
            grid.setAdapter(new FaceAdapter(emojiList, activity));
            grid.setOnItemClickListener(new ItemClickListener(this));
            face.setOnClickListener(new ExpandGridClickListener(this, grid, face, keyboard));
            keyboard.setOnClickListener(new CollapseGridClickListener(this, grid, face, keyboard));
            view.findViewById(R.id.chat_send).setOnClickListener(new SendChatClickListener(this));
            // The focusable flag lets the EditText inside the popup take keyboard input.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background combined with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupDismissListener(this));
            popupWindow.setTouchInterceptor(new ChatPopupTouchListener(this, view));
        }
        // Text saved by the dismiss listener comes back, and the cursor goes to its end so typing
        // continues there.
        inputView.setText(lastInput);
        inputView.setSelection(lastInput.length());
        popupWindow.showAtLocation(chatButton, Gravity.BOTTOM, 0, 0);
    }

    /** Closes the panel (its dismiss listener keeps the text). */
    public void closePanel() {
        // The guard makes closing safe before the first open, when popupWindow is still null, and
        // when the popup is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
