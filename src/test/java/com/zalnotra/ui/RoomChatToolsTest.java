/*
 * Drives the classroom screens as a user would: each test enters a room through RoomEntry's
 * portal, clicks real views, feeds room events through the ClassroomManager and TKRoomManager
 * singletons, and then checks views, the shared RoomConfig.chatMessages list and toasts. The
 * static helpers wrap the common steps: open the chat popup, type, send, and idle the main looper
 * so that posted work lands before a test asserts. Every controller the portal and rooms create is
 * collected in opened and torn down after each test. Timed checks advance the main looper's clock
 * by explicit durations.
 */
package com.zalnotra.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.classroom.control.ChatPanel;
import app.classroom.control.FloatingViewManager;
import app.classroom.control.PlaybackController;
import c.i.tools.ToolsPopupWindow;
import c.i.tools.TurntablePopup;
import app.classroom.manager.ClassroomManager;
import app.classroom.room.RoomConfig;
import app.classroom.util.ChatSender;
import core.meeting.client.JoinManager;

/** The rooms' jobs: chat input and list, member list, tools menu, recorded-class playback. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatToolsTest {

    /**
     * Controllers for the portal and every room entered in the current test, in opening order.
     * RoomEntry.enter appends to it. A test that closes a room itself removes it first, so that it
     * is not destroyed twice.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeRooms() {
        // Each controller goes through pause, stop and destroy in that order, so each room's
        // lifecycle teardown runs. The JoinManager singleton, which outlives the activities, is
        // reset after that.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        JoinManager.getInstance().reset();
    }

    /** The portal follows a live room's link or a recording's query. */
    <T extends Activity> T enter(Class<T> room, String link) {
        return RoomEntry.enter(opened, room, link);
    }

    static String live(String serial, String password, int role) {
        return RoomEntry.live(serial, password, role);
    }

    static void idle() {
        // Runs the tasks already posted to the main looper without moving its clock.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Opening chat is a click on the room's chat button. The panel is read back through a
     * TKBaseActivity cast, so the room must be of that type.
     */
    static ChatPanel openChat(Activity room) {
        room.findViewById(R.id.room_chat).performClick();
        return ((TKBaseActivity) room).chatPanel;
    }

    /**
     * Puts the cursor at the end of the draft, where the emoji test expects faces to be appended.
     */
    static void type(ChatPanel panel, String text) {
        ChatPanel.getInputView(panel).setText(text);
        ChatPanel.getInputView(panel).setSelection(text.length());
    }

    static void send(ChatPanel panel) {
        // The send button lives in the chat popup's content view, not in the activity's layout.
        ChatPanel.getPopupWindow(panel).getContentView().findViewById(R.id.chat_send).performClick();
        idle();
    }

    static View row(Activity room, int position) {
        // Builds a fresh row from the adapter instead of reading the list's children, so no layout
        // pass is needed and the row reflects the data at that position.
        ListView list = room.findViewById(R.id.room_chat_list);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void chatInputInsertsAndDeletesEmojiClosesWhenEmptyAndKeepsTheDraft() {
        OneToManyActivity room = enter(OneToManyActivity.class, live("2002", "2222", 0));
        ChatPanel panel = openChat(room);
        assertTrue(ChatPanel.getPopupWindow(panel).isShowing());
        GridView grid = ChatPanel.getPopupWindow(panel).getContentView().findViewById(R.id.chat_face_grid);
        type(panel, "hi");
        // Faces are picked by grid position: position 2 appends [em_3] and position 0 appends
        // [em_1] after the typed hi.
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 0, 0);
        assertEquals("hi[em_3][em_1]", ChatPanel.getInputView(panel).getText().toString());
        // Position 41 removes the last face as a whole token, [em_1]. Position 20 is a blank cell
        // and adds nothing, which leaves hi[em_3].
        grid.performItemClick(null, 41, 41);
        grid.performItemClick(null, 20, 20);
        assertEquals("hi[em_3]", ChatPanel.getInputView(panel).getText().toString());
        // The blank cell's view is hidden. When the adapter reuses that same view for the face at
        // position 0, it must be made visible again.
        View blank = grid.getAdapter().getView(20, null, grid);
        assertEquals(View.INVISIBLE, blank.getVisibility());
        assertEquals("a blank cell's view scrolled onto a face shows it", View.VISIBLE, grid.getAdapter().getView(0, blank, grid).getVisibility());

        // Dismissing the popup and reopening it keeps the draft.
        ChatPanel.getPopupWindow(panel).dismiss();
        openChat(room);
        assertEquals("hi[em_3]", ChatPanel.getInputView(panel).getText().toString());
        // A message of only spaces is not sent: the popup closes and the shared list stays empty.
        type(panel, "   ");
        send(panel);
        assertFalse(ChatPanel.getPopupWindow(panel).isShowing());
        assertEquals(0, RoomConfig.chatMessages.size());

        openChat(room);
        type(panel, "bye");
        send(panel);
        assertEquals(1, RoomConfig.chatMessages.size());
        // One message was sent before this point, yet starting the class and then deleting the
        // room-wide ClassBegin message leaves the chat adapter empty.
        room.beginClass();
        TKRoomManager.getInstance().delMsg("ClassBegin", "ClassBegin", "__all", null);
        idle();
        assertEquals(0, room.chatAdapter.getCount());
    }

    @Test
    public void chatListShowsNamesEmojiLinksNoticesCopiesAndTranslates() {
        OneToOneActivity room = enter(OneToOneActivity.class, live("1001", "1111", 2));
        RoomUser teacher = TKRoomManager.getInstance().getUser("t1001"), joiner = new RoomUser();
        joiner.peerId = "s9";
        joiner.nickName = "Zed";
        joiner.role = 2;
        // Zed's join becomes a notice row and the teacher's message, with timestamp 1, follows it.
        // The own message typed next is therefore row 2 of three.
        ClassroomManager.getInstance().onUserJoined(joiner, false);
        ClassroomManager.getInstance().onMessageReceived(teacher, "hello", null, 1L);
        ChatPanel panel = openChat(room);
        // The draft has spaces at both ends. The clipboard check below shows that the stored text
        // is trimmed and keeps the face token and the link.
        type(panel, " hi[em_3] see https://example.com ");
        send(panel);
        assertEquals(3, RoomConfig.chatMessages.size());
        // A join notice holds the name, the role label in parentheses and the join text. Zed, with
        // role 2, gets the student label.
        assertEquals("Zed (" + room.getString(R.string.student) + ") " + room.getString(R.string.join),
                ((TextView) row(room, 0).findViewById(R.id.txt_ch_msg)).getText().toString());
        assertEquals("Teacher Ann", ((TextView) row(room, 1).findViewById(R.id.txt_msg_nickname)).getText().toString());
        View mine = row(room, 2);
        // Own messages are labelled with the me string, not with the nickname. The [em_3] token
        // becomes one ImageSpan and the URL becomes a URLSpan.
        assertEquals(room.getString(R.string.me), ((TextView) mine.findViewById(R.id.txt_msg_nickname)).getText().toString());
        Spanned text = (Spanned) ((TextView) mine.findViewById(R.id.txt_ch_msg)).getText();
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        assertEquals("https://example.com", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());

        RoomUser me = TKRoomManager.getInstance().getMySelf();
        // The user's own "again" arriving from the room is the fourth entry. Sending the same text
        // straight after is refused with the chat_hint toast, so the count stays at 4.
        ClassroomManager.getInstance().onMessageReceived(me, "again", null, System.currentTimeMillis());
        openChat(room);
        type(panel, "again");
        send(panel);
        assertEquals(room.getString(R.string.chat_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(4, RoomConfig.chatMessages.size());

        // A long click copies the message's stored text, with the face token kept as text.
        mine.findViewById(R.id.txt_ch_msg).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi[em_3] see https://example.com", clipboard.getText().toString());

        // Measure and layout give the list real children. The click comes from the detached row
        // built earlier, yet the result shows in child 2, the list's view of the same position.
        room.chatList.measure(0, 0);
        room.chatList.layout(0, 0, 480, 2000);
        mine.findViewById(R.id.img_translation).performClick();
        idle();
        TextView translation = room.chatList.getChildAt(2).findViewById(R.id.txt_eng_msg);
        assertEquals(View.VISIBLE, translation.getVisibility());
        // The translation drops the face token, giving hi see ... after the [en] prefix.
        assertEquals("[en] hi see https://example.com", translation.getText().toString());
    }

    @Test
    public void translationShowsInTheOneToManyRoom() {
        OneToManyActivity room = enter(OneToManyActivity.class, live("2002", "2222", 2));
        ClassroomManager.getInstance().onMessageReceived(TKRoomManager.getInstance().getUser("t2002"), "hello", null, 1L);
        idle();
        room.chatList.measure(0, 0);
        room.chatList.layout(0, 0, 480, 2000);
        room.chatList.getChildAt(0).findViewById(R.id.img_translation).performClick();
        idle();
        assertEquals("[en] hello", ((TextView) room.chatList.getChildAt(0).findViewById(R.id.txt_eng_msg)).getText().toString());

        // After thirty more messages, row p reads hi p (row 0 is hello). A 300-pixel-high list
        // can't show all of them, so it scrolls.
        for (int i = 1; i <= 30; i++) ClassroomManager.getInstance().onMessageReceived(TKRoomManager.getInstance().getUser("t2002"), "hi " + i, null, 1L);
        idle();
        room.chatList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        room.chatList.layout(0, 0, 480, 300);
        // The test scrolls up, clicks the first visible row's translation icon, and scrolls back
        // down before idling. The clicked row's view is therefore off screen or reused when the
        // result arrives.
        room.chatList.scrollListBy(-300);
        int position = room.chatList.getFirstVisiblePosition();
        room.chatList.getChildAt(0).findViewById(R.id.img_translation).performClick();
        room.chatList.scrollListBy(300);
        assertTrue(room.chatList.getFirstVisiblePosition() > position);
        idle();
        // A fresh adapter row for that position carries the translation, so the result is held in
        // the adapter's data and not only in the clicked view.
        assertEquals("translated while scrolled away", "[en] hi " + position, ((TextView) row(room, position).findViewById(R.id.txt_eng_msg)).getText().toString());
    }

    static ListView memberRows(OneToManyActivity room) {
        // The member rows sit in the member-list popup's content view.
        return room.memberList.popupWindow.getContentView().findViewById(R.id.lv_student_name_data);
    }

    @Test
    public void memberListPagesThroughTwentyMembers() {
        OneToManyActivity room = enter(OneToManyActivity.class, live("2020", "2222", 0));
        room.findViewById(R.id.room_members).performClick();
        idle();
        assertTrue(room.memberList.isPopupShowing());
        // The count is shown in full-width parentheses. At 15 rows a page, 20 members make 2 pages
        // of 15 and 5, and the second page starts at Student 16. Previous is not clickable on the
        // first page, and next is not clickable on the last.
        assertEquals(room.getString(R.string.userlist) + "（20）", room.memberList.titleView.getText().toString());
        assertEquals("2", room.memberList.totalPagesView.getText().toString());
        assertEquals(15, memberRows(room).getAdapter().getCount());
        assertFalse(room.memberList.prevButton.isClickable());
        room.memberList.nextButton.performClick();
        idle();
        assertEquals("2", room.memberList.pageInput.getText().toString());
        assertEquals(5, memberRows(room).getAdapter().getCount());
        assertEquals("Student 16", ((RoomUser) memberRows(room).getAdapter().getItem(0)).nickName);
        assertFalse(room.memberList.nextButton.isClickable());
        room.memberList.prevButton.performClick();
        idle();
        assertEquals("Student 1", ((RoomUser) memberRows(room).getAdapter().getItem(0)).nickName);

        // Closing the popup also clears the selected state of the members button.
        room.memberList.popupWindow.getContentView().findViewById(R.id.iv_popup_close).performClick();
        assertFalse(room.memberList.isPopupShowing());
        assertFalse(room.findViewById(R.id.room_members).isSelected());
    }

    @Test
    public void drawingIsGrantedFromTheMemberListUpToTheRoomsMaximumOnStage() {
        OneToManyActivity room = enter(OneToManyActivity.class, live("2020", "2222", 0));
        // Students s2020-1 to s2020-5 get publishstate 3 before the list opens.
        for (int i = 1; i <= 5; i++) TKRoomManager.getInstance().changeUserProperty("s2020-" + i, "__all", "publishstate", 3);
        room.findViewById(R.id.room_members).performClick();
        idle();
        ListView rows = memberRows(room);
        // Row 6 is s2020-7. A click grants drawing and raises its publish state to 4, and a fresh
        // row shows the draw box checked.
        rows.getAdapter().getView(6, null, rows).performClick();
        idle();
        RoomUser granted = TKRoomManager.getInstance().getUser("s2020-7");
        assertEquals(true, granted.properties.get("candraw"));
        assertEquals(4, granted.getPublishState());
        assertTrue(((android.widget.CheckBox) rows.getAdapter().getView(6, null, rows).findViewById(R.id.member_draw)).isChecked());

        // With five students at state 3 and s2020-7 at 4, a click on s2020-8's row is refused with
        // the member_overload toast, and its candraw stays unset.
        rows.getAdapter().getView(7, null, rows).performClick();
        idle();
        assertEquals(room.getString(R.string.member_overload), ShadowToast.getTextOfLatestToast());
        assertNull(TKRoomManager.getInstance().getUser("s2020-8").properties.get("candraw"));
        // s2020-1, already at state 3, can still be granted. A second click revokes drawing, and
        // the check runs without idling, so the revoke is applied at once.
        rows.getAdapter().getView(0, null, rows).performClick();
        idle();
        assertEquals(true, TKRoomManager.getInstance().getUser("s2020-1").properties.get("candraw"));
        rows.getAdapter().getView(0, null, rows).performClick();
        assertEquals(false, TKRoomManager.getInstance().getUser("s2020-1").properties.get("candraw"));
    }

    static List<String> heardInRoom() {
        // Records, in order, each message name published in the room, and "deleted " plus the name
        // for each message removed.
        List<String> heard = new ArrayList<>();
        ClassroomManager.getInstance().register(new com.talkcloud.room.RoomObserver() {
            public void onMessagePublished(String id, String name, long ts, Object data, boolean inList, String fromId) { heard.add(name); }
            public void onMessageDeleted(String id, String name, long ts, Object data, boolean inList) { heard.add("deleted " + name); }
        });
        return heard;
    }

    @Test
    public void answerToolOpensFromTheToolsMenuForTheRoomAndListsAnswers() {
        // In this role 0 room, the tools menu shows qiangdaLayout and hides xiaobaibanLayout.
        OneToManyActivity room = enter(OneToManyActivity.class, live("2020", "2222", 0));
        List<String> heard = heardInRoom();
        room.findViewById(R.id.room_tools).performClick();
        ToolsPopupWindow menu = ToolsPopupWindow.getInstance();
        assertTrue(menu.getPopupWindow().isShowing());
        assertEquals(View.VISIBLE, menu.qiangdaLayout.getVisibility());
        assertEquals(View.GONE, menu.xiaobaibanLayout.getVisibility());
        // Choosing datiqiLayout closes the menu, disables that entry, publishes a Question message
        // and shows the answer tool.
        menu.datiqiLayout.performClick();
        idle();
        assertFalse(menu.getPopupWindow().isShowing());
        assertFalse(menu.datiqiLayout.isEnabled());
        assertEquals("[Question]", heard.toString());
        assertTrue(room.answerTool.popupWindow.isShowing());

        GridView options = room.answerTool.popupWindow.getContentView().findViewById(R.id.answer_options);
        // Option cells count from A, so checking cells 1 and 2 records BC for this user, who is
        // shown as Me.
        for (int i : new int[]{1, 2}) options.getAdapter().getView(i, null, options).findViewById(R.id.cb).performClick();
        idle();
        View answer = room.answerTool.detailsAdapter.getView(0, null, null);
        assertEquals(1, room.answerTool.detailsAdapter.getCount());
        assertEquals("Me", ((TextView) answer.findViewById(R.id.amswer_item_details_name)).getText().toString());
        assertEquals(room.getString(R.string.answer_selections) + "BC", ((TextView) answer.findViewById(R.id.amswer_item_details_answers)).getText().toString());

        // Closing the tool deletes the Question message, re-enables its menu entry and unchecks
        // datiqiBox.
        room.answerTool.popupWindow.dismiss();
        idle();
        assertTrue(heard.contains("deleted Question"));
        assertTrue(menu.datiqiLayout.isEnabled());
        assertFalse(menu.datiqiBox.isChecked());
    }

    @Test
    public void turntableAndTimerOpenForTheRoom() {
        OneToManyActivity room = enter(OneToManyActivity.class, live("2020", "2222", 0));
        List<String> heard = heardInRoom();
        ToolsPopupWindow menu = ToolsPopupWindow.getInstance();
        // The menu closes after each choice, so it is opened again before the timer entry.
        // Turntable is published before Timer.
        room.findViewById(R.id.room_tools).performClick();
        menu.zhuanpanLayout.performClick();
        room.findViewById(R.id.room_tools).performClick();
        menu.jishiqiLayout.performClick();
        idle();
        assertTrue(TurntablePopup.getInstance().popupWindow.isShowing());
        assertEquals("[Turntable, Timer]", heard.toString());
        assertFalse(menu.jishiqiLayout.isEnabled());
        // Dismissing the turntable deletes only its own message and re-enables its entry.
        TurntablePopup.getInstance().popupWindow.dismiss();
        idle();
        assertEquals("[Turntable, Timer, deleted Turntable]", heard.toString());
        assertTrue(menu.zhuanpanLayout.isEnabled());

        // The room is the last controller opened, after the portal. Removing it keeps closeRooms
        // from destroying it a second time. Once the room is destroyed, none of the tool
        // singletons may still point at it.
        ActivityController<?> left = opened.remove(opened.size() - 1);
        left.pause().stop().destroy();
        assertNotSame("the tools menu lets the left room go", room, ToolsPopupWindow.getInstance().context);
        assertNotSame(room, TurntablePopup.getInstance().activity);
        assertNotSame(room, ChatSender.getInstance().activity);
        assertNull(FloatingViewManager.getInstance().floatingView);
    }

    static void tap(View view, float x, float y) {
        // Sends a lone ACTION_UP at (x, y), with no preceding down and with times of 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void recordingPlaysPausesSeeksToTheMiddleAndEnds() {
        OneToManyActivity room = enter(OneToManyActivity.class, "path=record/2030/1&serial=2030");
        PlaybackController player = room.playbackController;
        long start = 1700000000000L;
        assertTrue(player.isPlaying);
        assertEquals(View.VISIBLE, player.seekBar.getVisibility());
        // Moving the clock by 2 s runs the player's timed updates: start + 2000.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(start + 2000, (long) player.currentPosition);

        player.playPauseButton.performClick();
        assertFalse(player.isPlaying);
        // While paused, 4 s don't move the position, and the control bar hides.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(start + 2000, (long) player.currentPosition);
        assertEquals(View.GONE, player.controlBar.getVisibility());
        View layer = room.findViewById(R.id.room_playback_touch);
        // A tap on the layer away from the controls shows the bar again. A tap over the play
        // checkbox's on-screen spot reaches the checkbox through the layer and leaves it checked.
        tap(layer, 200, 100);
        assertEquals(View.VISIBLE, player.controlBar.getVisibility());
        int[] box = new int[2];
        room.binding.playCheckBox.getLocationOnScreen(box);
        tap(layer, box[0] + 1, box[1] + 1);
        assertTrue(room.binding.playCheckBox.isChecked());

        // Progress 50 of 100 on a 120000 ms recording seeks to start + 60000, and playing resumes.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(player.seekBar);
        seek.onProgressChanged(player.seekBar, 50, true);
        seek.onStopTrackingTouch(player.seekBar);
        assertEquals(start + 60000, (long) player.currentPosition);
        assertTrue(player.isPlaying);
        // 61 s run past the 60 s that remain: playback ends, the position is clamped at start +
        // 120000 and the bar reads 100.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(player.playbackEnded);
        assertFalse(player.isPlaying);
        assertEquals(start + 120000, (long) player.currentPosition);
        assertEquals(100, player.seekBar.getProgress());

        // Pressing play after the end restarts from start, so 1 s later the position is start +
        // 1000.
        player.playPauseButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.isPlaying);
        assertEquals(start + 1000, (long) player.currentPosition);
    }
}
