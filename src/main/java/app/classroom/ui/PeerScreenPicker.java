package app.classroom.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;

import java.util.HashMap;

import app.classroom.entity.PeerEntry;
import app.classroom.room.ClassTimer;
import app.classroom.room.RoomSession;

/**
 * Shows participants on the room's peer screens (RoomSession's peer entries): on one screen at once,
 * or through a picker of the screens. Released when the room is left.
 */
public class PeerScreenPicker implements AdapterView.OnItemClickListener {
    public PopupWindow popup;
    public HashMap<String, RoomUser> users;

    public void showInScreen(PeerEntry screen, HashMap<String, RoomUser> users) {
        ClassTimer.getInstance().openUserVideos(users, screen, null);
    }

    /** A picker of the screens, width x height, centred on anchor (below the menu bar when belowBar). */
    public void showScreenPicker(int width, int height, View anchor, HashMap<String, RoomUser> users, boolean belowBar, int barHeight) {
        release();
        this.users = users;
        ListView list = new ListView(anchor.getContext());
        list.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, RoomSession.getInstance().getPeerEntries()));
        list.setOnItemClickListener(this);
        list.setBackgroundResource(R.color.room_popup);
        popup = new PopupWindow(list, width, height, true);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, belowBar ? barHeight / 2 : 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showInScreen((PeerEntry) parent.getItemAtPosition(position), users);
        release();
    }

    public void release() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
