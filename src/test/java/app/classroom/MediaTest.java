/*
 * Drives the shared media features of both room activities under Robolectric and checks the
 * results on the room manager singleton, whose fields record the media URL, recipient, attributes,
 * position and per-peer volumes the room code asked for. Each test enters a room through enter,
 * acts through views, list adapters and the seek bar listeners, and runs posted main looper work
 * with idle before it asserts. Messages published or deleted after entry are logged in heard as
 * +name or -name. After each test, leave unregisters the observer, tears down every opened
 * activity and resets JoinManager, in that order.
 */
package app.classroom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.classroomsdk.common.VideoPaint;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.mytalk.online.R;
import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.ui.OneToManyActivity;
import com.zalnotra.ui.OneToOneActivity;
import com.zalnotra.ui.TKBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.tkwebrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

import app.classroom.manager.ClassroomManager;
import app.classroom.ui.MediaPanel;
import app.classroom.ui.MoviePlayerFragment;
import classroom.ui.MediaListAdapter;
import com.zalnotra.ui.RoomEntry;
import core.meeting.client.JoinManager;

/** Shared media in the rooms: the library's media tab, the media bars, the media panel and shared screens. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Controllers of the activities a test entered; the list is handed to RoomEntry.enter, and
     * leave() walks it to pause, stop and destroy each one.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Message names in arrival order, with + for a publish and - for a delete, so a test can tell
     * that the video whiteboard message was removed and not just sent.
     */
    final List<String> heard = new ArrayList<>();
    /**
     * Registered only once the room is up, so nothing sent while entering reaches heard.
     */
    final RoomObserver messages = new RoomObserver() {
        @Override
        public void onMessagePublished(String id, String name, long ts, Object data, boolean inList, String fromId) {
            heard.add("+" + name);
        }

        @Override
        public void onMessageDeleted(String id, String name, long ts, Object data, boolean inList) {
            heard.add("-" + name);
        }
    };
    /**
     * The tests read mediaUrl, mediaTo, mediaAttrs, mediaPosition and remoteVolumes here to see
     * what the room code requested. They also call seekMedia, stopShareMedia and delMsg on it to
     * make changes the room code did not start.
     */
    final TKRoomManager service = TKRoomManager.getInstance();

    /**
     * Unregisters the observer first and then destroys the activities. JoinManager is reset last,
     * which unregisters it from ClassroomManager and drops its activity, so the next test does not
     * inherit the previous room.
     */
    @After
    public void leave() {
        ClassroomManager.getInstance().unregister(messages);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        JoinManager.getInstance().reset();
    }

    <T extends Activity> T enter(Class<T> room, String serial, String password, int role) {
        // Every call in this class enters with role 0. The observer is added only after
        // RoomEntry.enter returns.
        T entered = RoomEntry.enter(opened, room, RoomEntry.live(serial, password, role));
        ClassroomManager.getInstance().register(messages);
        return entered;
    }

    static void idle() {
        // Runs the tasks that are due now on the paused main looper; delayed tasks stay queued
        // until the clock moves.
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the course library and taps a media row (0 Volcano.mp4, 1 Song.mp3: newest first). */
    static MediaListAdapter tap(TKBaseActivity room, int row) {
        // The library button toggles the popup. Tapping a row closes it, as the first test checks,
        // so each call opens the popup again.
        room.findViewById(R.id.wb_course_library).performClick();
        MediaListAdapter media = room.coursePopup.getMediaAdapter();
        // Called with no convert view or parent, getChildView builds a new row for the item at
        // that place, and the click runs the row's listener. On the same row, taps alternate
        // between sharing or resuming and pausing.
        media.getChildView(0, row, false, null, null).performClick();
        idle();
        return media;
    }

    static int icon(View view) {
        // Uses Robolectric's shadow to get the resource id the ImageView's drawable was loaded
        // from. The tests compare that id with the expected icon.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** A drag of the seek bar by the user, through the listener the program set. */
    static void drag(SeekBar bar, int progress) {
        // Drives the listener the room code installed instead of sending touch events, so the
        // order of callbacks stays under the test's control.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        // Called by hand with fromUser set to true, so the listener treats the new progress as the
        // user's own change.
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        idle();
    }

    /** A touch of the seek bar that lifts without moving it. */
    static void press(SeekBar bar) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop with no progress change in between; the tests expect this to seek
        // nowhere.
        listener.onStartTrackingTouch(bar);
        listener.onStopTrackingTouch(bar);
        idle();
    }

    static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        // A down at (5, 5) and an up at (9, 9) with the same timestamp and no meta state. The
        // drawing test expects this much to publish VideoWhiteboard.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 9, 9, 0));
        // Lets the work the stroke posted run before the caller checks heard.
        idle();
    }

    /**
     * No begin click is made, so the class has not started and the video is shared only to the
     * teacher's own peer id. The panel shows a placeholder until its first idle.
     */
    @Test
    public void sharingAVideoStartsItForMeBeforeClassAndShowsTheMediaPanelUntilItsFirstFrame() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        room.findViewById(R.id.wb_course_library).performClick();
        MediaListAdapter media = room.coursePopup.getMediaAdapter();
        media.getChildView(0, 0, false, null, null).performClick();

        // Before any idle, the row click alone has already asked the service to share the first
        // row's file with these attributes.
        assertEquals("http://localhost:8080/media/volcano-1.mp4", service.mediaUrl);
        assertEquals(service.getMySelf().peerId, service.mediaTo);
        assertEquals("Volcano.mp4", service.mediaAttrs.get("filename"));
        assertEquals(201L, service.mediaAttrs.get("fileid"));
        assertEquals(Boolean.TRUE, service.mediaAttrs.get("video"));
        assertFalse(room.coursePopup.popupWindow.isShowing());
        // The panel is made by posted work. runOneTask steps the looper at most 20 times until
        // mediaPanel exists and leaves the remaining tasks queued, so the placeholder can still be
        // seen visible before idle runs them.
        for (int i = 0; i < 20 && room.mediaPanel == null; i++) shadowOf(getMainLooper()).runOneTask();
        MediaPanel panel = room.mediaPanel;
        assertTrue(panel.isAdded());
        // The panel's view is placed in the room's share area.
        assertEquals(room.findViewById(R.id.room_share), panel.getView().getParent());
        assertEquals(View.VISIBLE, panel.placeholderView.getVisibility());
        idle();
        assertEquals(View.GONE, panel.placeholderView.getVisibility());
        // Once the queued work has run, the placeholder is gone and the panel's surface shows the
        // teacher's own stream.
        assertEquals(service.getMySelf().peerId, panel.surfaceView.streamId);
        // A row rebuilt after sharing shows the pause icon because that file is playing.
        assertEquals(R.drawable.tk_icon_pause, icon(media.getChildView(0, 0, false, null, null).findViewById(R.id.media_play)));
        // A video plays in the panel, so the room's media bar stays invisible.
        assertEquals(View.INVISIBLE, room.binding.shareMediaLayout.getVisibility());
    }

    /**
     * Begin is clicked first, so the recipient becomes __all. The audio row tapped while the video
     * plays replaces that share. Audio gets no panel, only the room's bar with its file name and a
     * stop button.
     */
    @Test
    public void onceClassHasBegunASecondFileReplacesTheFirstForEveryoneUntilTheTeacherStopsIt() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        room.binding.beginButton.performClick();
        idle();
        tap(room, 0);
        tap(room, 1);
        assertEquals("http://localhost:8080/media/song-1.mp3", service.mediaUrl);
        assertEquals("__all", service.mediaTo);
        assertNull(room.mediaPanel);
        assertEquals(View.VISIBLE, room.binding.shareMediaLayout.getVisibility());
        assertEquals("Song.mp3", room.binding.mediaName.getText().toString());
        assertEquals(View.VISIBLE, room.binding.shareMediaStopButton.getVisibility());
        // The bar's stop button clears the share on the service and hides the bar.
        room.binding.shareMediaStopButton.performClick();
        idle();
        assertNull(service.mediaUrl);
        assertEquals(View.INVISIBLE, room.binding.shareMediaLayout.getVisibility());
    }

    /**
     * Three taps on the same row share, pause and resume; each tap after the first flips the pause
     * attribute.
     */
    @Test
    public void pausePlaySeekAndVolumeReachTheRoomService() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        tap(room, 0);
        tap(room, 0);
        assertEquals(Boolean.TRUE, service.mediaAttrs.get("pause"));
        assertEquals(R.drawable.tk_btn_play_normal, icon(room.coursePopup.getMediaAdapter().getChildView(0, 0, false, null, null).findViewById(R.id.media_play)));
        tap(room, 0);
        assertEquals(Boolean.FALSE, service.mediaAttrs.get("pause"));

        MediaPanel panel = room.mediaPanel;
        // On the panel's bar, progress 250 is expected to seek to 30000 and the bar to stay at
        // 250.
        drag(panel.seekBar, 250);
        assertEquals(30000, service.mediaPosition);
        assertEquals(250, panel.seekBar.getProgress());
        // The service moves playback to 45000 by itself. The press below must not send the bar's
        // older position back.
        service.seekMedia(45000);
        idle();
        press(panel.seekBar);
        assertEquals("a touch without a drag seeks nowhere", 45000, service.mediaPosition);
        String peer = service.getMySelf().peerId;
        // Volume progress 30 becomes 0.3 for the teacher's own peer. The icon then mutes to 0.0,
        // and a second click restores 0.3 with the bar still at 30.
        drag(panel.volumeSeekBar, 30);
        assertEquals(0.3, service.remoteVolumes.get(peer), 0.001);
        panel.volumeIcon.performClick();
        assertEquals(0.0, service.remoteVolumes.get(peer), 0.001);
        assertEquals(R.drawable.tk_icon_no_voice, icon(panel.volumeIcon));
        panel.volumeIcon.performClick();
        assertEquals(0.3, service.remoteVolumes.get(peer), 0.001);
        assertEquals(30, panel.volumeSeekBar.getProgress());
        assertEquals(R.drawable.tk_icon_voice, icon(panel.volumeIcon));
    }

    /**
     * The panel is kept in a local because room.mediaPanel turns null on stop. The drawing layer
     * is opened first so the test can see that stopping also deletes the VideoWhiteboard message.
     */
    @Test
    public void stopEndsTheShareAndTheDrawingOnIt() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        tap(room, 0);
        MediaPanel panel = room.mediaPanel;
        panel.getView().findViewById(R.id.media_draw).performClick();
        idle();
        assertEquals(View.VISIBLE, panel.whiteboardView.getVisibility());
        panel.stopButton.performClick();
        idle();
        assertNull(service.mediaUrl);
        // The - prefix proves a delete was heard, not a publish.
        assertTrue(heard.contains("-VideoWhiteboard"));
        assertNull(room.mediaPanel);
        assertFalse(panel.isAdded());
    }

    /**
     * Each size the test sets comes out 8 higher on the pad: pen progress 42 gives 50 and eraser
     * progress 12 gives 20.
     */
    @Test
    public void theTeacherDrawsOnTheSharedVideoWithPenAndEraserSettings() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        tap(room, 0);
        MediaPanel panel = room.mediaPanel;
        VideoPaint pad = panel.whiteboardView;
        ((ShadowSurfaceView) shadowOf(panel.surfaceView)).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 360);
        assertEquals(640, pad.padWidth);
        assertEquals(3, pad.mode);
        panel.getView().findViewById(R.id.media_pen).performClick();
        assertEquals(com.classroomsdk.common.ToolsType.pen, pad.toolsType);
        ((SeekBar) panel.penPanel.popupWindow.getContentView().findViewById(R.id.seek_bar)).setProgress(42);
        assertEquals(50, pad.penProgress);
        panel.penPanel.colorSelector.getChildAt(2).performClick();
        assertEquals(com.zalnotra.ui.ColorSelectorView.COLORS[2], pad.penColor);
        // A single stroke is enough to publish VideoWhiteboard and keep the pad visible.
        stroke(pad);
        assertTrue(heard.contains("+VideoWhiteboard"));
        assertEquals(View.VISIBLE, pad.getVisibility());
        panel.getView().findViewById(R.id.media_eraser).performClick();
        panel.eraserPanel.sizeSeekBar.setProgress(12);
        assertEquals(20, pad.eraserWidth);
        // Deleting VideoWhiteboard for everyone, from the service side, is expected to clear the
        // pad's strokes to 0.
        TKRoomManager.getInstance().delMsg("VideoWhiteboard", "VideoWhiteboard", "__all", null);
        idle();
        assertEquals(0, pad.strokes);
    }

    /**
     * Row 1 holds the audio file. The delete click only opens a dialog, and the share keeps
     * playing until the positive button is pressed.
     */
    @Test
    public void deletingThePlayingFileStopsItFirst() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        MediaListAdapter media = tap(room, 1);
        assertNotNull(service.mediaUrl);
        media.getChildView(0, 1, false, null, null).findViewById(R.id.file_delete).performClick();
        assertNotNull(service.mediaUrl);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming, the share has stopped and one media file is left, both in the config
        // and in the adapter's group.
        assertNull(service.mediaUrl);
        assertEquals(1, WhiteBoradConfig.getsInstance().getClassMediaList().size());
        assertEquals(1, media.getChildrenCount(0));
        assertEquals(View.INVISIBLE, room.binding.shareMediaLayout.getVisibility());
    }

    /**
     * In the one-to-one room, audio is controlled from the room's own bar, where progress 500 is
     * expected to seek to 30000. When the service ends the share, the bar stays up, and its play
     * button shares the same file again as audio.
     */
    @Test
    public void theOneToOneBarPausesSeeksStopsAndSharesTheEndedAudioAgain() {
        OneToOneActivity room = enter(OneToOneActivity.class, "1001", "1111", 0);
        tap(room, 1);
        assertEquals(View.VISIBLE, room.binding.shareMediaLayout.getVisibility());
        room.binding.mediaPlayButton.performClick();
        idle();
        assertEquals(Boolean.TRUE, service.mediaAttrs.get("pause"));
        assertEquals(R.drawable.tk_btn_play_normal, icon(room.binding.mediaPlayButton));
        drag(room.binding.mediaSeekBar, 500);
        assertEquals(30000, service.mediaPosition);
        service.seekMedia(45000);
        idle();
        press(room.binding.mediaSeekBar);
        assertEquals("a touch without a drag seeks nowhere", 45000, service.mediaPosition);

        // Plays the end of the share from the service side; the room is expected to keep its bar
        // so the audio can be played again.
        service.stopShareMedia();
        idle();
        assertEquals(View.VISIBLE, room.binding.shareMediaLayout.getVisibility());
        room.binding.mediaPlayButton.performClick();
        idle();
        assertEquals("http://localhost:8080/media/song-1.mp3", service.mediaUrl);
        // The file is shared again as audio, so the video attribute is false.
        assertEquals(Boolean.FALSE, service.mediaAttrs.get("video"));
        room.binding.shareMediaStopButton.performClick();
        idle();
        assertNull(service.mediaUrl);
        assertEquals(View.INVISIBLE, room.binding.shareMediaLayout.getVisibility());
    }

    /**
     * A remote screen share with state 1 adds the movie fragment, which shows that stream and the
     * sharer's name as content description. Its loading layout shows until idle runs, and the
     * floating layout stays hidden in this room. State 0 removes the fragment and clears its
     * static instance.
     */
    @Test
    public void aRemoteScreenShareShowsTheMovieFragmentUntilItStops() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        ClassroomManager.getInstance().onShareScreenState("s2002a", 1);
        MoviePlayerFragment movie = MoviePlayerFragment.instance;
        assertTrue(movie.isAdded());
        SurfaceViewRenderer screen = MoviePlayerFragment.getMainRenderer(movie);
        assertEquals("s2002a", screen.streamId);
        assertEquals("Student Cai", screen.getContentDescription());
        assertEquals(View.VISIBLE, MoviePlayerFragment.getLoadingLayout(movie).getVisibility());
        idle();
        assertEquals(View.GONE, MoviePlayerFragment.getLoadingLayout(movie).getVisibility());
        assertEquals(View.GONE, movie.fullscreenLayout.getVisibility());

        // State 0 for the same id ends the share.
        ClassroomManager.getInstance().onShareScreenState("s2002a", 0);
        idle();
        assertFalse(movie.isAdded());
        assertNull(MoviePlayerFragment.instance);
    }

    /**
     * Room 1002 is entered as the teacher. There, the fragment's fullscreen layout is visible,
     * with its renderer on stream s1002.
     */
    @Test
    public void inAOneToOneRoomThatFloatsVideoTheTeacherSeesTheStudentOverTheSharedScreen() {
        enter(OneToOneActivity.class, "1002", "1111", 0);
        ClassroomManager.getInstance().onShareScreenState("s1002", 1);
        idle();
        MoviePlayerFragment movie = MoviePlayerFragment.instance;
        assertEquals(View.VISIBLE, movie.fullscreenLayout.getVisibility());
        // Kept in a local so its stream id can still be read after the fragment and its view are
        // gone.
        SurfaceViewRenderer video = movie.fullscreenRenderer;
        assertEquals("s1002", video.streamId);

        ClassroomManager.getInstance().onShareScreenState("s1002", 0);
        idle();
        assertNull("the floating video is released with the fragment's view", video.streamId);
    }
}
