/*
 * Carries one deferred callback to a TKBaseActivity: the constructor stores the target activity,
 * an integer code and an argument array, and run maps the code to one activity method, casting
 * each args slot to the type that method takes. The slot layout is fixed per code, so whoever
 * builds the task must put values at the indices its case reads. A code with no case does nothing.
 */
package app.classroom.ui;

import com.zalnotra.ui.TKBaseActivity;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TkVideoStatsReport;

import java.util.ArrayList;
import java.util.Map;

import app.classroom.bean.ChatMessage;
import app.classroom.manager.ClassroomManager;

public class ActivityCallTask implements Runnable {

    public final TKBaseActivity activity;
    public final int opCode;
    /**
     * Positional arguments. Codes 1, 2, 14, 17 and 24 never read them, so the array may be null
     * for those codes.
     */
    public final Object[] args;

    public ActivityCallTask(TKBaseActivity activity, int opCode, Object[] args) {
        this.activity = activity;
        this.opCode = opCode;
        this.args = args;
    }

    @Override
    public void run() {
        // Casts such as (int), (long) or (boolean) on an Object slot unbox a wrapper. A null slot
        // throws NullPointerException, and a wrong wrapper type throws ClassCastException, both
        // out of run.
        switch (opCode) {
            case 1:
                // The observer is removed and then added again before onRoomJoined, so it is
                // registered when the join callback runs whether or not an earlier registration
                // existed.
                ClassroomManager.getInstance().unregister(TKBaseActivity.getObserver(activity));
                ClassroomManager.getInstance().register(TKBaseActivity.getObserver(activity));
                activity.onRoomJoined();
                break;
            case 17:
                activity.onPlayBackEnd();
                break;
            case 14:
                activity.o();
                break;
            case 5:
                activity.onUserJoined((RoomUser) args[0], (Boolean) args[1]);
                break;
            case 6:
                activity.onUserLeft((RoomUser) args[0]);
                break;
            case 10:
                activity.a((RoomUser) args[0]);
                break;
            case 9:
                // The chat entry is built from the user, the text and a Long in slot 2 unboxed to
                // long.
                activity.addChat(new ChatMessage((RoomUser) args[0], (String) args[1], (long) args[2]));
                break;
            case 28:
                activity.onVideoStatsReport((String) args[0], (TkVideoStatsReport) args[1]);
                break;
            case 7:
                activity.onUserPropertyChanged((RoomUser) args[0], (Map) args[1], (String) args[2]);
                break;
            case 13:
                activity.onUpdateAttributeStream((String) args[0], (Long) args[1], (boolean) args[2], (Map) args[3]);
                break;
            case 2:
                activity.onRoomLeft();
                break;
            case 12:
                // The String and Long come from slots 1 and 2, and slot 0 is not read; code 11
                // uses the same layout.
                activity.onMessageDeleted((String) args[1], (Long) args[2]);
                break;
            case 29:
                activity.c((int) args[0], (String) args[1]);
                break;
            case 19:
                activity.onShareScreenState((String) args[0], (int) args[1]);
                break;
            case 26:
                activity.d((String) args[0], (int) args[1]);
                break;
            case 23:
                activity.onNetworkQuality((int) args[0], (int) args[1]);
                break;
            case 3:
                activity.onError((int) args[0], (String) args[1]);
                break;
            case 8:
                activity.e((String) args[0], (int) args[1]);
                break;
            case 18:
                activity.onShareMediaState((String) args[0], (int) args[1], (Map) args[2]);
                break;
            case 4:
                activity.onWarning((int) args[0]);
                break;
            case 21:
                activity.a((String) args[0], (int) args[1]);
                break;
            case 11:
                // Slot 3 is passed on uncast, so its type is whatever the caller supplied.
                activity.onMessagePublished((String) args[1], (Long) args[2], args[3], (boolean) args[4]);
                break;
            case 16:
                activity.onPlayBackDuration((long) args[0], (long) args[1]);
                break;
            case 15:
                activity.onPlayBackUpdateTime((long) args[0]);
                break;
            case 24:
                activity.onConnectionLost();
                break;
            case 22:
                // The raw ArrayList cast does not check element types.
                activity.onGetRoomUsers((int) args[0], (ArrayList)args[1]);
                break;
            case 20:
                activity.b((String) args[0], (int) args[1]);
                break;
            case 25:
                activity.a((String)args[0]);
                break;
        }
    }
}
