/*
 * The popup window is built on the first show and reused after that, and each show resets it to
 * four unticked options and an empty answer list. Every tick change goes through onCheckedChanged,
 * which rebuilds the letter string from all ticked options and publishes it with the user's
 * nickname and the current time. addDetails takes one answer as JSON and keeps one row per
 * nickname. Closing, by dismiss or by a touch outside, runs AnswerToolDismissListener, which sets
 * dismissed back to true.
 */
package c.i.tools;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.classroomsdk.bean.AnswerBean;
import com.classroomsdk.bean.AnswerDetailsBean;
import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import classroom.ui.AnswerAdapter;
import classroom.ui.AnswerDetailsAdapter;

/**
 * The room's answer tool (its "Question" message): options A to D to tick; each change sends this
 * user's answer to the room ("AnswerCommit"), and the answers that come back are listed by name,
 * answer and time, one row a user. Closing it tells its callback.
 */
public class AnswerToolPopup implements AnswerAdapter.CheckedChangeListener {

    public interface Callback {
        /** closed: the tool was closed here. */
        void onPopupDismissed(boolean closed);
    }

    public final Activity activity;
    public final Callback callback;
    public final AnswerAdapter answerAdapter;
    public final AnswerDetailsAdapter detailsAdapter;
    public final List<AnswerDetailsBean> details = new ArrayList<>();
    public PopupWindow popupWindow;
    /**
     * Starts true because nothing is showing yet; show sets it to false and the dismiss listener
     * sets it to true again.
     */
    public boolean dismissed = true;

    public AnswerToolPopup(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        answerAdapter = new AnswerAdapter(activity);
        detailsAdapter = new AnswerDetailsAdapter(activity);
    }

    /**
     * These static accessors let AnswerToolDismissListener read the callback and set dismissed.
     */
    public static Callback getCallback(AnswerToolPopup popup) {
        return popup.callback;
    }

    public static void setDismissed(AnswerToolPopup popup, boolean dismissed) {
        popup.dismissed = dismissed;
    }

    /** Opens with no option ticked and no answers. */
    public void show(View parent) {
        if (popupWindow == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.tk_layout_answer_popup, null);
            answerAdapter.setItemSize(200);
            answerAdapter.setListener(this);
            ((GridView) view.findViewById(R.id.answer_options)).setAdapter(answerAdapter);
            ((ListView) view.findViewById(R.id.answer_details)).setAdapter(detailsAdapter);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Together with the background drawable, this lets a tap outside the popup close it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new AnswerToolDismissListener(this));
        }
        // A fresh list of four options on every show clears earlier ticks; indexes 0 to 3 become
        // letters A to D in onCheckedChanged.
        List<AnswerBean> options = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            options.add(new AnswerBean());
        }
        answerAdapter.setAnswers(options);
        details.clear();
        detailsAdapter.setDetails(details);
        dismissed = false;
        // Calling show while the popup is already open only resets its content and opens no second
        // window.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** This user's choice changed: the letters now ticked go to the room. */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        List<AnswerBean> options = answerAdapter.getAnswers();
        // The checkbox's tag is read as an Integer index into the options list.
        options.get((Integer) view.getTag()).setChecked(isChecked);
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isChecked()) {
                // For example, options 0 and 2 ticked give "AC"; with none ticked an empty string
                // is still sent.
                answer.append((char) ('A' + i));
            }
        }
        RoomUser me = TKRoomManager.getInstance().getMySelf();
        try {
            JSONObject data = new JSONObject().put("nickname", me.nickName).put("answer", answer.toString())
                    .put("time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
            // The message id is built from this user's peer id, so each user has one id, and the
            // message goes to "__all".
            TKRoomManager.getInstance().pubMsg("AnswerCommit", "AnswerCommit_" + me.peerId, "__all", data.toString(), true, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** An answer came from the room: it takes the place of that user's earlier one. */
    public void addDetails(String data) {
        try {
            JSONObject answer = new JSONObject(data);
            String nickname = answer.getString("nickname");
            // Walking backwards lets removal by index skip no entry, so every earlier row with
            // this nickname is dropped.
            for (int i = details.size() - 1; i >= 0; i--) {
                if (details.get(i).getNickname().equals(nickname)) {
                    details.remove(i);
                }
            }
            // The new row goes to the end, so a user who changes their answer moves to the bottom
            // of the list.
            details.add(new AnswerDetailsBean(nickname, answer.getString("answer"), answer.getString("time")));
            detailsAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
