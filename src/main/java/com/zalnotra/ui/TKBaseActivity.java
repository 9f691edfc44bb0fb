package com.zalnotra.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mytalk.online.R;
import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import com.talkcloud.room.TkVideoStatsReport;

import java.util.ArrayList;
import java.util.Map;

import app.classroom.control.CourseLibraryClickListener;
import app.classroom.control.CoursePopup;
import app.classroom.manager.ClassroomManager;
import app.classroom.room.ClassTimer;
import app.classroom.ui.RoomEventPoster;
import app.classroom.ui.ToolbarPanel;
import app.classroom.ui.WhiteboardPageHolder;
import app.classroom.util.CommonUtils;
import core.meeting.client.JoinManager;

/**
 * Base of the two classroom rooms: joins the room JoinManager checked, and gets the room's events on
 * the UI thread through ActivityCallTask, whose op codes name the methods below.
 */
public class TKBaseActivity extends Activity {

    public final RoomEventPoster observer = new RoomEventPoster(this);

    /** The observer this room registers with ClassroomManager. */
    public static RoomObserver a(TKBaseActivity activity) {
        return activity.observer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassroomManager.getInstance().register(observer);
        TKRoomManager.getInstance().joinRoom((Map) getIntent().getSerializableExtra(JoinManager.EXTRA_PARAMS));
    }

    @Override
    protected void onDestroy() {
        ClassroomManager.getInstance().unregister(observer);
        ClassTimer.getInstance().endClass();
        super.onDestroy();
    }

    // The whiteboard: tool bar, page controls and course library (layout tk_layout_whiteboard),
    // set up by each room once its layout is set.
    public ToolbarPanel toolbar;
    public WhiteboardPageHolder pageHolder;
    public CoursePopup coursePopup;

    protected void initWhiteboard() {
        toolbar = new ToolbarPanel(this);
        pageHolder = new WhiteboardPageHolder(this);
        coursePopup = new CoursePopup(this);
        findViewById(R.id.wb_course_library).setOnClickListener(new CourseLibraryClickListener(coursePopup, pageHolder.whiteboard));
    }

    /** Teacher: the class begins for the whole room. */
    public void beginClass() {
        TKRoomManager.getInstance().pubMsg("ClassBegin", "ClassBegin", "__all", "{\"recordchat\":true}", true, null, null);
    }

    // Participant controls: the user popup of both rooms and its rows.

    /** A user popup, closed by a touch outside it. */
    public PopupWindow newUserPopup(View content) {
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popup;
    }

    /**
     * Shows the user's mic, camera, stage (when the room has that row) and drawing state on the
     * popup's rows and hands each row its listener, made from the row's icon and label.
     */
    public static void bindStateRows(View popup, RoomUser user, RowListener audio, RowListener video, RowListener stage, RowListener draw) {
        int state = user.getPublishState();
        bindRow(popup, R.id.room_popup_audio, state == 1 || state == 3, R.drawable.tk_icon_open_audio, R.drawable.tk_icon_close_audio, R.string.open_audio, R.string.close_audio, audio);
        bindRow(popup, R.id.room_popup_video, state == 2 || state == 3, R.drawable.tk_icon_open_vidio, R.drawable.tk_icon_close_vidio, R.string.video_on, R.string.video_off, video);
        bindRow(popup, R.id.room_popup_stage, state > 0, R.drawable.tk_icon_on_platform, R.drawable.tk_icon_out_platform, R.string.up_std, R.string.down_std, stage);
        bindRow(popup, R.id.room_popup_draw, CommonUtils.isTrue(user.properties.get("candraw")), R.drawable.tk_icon_shouquan, R.drawable.tk_icon_quxiaoshouquan, R.string.candraw, R.string.no_candraw, draw);
    }

    static void bindRow(View popup, int rowId, boolean on, int onIcon, int offIcon, int onText, int offText, RowListener listener) {
        ViewGroup row = popup.findViewById(rowId);
        row.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        if (listener != null) {
            ImageView icon = (ImageView) row.getChildAt(0);
            TextView label = (TextView) row.getChildAt(1);
            icon.setImageResource(on ? onIcon : offIcon);
            label.setText(on ? onText : offText);
            row.setOnClickListener(listener.make(icon, label));
        }
    }

    /** Makes a popup row's listener from the row's icon and label. */
    public interface RowListener {
        View.OnClickListener make(ImageView icon, TextView label);
    }

    // Room events (ActivityCallTask op codes); each room overrides those it shows.

    /** 1: this client joined the room. */
    public void q() {
    }

    /** 2: the room was left: back to the screen that opened it. */
    public void r() {
        finish();
    }

    /** 3: the room refused or dropped this client. */
    public void b(int code, String message) {
        finish();
    }

    /** 4: a warning of the room service. */
    public void d(int code) {
    }

    /** 5: a user is in the room (inList: was there before this client). */
    public void a(RoomUser user, Boolean inList) {
    }

    /** 6: a user left. */
    public void b(RoomUser user) {
    }

    /** 7: a user's properties changed. */
    public void a(RoomUser user, Map changed, String fromId) {
    }

    /** 11: a message was published. */
    public void a(String name, Long ts, Object data, boolean inList) {
    }

    /** 12: a message was deleted. */
    public void a(String name, Long ts) {
    }

    /** 23: the network's level: 1 good, 2 fair, 3 poor. */
    public void a(int level, int delay) {
    }

    /** 24: the connection to the room was lost. */
    public void onConnectionLost() {
    }

    // Events of shared media, screens, streams and recordings, for the rooms that show them.

    public void p() {
    }

    public void o() {
    }

    public void a(RoomUser user) {
    }

    public void a(String peerId, TkVideoStatsReport report) {
    }

    public void a(String peerId, Long state, boolean shown, Map attributes) {
    }

    public void c(int code, String text) {
    }

    public void c(String peerId, int state) {
    }

    public void d(String peerId, int state) {
    }

    public void e(String peerId, int state) {
    }

    public void a(String peerId, int state, Map attributes) {
    }

    public void a(String peerId, int state) {
    }

    public void b(String peerId, int state) {
    }

    public void a(long startTime, long endTime) {
    }

    public void a(long time) {
    }

    public void a(int code, ArrayList users) {
    }

    public void a(String text) {
    }
}
