package app.classroom.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

/**
 * A room's fragment: its views are set up in initView once created; the room hands it the room's
 * events, which run on the UI thread as FragmentCallTasks (op code 103: a shared screen shows or
 * goes).
 */
public abstract class BaseFragment extends Fragment implements RoomObserver {

    public abstract void initView(View v);

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showRemoteVideo(boolean shown, String videoSrcPeeId, String nickName, long pubTime, Object o, String devInfo, String netQulityInfo, String from, JSONObject customInfo);

    public abstract void onRoomLeaved();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void post(int opCode, Object... args) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FragmentCallTask(this, opCode, args));
        }
    }

    @Override
    public void onShareScreenState(String peerId, int state) {
        RoomUser user = TKRoomManager.getInstance().getUser(peerId);
        post(103, state == 1, peerId, user == null ? peerId : user.nickName, System.currentTimeMillis(), null, null, null, null, peerId, null);
    }
}
