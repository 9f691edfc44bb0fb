/*
 * Handles a tap on a video tile's popup by closing the popup and sending a MainPeopleExchangeVideo
 * message to all users, carrying the peer id of the tapped tile.
 */
package app.classroom.ui;

import android.view.View;


import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MovedTileExchangeVideoClickListener implements View.OnClickListener {

    public final OneToManyActivity activity;
    public final int index;

    public MovedTileExchangeVideoClickListener(OneToManyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        OneToManyActivity.getUserPopup(activity).dismiss();

        try {
            // The payload is JSON with a doubleId key. If put throws JSONException, the trace is
            // printed and no message goes out.
            JSONObject json = new JSONObject();
            json.put("doubleId", OneToManyActivity.getVideoItems(activity).get(index).peerId);
            TKRoomManager.getInstance().pubMsg("MainPeopleExchangeVideo", "MainPeopleExchangeVideo",
                    "__all", json.toString(), true, "ClassBegin", null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
