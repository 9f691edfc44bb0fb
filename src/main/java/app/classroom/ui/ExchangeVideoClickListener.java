/*
 * Handles a click on an entry in a video item's popup: it closes the popup and publishes a
 * room-wide message whose JSON carries the peer id of the video item at the stored index.
 */
package app.classroom.ui;

import android.view.View;

import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;


public class ExchangeVideoClickListener implements View.OnClickListener {
    public final int index;
    public final OneToManyActivity activity;

    public ExchangeVideoClickListener(OneToManyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        OneToManyActivity.getUserPopup(activity).dismiss();
        // The message is published only if building the JSON succeeds; a JSONException skips
        // pubMsg and is just printed.
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends the doubleId of the item at index.
            jsonObject.put("doubleId", OneToManyActivity.getVideoItems(activity).get(index).peerId);
            TKRoomManager.getInstance().pubMsg("MainPeopleExchangeVideo",
                    "MainPeopleExchangeVideo", "__all",
                    jsonObject.toString(), true, "ClassBegin", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
