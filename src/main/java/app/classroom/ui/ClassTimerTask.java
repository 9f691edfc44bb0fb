/*
 * Runs on each tick of the class timer. It counts down to hiding an overlay, then writes
 * ClassTimer.elapsedSeconds into the binding as zero-padded hours, minutes and seconds. It then
 * compares the room's endtime with ClassTimer.currentTime to warn near the end and, when auto end
 * is on, to end the class and leave the room. It reads and writes static state in ClassTimer and
 * RoomConfig, and the activity's tickCount.
 */
package app.classroom.ui;

import android.widget.Toast;

import com.zalnotra.R;
import com.zalnotra.ui.OneToManyActivity;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

import app.classroom.room.ClassTimer;
import core.meeting.client.JoinManager;
import app.classroom.common.LanguageUtils;
import app.classroom.room.RoomConfig;

public class ClassTimerTask implements Runnable {
    public final OneToManyActivity activity;

    public ClassTimerTask(OneToManyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A tickCount of 0 or more is an active countdown. Starting from 0, the fourth run reaches
        // 4, hides the overlay and sets -1, so later runs skip this until something sets tickCount
        // back to 0 or more.
        if (activity.tickCount >= 0) {
            ++activity.tickCount;
            if (activity.tickCount >= 4) {
                OneToManyActivity.setOverlayShown(activity, false);
                activity.tickCount = -1;
            }
        }
        String hours, minutes, seconds;
        // Worked example for 3725 seconds: c = 62, h = 1, s = 3725 - 3720 = 5, m = 62 - 60 = 2,
        // giving "01", "02", "05". Hours never wrap, so 100 hours or more prints three digits.
        long c = ClassTimer.elapsedSeconds / 60;
        long h = c / 60;
        long s = ClassTimer.elapsedSeconds - c * 60;
        long m = c - h * 60;
        if (h == 0) {
            hours = "00";
        } else {
            if (h >= 10) {
                hours = h + "";
            } else {
                hours = "0" + h;
            }
        }

        if (m == 0) {
            minutes = "00";

        } else {
            if (m >= 10) {
                minutes = m + "";
            } else {
                minutes = "0" + m;
            }

        }
        if (s == 0) {
            seconds = "00";
        } else {
            if (s >= 10) {
                seconds = "" + s;
            } else {
                seconds = "0" + s;

            }
        }


        // Text is written only while the binding exists, but the end-time checks below still run
        // without it.
        if (activity.binding != null) {
            activity.binding.hourText.setText(hours);
            activity.binding.minuteText.setText(minutes);
            activity.binding.secondText.setText(seconds);
        }
        // Any exception in the end-time checks is printed and swallowed; the display has already
        // been updated by then.
        try {
            if (TKRoomManager.getInstance().getRoomProperties() != null) {
                // This uses equality, so the toast appears only on a tick where endtime minus
                // currentTime is exactly 300. It is shown only to role 0, and only with auto end
                // enabled.
                if (TKRoomManager.getInstance().getRoomProperties().optLong("endtime") - ClassTimer.currentTime == 300
                        && TKRoomManager.getInstance().getMySelf().role == 0
                        && LanguageUtils.isAutoEndEnabled()) {
                    Toast.makeText(activity, activity.getString(R.string.end_class_time), Toast.LENGTH_LONG).show();
                }
                if (LanguageUtils.isAutoEndEnabled()) {
                    // Triggers at or after endtime for any role except -1.
                    if ((ClassTimer.currentTime >= TKRoomManager.getInstance().getRoomProperties().optLong("endtime")) && (TKRoomManager.getInstance().getMySelf().role != -1)) {
                        if (ClassTimer.timer != null) {
                            // The timer is set to null after cancelling, so later runs and other
                            // code see no timer and never cancel it twice.
                            ClassTimer.timer.cancel();
                            ClassTimer.timer = null;
                        }
                        // Only role 0, and only after the class has started, deletes the
                        // ClassBegin message for "__all" with recordchat true. A JSON or send
                        // failure is caught here, so endClass still runs.
                        if (RoomConfig.classStarted) {
                            if (TKRoomManager.getInstance().getMySelf().role == 0) {
                                try {
                                    TKRoomManager.getInstance().delMsg("ClassBegin", "ClassBegin", "__all", new JSONObject().put("recordchat", true).toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ClassTimer.getInstance().endClass();
                            }
                        }
                        // Every user past endtime whose role is not -1 resets the join state, is
                        // marked as leaving, then leaves the room, whatever happened with
                        // ClassBegin.
                        JoinManager.getInstance().reset();
                        JoinManager.getInstance().setLeaving(true);
                        TKRoomManager.getInstance().leaveRoom();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
