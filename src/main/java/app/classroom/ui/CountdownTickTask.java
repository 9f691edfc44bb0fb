/*
 * Shows ClassTimer.elapsedSeconds as hour, minute and second text on the OneToOneActivity, then
 * checks the room's endtime against ClassTimer.currentTime. When auto end is enabled, a role 0
 * user gets a toast exactly 300 seconds before endtime. Once endtime is reached, the timer is
 * cancelled and the user leaves the room. Before leaving, a role 0 user in a started class first
 * deletes the ClassBegin message and ends the class. Exceptions from the room calls are caught and
 * printed, so a failing check does not escape run.
 */
package app.classroom.ui;

import android.widget.Toast;

import com.zalnotra.R;
import com.zalnotra.ui.OneToOneActivity;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

import app.classroom.room.ClassTimer;
import core.meeting.client.JoinManager;
import app.classroom.common.LanguageUtils;
import app.classroom.room.RoomConfig;

/**
 * Function: 计时器更新Task
 */
public class CountdownTickTask implements Runnable {
    public final OneToOneActivity activity;

    public CountdownTickTask(OneToOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Splits the seconds in steps: 3725 gives m 62, h 1 and s 3725 - 3720 = 5, then m becomes
        // 62 - 60 = 2, so the display reads 01, 02, 05.
        long m = ClassTimer.elapsedSeconds / 60;
        long h = m / 60;
        long s = ClassTimer.elapsedSeconds - m * 60;
        m = m - h * 60;

        String hh;
        String mm;
        String ss;

        // Each part is padded to two digits, and an hour count of 100 or more prints all its
        // digits.
        if (h == 0) {
            hh = "00";
        } else if (h >= 10) {
            hh = h + "";
        } else {
            hh = "0" + h;
        }
        if (m == 0) {
            mm = "00";
        } else if (m >= 10) {
            mm = m + "";
        } else {
            mm = "0" + m;
        }
        if (s == 0) {
            ss = "00";
        } else if (s >= 10) {
            ss = s + "";
        } else {
            ss = "0" + s;
        }
        activity.binding.hourText.setText(hh);
        activity.binding.minuteText.setText(mm);
        activity.binding.secondText.setText(ss);
        try {
            // 距离下课5分钟提示
            if (TKRoomManager.getInstance().getRoomProperties() != null && TKRoomManager.getInstance().getRoomProperties().optLong("endtime") - ClassTimer.currentTime == 300 && TKRoomManager.getInstance().getMySelf().role == 0 && LanguageUtils.isAutoEndEnabled()) {
                // The equality test only fires on a tick where the difference is exactly 300, so a
                // tick that skips that second shows no toast.
                Toast.makeText(activity, activity.getString(R.string.end_class_time), Toast.LENGTH_LONG).show();
            }

            // Once currentTime reaches endtime, any role but -1 stops the timer and leaves.
            if (TKRoomManager.getInstance().getRoomProperties() != null && LanguageUtils.isAutoEndEnabled() && ClassTimer.currentTime >= TKRoomManager.getInstance().getRoomProperties().optLong("endtime") && TKRoomManager.getInstance().getMySelf().role != -1) {
                if (ClassTimer.timer != null) {
                    ClassTimer.timer.cancel();
                    ClassTimer.timer = null;
                }
                if (RoomConfig.classStarted && TKRoomManager.getInstance().getMySelf().role == 0) {
                    try {
                        JSONObject ob = new JSONObject();
                        ob.put("recordchat", true);
                        TKRoomManager.getInstance().delMsg("ClassBegin", "ClassBegin", "__all", ob.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ClassTimer.getInstance().endClass();
                }
                JoinManager.getInstance().reset();
                JoinManager.getInstance().setLeaving(true);
                TKRoomManager.getInstance().leaveRoom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
