/*
 * Tests entering, timing and leaving the one-to-one and one-to-many classroom activities under
 * Robolectric. Each room is entered through `RoomEntry` with a serial, password and role; its
 * controller goes into `opened`, and `closeRooms` destroys all of them and resets `JoinManager`
 * after each test. The tests also read and set shared static state: `RoomConfig.classStarted`, the
 * `ClassTimer` fields, and the `TKRoomManager` and `ClassroomManager` singletons. Helpers confirm
 * the latest dialog, poll for the timer thread, and read the resource id behind an `ImageView`'s
 * drawable.
 */
package com.zalnotra.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mytalk.online.R;
import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.TKRoomManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.classroom.manager.ClassroomManager;
import app.classroom.room.ClassTimer;
import app.classroom.room.RoomConfig;
import app.classroom.ui.ClassTimerTask;
import app.classroom.ui.model.ExchangeVideoItem;
import core.meeting.client.JoinManager;

@RunWith(RobolectricTestRunner.class)
public class ClassroomRoomsTest {

    /**
     * Controllers of every room entered in this test. JUnit makes a new test instance per method,
     * so the list starts empty each time even though it is never cleared.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeRooms() {
        // Each controller is driven through pause, stop and destroy, so the activities release
        // what they hold before `JoinManager` is reset on the next line.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        JoinManager.getInstance().reset();
    }

    <T extends Activity> T enter(Class<T> room, String serial, String password, int role) {
        // `RoomEntry.live` builds the join parameters from serial, password and role;
        // `RoomEntry.enter` launches the activity and adds its controller to `opened`.
        return RoomEntry.enter(opened, room, RoomEntry.live(serial, password, role));
    }

    static void confirmLatestDialog() {
        // Clicks the positive button of the newest `AlertDialog`, then idles the main looper so
        // the work posted by that click has run before the caller asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the class clock's timer thread tick (at most five seconds). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms real sleep. Real time is needed because the class clock runs
        // on its own thread; the looper idle then delivers its posted UI updates. If the condition
        // never holds, the loop just ends and the caller's next assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    static int icon(ImageView view) {
        // Returns the resource id the shadowed drawable was created from, so it can be compared
        // with `R.drawable` constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void joinOpensEachRoomWithTilesOfItsUsers() {
        OneToOneActivity one = enter(OneToOneActivity.class, "1001", "1111", 2);
        // Role 2 in room 1001 shows the other participant's name on `teacherVideo` and "Me" on
        // `studentVideo`.
        assertEquals("Teacher Ann", one.teacherVideo.nameLabel.getText().toString());
        assertEquals("Me", one.studentVideo.nameLabel.getText().toString());

        OneToManyActivity many = enter(OneToManyActivity.class, "2002", "2222", 2);
        List<String> names = new ArrayList<>();
        // Collects tile labels in list order; the expected string fixes both the names and the
        // tile order.
        for (ExchangeVideoItem item : OneToManyActivity.getVideoItems(many)) names.add(item.nameLabel.getText().toString());
        assertEquals("[Teacher Bob, Me, Student Cai, Student Dee]", names.toString());
        assertEquals(4, many.binding.videoContainer.getChildCount());
    }

    @Test
    public void oneToOneClockTicksAndTheRoomIsLeftAtItsEndTime() throws Exception {
        OneToOneActivity room = enter(OneToOneActivity.class, "1001", "1111", 0);
        // Role 0 can begin the class; after idling, `classStarted` is set, a toast is shown and
        // the seconds field starts at "00".
        room.binding.beginButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(RoomConfig.classStarted);
        assertEquals(room.getString(R.string.class_started), ShadowToast.getTextOfLatestToast());
        assertEquals("00", room.binding.secondText.getText().toString());
        // Waits for the clock thread's first tick, which moves the seconds from "00" to "01".
        waitFor(() -> !"00".equals(room.binding.secondText.getText().toString()));
        assertEquals("01", room.binding.secondText.getText().toString());

        // Puts the clock one second before the room's "endtime" property, so the next tick reaches
        // the end; the room then finishes, and the timer is nulled and the class marked not
        // started.
        ClassTimer.currentTime = TKRoomManager.getInstance().getRoomProperties().optLong("endtime") - 1;
        waitFor(room::isFinishing);
        assertNull(ClassTimer.timer);
        assertFalse(RoomConfig.classStarted);
        assertTrue(room.isFinishing());
    }

    @Test
    public void oneToManyClockShowsHoursMinutesSecondsAndWarnsFiveMinutesBeforeTheEnd() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        room.binding.beginButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, room.binding.overlay.getVisibility());
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, hence "01:02:05" below.
        ClassTimer.elapsedSeconds = 3725;
        // Exactly 300 seconds (five minutes) before "endtime", which triggers the end-of-class
        // warning toast.
        ClassTimer.currentTime = TKRoomManager.getInstance().getRoomProperties().optLong("endtime") - 300;
        // The task is run directly on the test thread rather than by the timer, so each call is
        // exactly one tick.
        new ClassTimerTask(room).run();
        assertEquals("01:02:05", room.binding.hourText.getText() + ":" + room.binding.minuteText.getText() + ":" + room.binding.secondText.getText());
        assertEquals(room.getString(R.string.end_class_time), ShadowToast.getTextOfLatestToast());
        // The overlay shown at begin is still visible after three task runs and is gone after the
        // fourth.
        for (int i = 0; i < 2; i++) new ClassTimerTask(room).run();
        assertEquals(View.VISIBLE, room.binding.overlay.getVisibility());
        new ClassTimerTask(room).run();
        assertEquals(View.GONE, room.binding.overlay.getVisibility());
    }

    @Test
    public void teacherEndsTheClassForTheRoom() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        List<String> heard = new ArrayList<>();
        // Registers an observer that records only deleted messages, as "deleted " plus the message
        // name.
        ClassroomManager.getInstance().register(new Heard(heard));
        room.binding.beginButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, room.binding.endButton.getVisibility());
        room.binding.endButton.performClick();
        // Confirming the end dialog deletes the "ClassBegin" message. It also hides the end
        // button, clears `classStarted` and nulls the timer.
        confirmLatestDialog();
        assertEquals("[deleted ClassBegin]", heard.toString());
        assertEquals(View.GONE, room.binding.endButton.getVisibility());
        assertFalse(RoomConfig.classStarted);
        assertNull(ClassTimer.timer);
    }

    @Test
    public void leaveConfirmLeavesEitherRoom() {
        OneToOneActivity one = enter(OneToOneActivity.class, "1001", "1111", 2);
        one.binding.leaveButton.performClick();
        confirmLatestDialog();
        assertTrue(one.isFinishing());
        // Leaving also sets the `leaving` flag on the `JoinManager` singleton.
        assertTrue(JoinManager.getInstance().leaving);

        OneToManyActivity many = enter(OneToManyActivity.class, "2002", "2222", 2);
        many.binding.leaveButton.performClick();
        confirmLatestDialog();
        assertTrue(many.isFinishing());
    }

    @Test
    public void networkIconFollowsTheLevelAndItsPopup() {
        OneToOneActivity one = enter(OneToOneActivity.class, "1001", "1111", 2);
        // The indicator's icon before the popup is opened.
        assertEquals(R.drawable.tk_wifi_you_sanjiao_down, icon(one.binding.networkIndicator));
        one.binding.networkIndicator.performClick();
        assertTrue(one.networkPopup.window.isShowing());
        // While the popup is showing, the indicator switches to its "up" icon.
        assertEquals(R.drawable.tk_wifi_you_sanjiao_up, icon(one.binding.networkIndicator));
        // A quality report of level 2 is delivered through `ClassroomManager`; after idling and
        // dismissing the popup, the icon is the level-2 "down" variant.
        ClassroomManager.getInstance().onNetworkQuality(2, 300);
        shadowOf(getMainLooper()).idle();
        one.networkPopup.window.dismiss();
        assertEquals(R.drawable.tk_wifi_zhong_sanjiao_down, icon(one.binding.networkIndicator));

        OneToManyActivity many = enter(OneToManyActivity.class, "2002", "2222", 2);
        // Level 3 in the one-to-many room picks yet another icon, on `networkStateIcon`.
        ClassroomManager.getInstance().onNetworkQuality(3, 900);
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.tk_wifi_cha_sanjiao_down, icon(many.binding.networkStateIcon));
    }

    @Test
    public void firewallAndUdpAlertsShowAndTellTheRoom() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 2);
        // A UDP-blocked warning shows the firewall alert and sets the local user's "udpstate"
        // property to 2.
        ClassroomManager.getInstance().onWarning(TKRoomManager.WARNING_UDP_BLOCKED);
        shadowOf(getMainLooper()).idle();
        assertEquals(room.getString(R.string.fire_wall_alert), alertText());
        assertEquals(2, TKRoomManager.getInstance().getMySelf().properties.get("udpstate"));

        // Another user's "udpstate" changing to 2 for everyone shows the UDP alert instead.
        TKRoomManager.getInstance().changeUserProperty("s2002a", "__all", "udpstate", 2);
        shadowOf(getMainLooper()).idle();
        assertEquals(room.getString(R.string.udp_alert), alertText());
    }

    static String alertText() {
        // Reads the message text of the newest `AlertDialog` through the platform's
        // `android.R.id.message` view.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void throttledButtonsComeBackAfterASecond() {
        // In role 0, one click each on four buttons disables all of them.
        OneToOneActivity one = enter(OneToOneActivity.class, "1001", "1111", 0);
        one.binding.leaveButton.performClick();
        one.binding.beginButton.performClick();
        one.binding.chatButton.performClick();
        one.binding.toolButton.performClick();
        assertFalse(one.binding.leaveButton.isEnabled() || one.binding.beginButton.isEnabled()
                || one.binding.chatButton.isEnabled() || one.binding.toolButton.isEnabled());
        // One second of looper time re-enables every throttled button.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(one.binding.leaveButton.isEnabled() && one.binding.beginButton.isEnabled()
                && one.binding.chatButton.isEnabled() && one.binding.toolButton.isEnabled());

        OneToManyActivity many = enter(OneToManyActivity.class, "2002", "2222", 0);
        many.binding.beginButton.performClick();
        assertFalse(many.binding.beginButton.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(many.binding.beginButton.isEnabled());
    }

    /**
     * Records each deleted message as "deleted <name>"; no other observer callback is overridden.
     */
    static class Heard implements RoomObserver {
        final List<String> heard;
        Heard(List<String> heard) { this.heard = heard; }
        @Override
        public void onMessageDeleted(String id, String name, long ts, Object data, boolean inList) { heard.add("deleted " + name); }
    }
}
