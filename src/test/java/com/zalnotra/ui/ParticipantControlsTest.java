/*
 * Tests, at a fixed 1280×800 dp screen, the per-user popup of both rooms, the changes its rows
 * send to the room, and where the video tiles end up. `enter` first runs `closeRooms`, so only one
 * room is open at a time and a test can enter several rooms in turn. Listener registration and the
 * reset of the static lock flags happen in `enter` and `closeRooms`. The `Heard` listener writes
 * each published or deleted message into `heard`, which the tests check. Helpers find tiles, click
 * popup rows, read publish states, synthesise touches and drags, and check that a view lies inside
 * its root view.
 */
package com.zalnotra.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mytalk.online.R;
import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.tkwebrtc.SurfaceViewRenderer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.classroom.manager.ClassroomManager;
import app.classroom.room.RoomConfig;
import app.classroom.ui.model.ExchangeVideoItem;
import app.classroom.ui.video.VideoItem;
import core.meeting.client.JoinManager;

/** The teacher's participant controls and the video layouts of both rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class ParticipantControlsTest {

    /**
     * Controllers of the rooms currently open; `closeRooms` empties it, so a controller is never
     * destroyed twice.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Ordered log of room messages seen by `listener`, as strings built in `Heard`.
     */
    final List<String> heard = new ArrayList<>();
    final Heard listener = new Heard();

    @After
    public void closeRooms() {
        // Both lock flags are static and are set directly by some tests, so they are cleared here
        // before the next room is entered.
        RoomConfig.isVideoLocked = RoomConfig.isLocked = false;
        ClassroomManager.getInstance().unregister(listener);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
        JoinManager.getInstance().reset();
    }

    /** Enters a room of the stand-in's table (the rooms entered before are left). */
    <T extends Activity> T enter(Class<T> room, String serial, int role) {
        // Tears down whatever was open and unregisters the listener before joining, so at most one
        // room is alive.
        closeRooms();
        // The password follows the serial's first digit: "1002" gets "1111", "2003" gets "2222".
        T entered = RoomEntry.enter(opened, room, RoomEntry.live(serial, serial.startsWith("1") ? "1111" : "2222", role));
        idle();
        // The listener is registered only after the join has idled, so messages handled during
        // entry are not in `heard`.
        ClassroomManager.getInstance().register(listener);
        return entered;
    }

    static void idle() {
        // Advances the looper clock by 50 ms, which runs tasks due within that window but not
        // longer delays such as the one-second throttle.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static ExchangeVideoItem tile(OneToManyActivity room, String peerId) {
        // Linear search by `peerId`; returns null when no tile matches, and the callers then
        // dereference it directly.
        for (ExchangeVideoItem item : OneToManyActivity.getVideoItems(room)) if (item.peerId.equals(peerId)) return item;
        return null;
    }

    static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static void row(Activity room, int rowId) {
        // Any room that is not one-to-many is cast to `OneToOneActivity`; the row is looked up in
        // that room's popup view, clicked, and the looper idled.
        View popup = room instanceof OneToManyActivity ? ((OneToManyActivity) room).popupView : ((OneToOneActivity) room).popupView;
        popup.findViewById(rowId).performClick();
        idle();
    }

    static int state(String peerId) {
        return TKRoomManager.getInstance().getUser(peerId).getPublishState();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // `MotionEvent.obtain` takes down time, event time, action, x, y and meta state; both
        // times are now and no meta keys are set.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Drags a tile by (dx, dy) from its corner. */
    static void drag(View tile, int dx, int dy) {
        int[] at = new int[2];
        tile.getLocationOnScreen(at);
        // The gesture starts 5 px inside the tile's top-left corner, moves half the distance, then
        // the full distance, and lifts there. For (300, 300) that is +150 and then +300 on each
        // axis.
        touch(tile, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5);
        touch(tile, MotionEvent.ACTION_MOVE, at[0] + 5 + dx / 2, at[1] + 5 + dy / 2);
        touch(tile, MotionEvent.ACTION_MOVE, at[0] + 5 + dx, at[1] + 5 + dy);
        touch(tile, MotionEvent.ACTION_UP, at[0] + 5 + dx, at[1] + 5 + dy);
        idle();
    }

    /** The view lies within the screen's bounds (of the room's root), at the size laid out for it. */
    static void assertOnScreen(View view) {
        int[] at = new int[2], root = new int[2];
        view.getLocationInWindow(at);
        view.getRootView().getLocationInWindow(root);
        String where = at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
        // A negative layout width is `MATCH_PARENT` or `WRAP_CONTENT` and is not compared; an
        // exact width must equal the laid-out width. The same holds for height on the next line.
        assertTrue(where, view.getLayoutParams().width < 0 || view.getLayoutParams().width == view.getWidth());
        assertTrue(where, view.getLayoutParams().height < 0 || view.getLayoutParams().height == view.getHeight());
        // `where` (position and size) is the failure message. The view must have a nonzero size,
        // and its top-left must not lie above or left of the root view's origin.
        assertTrue(where, view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= root[0] && at[1] >= root[1]);
        // The bottom-right corner must stay within the root view's width and height.
        assertTrue(where, at[0] + view.getWidth() <= root[0] + view.getRootView().getWidth()
                && at[1] + view.getHeight() <= root[1] + view.getRootView().getHeight());
    }

    // Job 1: the user popup opens on a tile and closes.

    @Test
    public void userPopupOpensOnATileAndATouchOnThatTileClosesIt() {
        OneToManyActivity many = enter(OneToManyActivity.class, "2003", 0);
        ExchangeVideoItem fay = tile(many, "s2003a");
        // Role 0 in room 2003: clicking a student's tile opens the user popup and shows that
        // tile's popup marker.
        fay.videoView.performClick();
        assertTrue(many.userPopup.isShowing());
        assertEquals(View.VISIBLE, fay.popupMarker.getVisibility());
        int[] at = new int[2];
        fay.videoView.getLocationOnScreen(at);
        // An `ACTION_OUTSIDE` touch on the popup's root, at the tile's own position, closes the
        // popup and hides the marker.
        touch(many.popupView.getRootView(), MotionEvent.ACTION_OUTSIDE, at[0] + 5, at[1] + 5);
        assertFalse(many.userPopup.isShowing());
        assertEquals(View.GONE, fay.popupMarker.getVisibility());
        // The click that follows that outside touch opens nothing; only the next click opens the
        // popup again.
        fay.videoView.performClick();
        assertFalse("the tap that closed it opens nothing", many.userPopup.isShowing());
        fay.videoView.performClick();
        assertTrue(many.userPopup.isShowing());

        OneToOneActivity one = enter(OneToOneActivity.class, "1002", 0);
        one.studentVideo.videoView.performClick();
        assertTrue(one.userPopup.isShowing());
        assertTrue(one.binding.popupToggle.isChecked());
        // Forces the item-menu flag on, so the test can check below that it is cleared 100 ms
        // after the closing touch.
        OneToOneActivity.setItemMenuShown(one, true);
        one.studentVideo.videoView.getLocationOnScreen(at);
        touch(one.popupView.getRootView(), MotionEvent.ACTION_OUTSIDE, at[0] + 5, at[1] + 5);
        assertFalse(one.userPopup.isShowing());
        assertFalse(one.binding.popupToggle.isChecked());
        one.studentVideo.videoView.performClick();
        assertFalse("the tap that closed it opens nothing", one.userPopup.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(OneToOneActivity.isItemMenuShown(one));
    }

    @Test
    public void onlyTheTeacherOpensAndNotWhileTheRoomIsLockedOrTheStudentOffStage() {
        OneToManyActivity student = enter(OneToManyActivity.class, "2003", 2);
        // Role 2 does not open the popup on a tile.
        tile(student, "s2003a").videoView.performClick();
        assertFalse(student.userPopup.isShowing());

        OneToOneActivity one = enter(OneToOneActivity.class, "1002", 0);
        // While `RoomConfig.isLocked` is set, even role 0 gets no popup.
        RoomConfig.isLocked = true;
        one.studentVideo.videoView.performClick();
        assertFalse(one.userPopup.isShowing());
        RoomConfig.isLocked = false;
        // With the student's "publishstate" set to 0 for everyone, the popup again does not open.
        TKRoomManager.getInstance().changeUserProperty("s1002", "__all", "publishstate", 0);
        idle();
        one.studentVideo.videoView.performClick();
        assertFalse(one.userPopup.isShowing());
    }

    // Job 2: the rows change the student for the whole room; the tile's icons follow.

    @Test
    public void oneToManyRowsChangeTheStudentForTheRoomAndTheTileFollows() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2003", 0);
        ExchangeVideoItem gus = tile(room, "s2003b");
        // Before any row is used, the student's mic shows open and the camera-off placeholder is
        // gone.
        assertEquals(R.drawable.tk_icon_open_audio, icon(gus.micIcon));
        assertEquals(View.GONE, gus.itemLayer.getVisibility());
        gus.videoView.performClick();
        // The audio row sets publish state 2, switches the mic icon and closes the popup; each
        // later row needs a fresh click on the tile.
        row(room, R.id.room_popup_audio);
        assertEquals(2, state("s2003b"));
        assertEquals(R.drawable.tk_icon_close_audio, icon(gus.micIcon));
        assertFalse(room.userPopup.isShowing());

        gus.videoView.performClick();
        // The video row gives publish state 4, the closed-camera icon and the visible placeholder.
        row(room, R.id.room_popup_video);
        assertEquals(4, state("s2003b"));
        assertEquals(R.drawable.tk_icon_close_vidio, icon(gus.cameraIcon));
        assertEquals("camera off shows the placeholder", View.VISIBLE, gus.itemLayer.getVisibility());

        gus.videoView.performClick();
        // The draw row sets the user's "candraw" property to true and shows the authorised status
        // icon.
        row(room, R.id.room_popup_draw);
        assertEquals(true, TKRoomManager.getInstance().getUser("s2003b").properties.get("candraw"));
        assertEquals(R.drawable.tk_icon_shouquan, icon(gus.statusIcon));

        gus.videoView.performClick();
        // The stage row takes the student to state 0 and clears "candraw", without touching the
        // other student's state 3.
        row(room, R.id.room_popup_stage);
        assertEquals(0, state("s2003b"));
        assertEquals(false, TKRoomManager.getInstance().getUser("s2003b").properties.get("candraw"));
        assertEquals(R.drawable.tk_icon_out_platform, icon(gus.mediaIcon));
        assertEquals("the other student is untouched", 3, state("s2003a"));

        gus.videoView.performClick();
        // Using the stage row a second time brings the student back to state 3 with camera open
        // and points the tile's renderer at that user's stream.
        row(room, R.id.room_popup_stage);
        assertEquals(3, state("s2003b"));
        assertEquals(R.drawable.tk_icon_open_vidio, icon(gus.cameraIcon));
        assertEquals(View.GONE, gus.itemLayer.getVisibility());
        assertEquals("s2003b", ((SurfaceViewRenderer) gus.frameView).streamId);
    }

    @Test
    public void oneToOneRowsChangeTheStudentAndTheMenuToggleOpensTheSameRows() {
        OneToOneActivity room = enter(OneToOneActivity.class, "1002", 0);
        VideoItem eve = room.studentVideo;
        // In the one-to-one room, the mic and camera-off views are looked up inside the student's
        // video view by id.
        View mic = eve.videoView.findViewById(R.id.room_video_mic), layer = eve.videoView.findViewById(R.id.room_video_off);
        eve.videoView.performClick();
        row(room, R.id.room_popup_audio);
        assertEquals(2, state("s1002"));
        assertEquals(R.drawable.tk_icon_close_audio, icon(mic));

        // The toolbar toggle opens the same popup as a click on the tile, so the video row can be
        // used from it.
        room.binding.popupToggle.performClick();
        assertTrue(room.userPopup.isShowing());
        row(room, R.id.room_popup_video);
        assertEquals(4, state("s1002"));
        assertEquals(View.VISIBLE, layer.getVisibility());

        eve.videoView.performClick();
        row(room, R.id.room_popup_draw);
        assertEquals(true, TKRoomManager.getInstance().getUser("s1002").properties.get("candraw"));
        assertEquals(R.drawable.tk_icon_shouquan, icon(eve.videoView.findViewById(R.id.room_video_draw)));

        // With `isVideoLocked` set, the video row changes nothing and the popup stays open.
        RoomConfig.isVideoLocked = true;
        eve.videoView.performClick();
        row(room, R.id.room_popup_video);
        assertEquals("video locked: nothing changes", 4, state("s1002"));
        assertTrue(room.userPopup.isShowing());
    }

    // Job 3: swap with the main video, put a dragged-out tile back, show a participant on a screen.

    @Test
    public void swapMakesThatStudentTheMainVideo() throws Exception {
        OneToManyActivity room = enter(OneToManyActivity.class, "2003", 0);
        room.binding.beginButton.performClick();
        idle();
        tile(room, "s2003b").videoView.performClick();
        row(room, R.id.room_popup_swap);
        // The last `heard` entry is "MainPeopleExchangeVideo <data>"; splitting at the first space
        // leaves the JSON, whose "doubleId" names the swapped student.
        assertEquals("s2003b", new JSONObject(heard.get(heard.size() - 1).split(" ", 2)[1]).getString("doubleId"));
        assertEquals("s2003b", room.mainPeerId);
        idle();
        View main = tile(room, "s2003b").videoView;
        // After the swap, the chosen tile sits at left 8 and is more than half the video area
        // wide, while the other student moves into the rightmost third.
        assertEquals(8, main.getLeft());
        assertTrue(main.getWidth() > room.binding.videoAreaWidth / 2);
        assertTrue(tile(room, "s2003a").videoView.getLeft() >= room.binding.videoAreaWidth * 2 / 3);
    }

    @Test
    public void draggedOutTileGoesBackAndTheRoomForgetsItsPlace() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2003", 0);
        room.binding.beginButton.performClick();
        idle();
        ExchangeVideoItem fay = tile(room, "s2003a"), gus = tile(room, "s2003b");
        // Dragging both tiles out marks them shown and moved, lists their ids in drag order and
        // publishes a "VideoDrag_<id>" message for each.
        drag(fay.videoView, 300, 300);
        drag(gus.videoView, 500, 300);
        assertTrue(fay.isShown && fay.isMoved);
        assertEquals("[s2003a, s2003b]", OneToManyActivity.getShownPeerIds(room).toString());
        assertTrue(heard.contains("VideoDrag_s2003a published"));
        // The top margin 308 equals the 300 px drag plus the 8 the tile is given back on put-back.
        assertEquals(308, ((RelativeLayout.LayoutParams) fay.videoView.getLayoutParams()).topMargin);

        fay.videoView.performClick();
        // Put-back returns only this tile: only its drag message is deleted, and its top margin is
        // 8 again.
        row(room, R.id.room_popup_put_back);
        assertFalse(fay.isShown || fay.isMoved);
        assertEquals("[s2003b]", OneToManyActivity.getShownPeerIds(room).toString());
        assertTrue(heard.contains("VideoDrag_s2003a deleted"));
        assertFalse(heard.contains("VideoDrag_s2003b deleted"));
        assertEquals(8, ((RelativeLayout.LayoutParams) fay.videoView.getLayoutParams()).topMargin);

        tile(room, "s2003a").videoView.performClick();
        // Put-all-back returns the remaining dragged tile as well and empties the shown list.
        row(room, R.id.room_popup_put_all_back);
        assertFalse(gus.isShown);
        assertTrue(OneToManyActivity.getShownPeerIds(room).isEmpty());
        assertTrue(heard.contains("VideoDrag_s2003b deleted"));
    }

    @Test
    public void spotlightGoesToTheOneScreenThroughThePickerOrToTheRoom() throws Exception {
        OneToManyActivity one = enter(OneToManyActivity.class, "2001", 0);
        tile(one, "s2001a").videoView.performClick();
        row(one, R.id.room_popup_screen);
        // In room 2001, the screen row sends "ShowUserVideos_p20011" directly. Element 2 of the
        // stored message is its JSON data, whose "users" array holds the chosen student.
        JSONObject sent = new JSONObject((String) TKRoomManager.getInstance().messages.get("ShowUserVideos_p20011")[2]);
        assertEquals("[\"s2001a\"]", sent.getJSONArray("users").toString());

        OneToManyActivity two = enter(OneToManyActivity.class, "2003", 0);
        tile(two, "s2003b").videoView.performClick();
        row(two, R.id.room_popup_screen);
        // In room 2003, the screen row opens a two-entry picker; choosing entry 1 sends to
        // "p20032" and clears the picker popup.
        ListView picker = (ListView) OneToManyActivity.getInvitePopup(two).popup.getContentView();
        assertEquals(2, picker.getAdapter().getCount());
        shadowOf(picker).performItemClick(1);
        sent = new JSONObject((String) TKRoomManager.getInstance().messages.get("ShowUserVideos_p20032")[2]);
        assertEquals("p20032 [\"s2003b\"]", sent.getString("screen") + " " + sent.getJSONArray("users"));
        assertNull(OneToManyActivity.getInvitePopup(two).popup);

        OneToManyActivity none = enter(OneToManyActivity.class, "2006", 0);
        tile(none, "s2006c").videoView.performClick();
        row(none, R.id.room_popup_screen);
        // In room 2006, the spotlighted student is shown instead in the room's full-screen layout.
        SurfaceViewRenderer big = none.fullscreenLayout.findViewById(R.id.fullscreen_sf_video);
        assertEquals(View.VISIBLE, none.fullscreenLayout.getVisibility());
        assertEquals("s2006c", big.streamId);
        // The user's "isInBackGround" property sets the background text both on the full-screen
        // view and on the tile.
        TKRoomManager.getInstance().changeUserProperty("s2006c", "__all", "isInBackGround", true);
        idle();
        assertEquals(none.getString(R.string.stu_background), ((TextView) none.fullscreenLayout.findViewById(R.id.tv_inback)).getText().toString());
        assertEquals(none.getString(R.string.stu_background), ((TextView) tile(none, "s2006c").videoView.findViewById(R.id.room_video_background_text)).getText().toString());
        // Changing "publishstate" to 1 hides the full-screen video.
        TKRoomManager.getInstance().changeUserProperty("s2006c", "__all", "publishstate", 1);
        idle();
        assertEquals("camera off: no full-screen video", View.GONE, none.fullscreenLayout.getVisibility());
    }

    @Test
    public void oneToOneSpotlightShowsTheStudentBigUntilTheResetRow() {
        OneToOneActivity room = enter(OneToOneActivity.class, "1002", 0);
        room.binding.beginButton.performClick();
        idle();
        room.studentVideo.videoView.performClick();
        // The one-to-one screen row spotlights the student: `spotlightPeerId` is set, the
        // teacher's side bar appears, and the student's video becomes more than twice as wide.
        row(room, R.id.room_popup_screen);
        assertEquals("s1002", room.spotlightPeerId);
        assertEquals(View.VISIBLE, room.teacherVideo.sideBar.getVisibility());
        assertTrue(room.studentVideo.videoLayout.getWidth() > 2 * room.teacherVideo.videoLayout.getWidth());

        room.studentVideo.videoView.performClick();
        // The reset row clears the spotlight, deletes the "ShowUserVideos" message and makes both
        // videos the same width again.
        row(room, R.id.room_popup_reset);
        assertNull(room.spotlightPeerId);
        assertTrue(heard.contains("ShowUserVideos deleted"));
        assertEquals(View.GONE, room.teacherVideo.sideBar.getVisibility());
        assertEquals(room.studentVideo.videoLayout.getWidth(), room.teacherVideo.videoLayout.getWidth());
    }

    // Job 4: the remote participant's volume.

    @Test
    public void remoteVolumeMutesRestoresAndFollowsTheBar() {
        OneToOneActivity room = enter(OneToOneActivity.class, "1002", 0);
        SeekBar bar = room.binding.volumeSeekBar;
        // The listener is called directly with progress 40, which sets the remote volume to 0.4
        // (progress out of 100).
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40, true);
        assertEquals(0.4, TKRoomManager.getInstance().remoteVolumes.get("s1002"), 1e-6);
        // The first icon click mutes: volume 0, bar 0 and the no-voice icon. The second restores
        // the earlier 0.4 and 40.
        room.binding.volumeIcon.performClick();
        assertEquals(0.0, TKRoomManager.getInstance().remoteVolumes.get("s1002"), 0);
        assertEquals(R.drawable.tk_icon_no_voice, icon(room.binding.volumeIcon));
        assertEquals(0, bar.getProgress());
        room.binding.volumeIcon.performClick();
        assertEquals(0.4, TKRoomManager.getInstance().remoteVolumes.get("s1002"), 1e-6);
        assertEquals(40, bar.getProgress());
        assertEquals(R.drawable.tk_icon_voice, icon(room.binding.volumeIcon));
    }

    // Job 5: the video layouts keep every tile on the screen.

    @Test
    public void rightToLeftStripPutsTheTeacherFirstAndTheStudentsLastComeFirst() {
        Locale before = Locale.getDefault();
        // An Arabic default locale gives a right-to-left layout. The `finally` block restores the
        // earlier locale so later tests run in their own.
        Locale.setDefault(new Locale("ar"));
        try {
            OneToManyActivity room = enter(OneToManyActivity.class, "2003", 0);
            room.binding.beginButton.performClick();
            idle();
            View me = OneToManyActivity.getVideoItems(room).get(0).videoView, fay = tile(room, "s2003a").videoView, gus = tile(room, "s2003b").videoView;
            // In right-to-left order the first item (`me`) is leftmost, followed by the later
            // student `gus` and then `fay`.
            assertTrue(me.getLeft() < gus.getLeft() && gus.getLeft() < fay.getLeft());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void oneToManyTilesStayOnScreenFor1_2_6And15Students() {
        for (String serial : new String[]{"2001", "2003", "2006", "2015"}) {
            OneToManyActivity room = enter(OneToManyActivity.class, serial, 0);
            // Every tile must be on screen in three states: on entry, after the class begins, and
            // after the last tile is swapped into the main video.
            for (ExchangeVideoItem item : OneToManyActivity.getVideoItems(room)) assertOnScreen(item.videoView);
            room.binding.beginButton.performClick();
            idle();
            for (ExchangeVideoItem item : OneToManyActivity.getVideoItems(room)) assertOnScreen(item.videoView);
            ExchangeVideoItem last = OneToManyActivity.getVideoItems(room).get(OneToManyActivity.getVideoItems(room).size() - 1);
            last.videoView.performClick();
            row(room, R.id.room_popup_swap);
            for (ExchangeVideoItem item : OneToManyActivity.getVideoItems(room)) assertOnScreen(item.videoView);
        }
    }

    @Test
    public void fifteenStudentsWithoutTheTeacherInTheStripStayOnScreen() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2015", 0);
        room.binding.beginButton.performClick();
        idle();
        // Drags the first tile out of the strip; the remaining tiles must still fit, and "s2015o"
        // must wrap to a new row starting at left 8.
        drag(OneToManyActivity.getVideoItems(room).get(0).videoView, 200, 400);
        for (ExchangeVideoItem item : OneToManyActivity.getVideoItems(room)) assertOnScreen(item.videoView);
        assertEquals("the 15th student starts the second row", 8, tile(room, "s2015o").videoView.getLeft());
    }

    @Test
    public void oneToOneVideosStayOnScreenSideBySideInAColumnAndBigWithSmall() {
        OneToOneActivity room = enter(OneToOneActivity.class, "1002", 0);
        assertEquals(View.GONE, room.binding.whiteboardLayout.getVisibility());
        // Before the class begins, the whiteboard is hidden and the two videos sit side by side at
        // the same top.
        assertEquals(room.teacherVideo.videoLayout.getTop(), room.studentVideo.videoLayout.getTop());
        assertOnScreen(room.teacherVideo.videoLayout);
        assertOnScreen(room.studentVideo.videoLayout);
        room.binding.beginButton.performClick();
        idle();
        assertEquals(View.VISIBLE, room.binding.whiteboardLayout.getVisibility());
        // After begin, the videos share a left edge with the student below the teacher, and the
        // whiteboard is shown.
        assertEquals(room.teacherVideo.videoLayout.getLeft(), room.studentVideo.videoLayout.getLeft());
        assertTrue(room.studentVideo.videoLayout.getTop() >= room.teacherVideo.videoLayout.getBottom());
        assertOnScreen(room.studentVideo.videoLayout);
        assertOnScreen(room.binding.whiteboardLayout);
        room.studentVideo.videoView.performClick();
        // After the student is spotlighted, both videos and the whiteboard must still be on
        // screen.
        row(room, R.id.room_popup_screen);
        assertOnScreen(room.teacherVideo.videoLayout);
        assertOnScreen(room.studentVideo.videoLayout);
        assertOnScreen(room.binding.whiteboardLayout);
    }

    @Test
    public void floatingVideoFollowsTheFingerOnlyWhileItStaysOnScreen() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2006", 0);
        tile(room, "s2006a").videoView.performClick();
        row(room, R.id.room_popup_screen);
        View video = room.fullscreenLayout;
        String size = video.getWidth() + "x" + video.getHeight();
        // Room 2006 shows the spotlight in the movable full-screen layout; the first move centres
        // it on the finger.
        touch(video, MotionEvent.ACTION_DOWN, 600, 400);
        touch(video, MotionEvent.ACTION_MOVE, 500, 300);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) video.getLayoutParams();
        // The margins are the finger position minus half the view's size, e.g. a left margin of
        // 500 − width/2.
        assertEquals((500 - video.getWidth() / 2) + "," + (300 - video.getHeight() / 2), lp.leftMargin + "," + lp.topMargin);
        // A move to x = 5 would push the view off screen, so the left margin keeps its earlier
        // value.
        touch(video, MotionEvent.ACTION_MOVE, 5, 300);
        assertEquals(500 - video.getWidth() / 2, lp.leftMargin);
        idle();
        assertOnScreen(video);
        // After layout the view is on screen and has kept the size it had before the drag.
        assertEquals(size, video.getWidth() + "x" + video.getHeight());
    }

    /**
     * Inner class, so both callbacks append to the enclosing test's `heard` list.
     */
    class Heard implements RoomObserver {
        @Override
        public void onMessagePublished(String id, String name, long ts, Object data, boolean inList, String fromId) {
            heard.add(id + " published");
            // For "MainPeopleExchangeVideo" it also logs the name and the data joined by a space,
            // which the swap test splits to read the JSON.
            if ("MainPeopleExchangeVideo".equals(name)) heard.add(name + " " + data);
        }

        @Override
        public void onMessageDeleted(String id, String name, long ts, Object data, boolean inList) {
            heard.add(id + " deleted");
        }
    }
}
