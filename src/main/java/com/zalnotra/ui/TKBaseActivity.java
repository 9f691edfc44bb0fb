package com.zalnotra.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mytalk.online.R;
import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import com.talkcloud.room.TkVideoStatsReport;

import java.util.ArrayList;
import java.util.Map;

import app.classroom.bean.ChatMessage;
import app.classroom.control.ChatPanel;
import app.classroom.control.CourseLibraryClickListener;
import app.classroom.control.CoursePopup;
import app.classroom.control.FloatingViewManager;
import app.classroom.manager.ClassroomManager;
import app.classroom.room.ClassTimer;
import app.classroom.room.RoomConfig;
import app.classroom.ui.AnswerToolCloseListener;
import app.classroom.ui.MediaPanel;
import app.classroom.ui.MoviePlayerFragment;
import app.classroom.ui.RoomEventPoster;
import app.classroom.ui.ToolsButtonClickListener;
import app.classroom.ui.VideoWhiteboardPublisher;
import app.classroom.ui.WhiteboardVisibilityRunnable;
import app.classroom.util.ChatSender;
import classroom.ui.ChatMessageAdapter;
import app.classroom.ui.ToolbarPanel;
import app.classroom.ui.WhiteboardPageHolder;
import app.classroom.util.CommonUtils;
import c.i.tools.AnswerToolPopup;
import c.i.tools.ToolsPopupWindow;
import c.i.tools.TurntablePopup;
import core.meeting.client.JoinManager;

/**
 * Base of the two classroom rooms: joins the room JoinManager checked, and gets the room's events on
 * the UI thread through ActivityCallTask, whose op codes name the methods below.
 */
public class TKBaseActivity extends Activity {

    public final RoomEventPoster observer = new RoomEventPoster(this);

    /** The observer this room registers with ClassroomManager. */
    public static RoomObserver getObserver(TKBaseActivity activity) {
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
        RoomConfig.isMediaSharing = RoomConfig.showVideoPaint = false;
        // The tools menu, the turntable, the translations and the floating video hold this room no longer.
        if (ToolsPopupWindow.instance != null && ToolsPopupWindow.instance.context == this) {
            ToolsPopupWindow.instance = null;
        }
        if (TurntablePopup.getInstance().activity == this) {
            TurntablePopup.getInstance().setActivity(null);
        }
        if (ChatSender.getInstance().activity == this) {
            ChatSender.getInstance().activity = null;
        }
        if (FloatingViewManager.getInstance().floatingView != null && FloatingViewManager.getInstance().floatingView.getContext() == this) {
            FloatingViewManager.getInstance().setFloatingView(null);
        }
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

    // Chat and tools: each room calls setUpChat once its layout is set.
    public ChatMessageAdapter chatAdapter;
    public ListView chatList;
    public ChatPanel chatPanel;
    public AnswerToolPopup answerTool;

    /**
     * The chat list (room_chat_list) shows the room's chat; the chat button (room_chat) opens the
     * input; translations of its messages come back to this room. The room's chat and members start empty.
     */
    public void setUpChat() {
        RoomConfig.chatMessages.clear();
        RoomConfig.roomUsers.clear();
        ChatSender.getInstance().activity = this;
        chatAdapter = new ChatMessageAdapter(RoomConfig.chatMessages, this);
        chatList = findViewById(R.id.room_chat_list);
        chatList.setAdapter(chatAdapter);
        chatPanel = new ChatPanel(this);
        findViewById(R.id.room_chat).setOnClickListener(chatPanel);
        TurntablePopup.getInstance().setActivity(this);
        answerTool = new AnswerToolPopup(this, new AnswerToolCloseListener());
    }

    /** A message was published (open) or deleted: the answer tool and the turntable follow theirs. */
    void roomMessage(String name, Object data, boolean open) {
        onMediaMessage(name, open);
        if ("Question".equals(name)) {
            if (open) {
                answerTool.show(findViewById(android.R.id.content));
            } else {
                answerTool.dismiss();
            }
        } else if ("AnswerCommit".equals(name) && open) {
            answerTool.addDetails((String) data);
        } else if ("Turntable".equals(name)) {
            TurntablePopup.getInstance().show(open, false);
        }
    }

    /** 9: a message or notice came: it shows at the end of the chat list. */
    public void addChat(ChatMessage message) {
        RoomConfig.chatMessages.add(message);
        chatAdapter.notifyDataSetChanged();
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
    public static void bindStateRows(View popup, RoomUser user, View.OnClickListener audio, View.OnClickListener video, View.OnClickListener stage, View.OnClickListener draw) {
        int state = user.getPublishState();
        bindRow(popup, R.id.room_popup_audio, state == 1 || state == 3, R.drawable.tk_icon_open_audio, R.drawable.tk_icon_close_audio, R.string.open_audio, R.string.close_audio, audio);
        bindRow(popup, R.id.room_popup_video, state == 2 || state == 3, R.drawable.tk_icon_open_vidio, R.drawable.tk_icon_close_vidio, R.string.video_on, R.string.video_off, video);
        bindRow(popup, R.id.room_popup_stage, state > 0, R.drawable.tk_icon_on_platform, R.drawable.tk_icon_out_platform, R.string.up_std, R.string.down_std, stage);
        bindRow(popup, R.id.room_popup_draw, CommonUtils.isTrue(user.properties.get("candraw")), R.drawable.tk_icon_shouquan, R.drawable.tk_icon_quxiaoshouquan, R.string.candraw, R.string.no_candraw, draw);
    }

    static void bindRow(View popup, int rowId, boolean on, int onIcon, int offIcon, int onText, int offText, View.OnClickListener listener) {
        View row = popup.findViewById(rowId);
        row.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        if (listener != null) {
            rowIcon(popup, rowId).setImageResource(on ? onIcon : offIcon);
            rowLabel(popup, rowId).setText(on ? onText : offText);
            row.setOnClickListener(listener);
        }
    }

    /** The icon of a popup row, which its listener changes. */
    public static ImageView rowIcon(View popup, int rowId) {
        return (ImageView) ((ViewGroup) popup.findViewById(rowId)).getChildAt(0);
    }

    /** The label of a popup row, which its listener changes. */
    public static TextView rowLabel(View popup, int rowId) {
        return (TextView) ((ViewGroup) popup.findViewById(rowId)).getChildAt(1);
    }

    // Room events (ActivityCallTask op codes); each room overrides those it shows.

    /** 1: this client joined the room: the tools menu shows the entries its options allow. */
    public void onRoomJoined() {
        ToolsPopupWindow.getInstance().setActivity(this);
        findViewById(R.id.room_tools).setOnClickListener(new ToolsButtonClickListener());
    }

    /** 2: the room was left: back to the screen that opened it. */
    public void onRoomLeft() {
        finish();
    }

    /** 3: the room refused or dropped this client. */
    public void onError(int code, String message) {
        finish();
    }

    /** 4: a warning of the room service. */
    public void onWarning(int code) {
    }

    /** 5: a user is in the room (inList: was there before this client): a notice, and the member count. */
    public void onUserJoined(RoomUser user, Boolean inList) {
        if (user.role == 1 || user.role == 2) {
            RoomConfig.roomUsers.add(user);
        }
        if (!inList) {
            addChat(new ChatMessage(user, true));
        }
    }

    /** 6: a user left. */
    public void onUserLeft(RoomUser user) {
        RoomConfig.roomUsers.remove(user);
        addChat(new ChatMessage(user, false));
    }

    /** 7: a user's properties changed. */
    public void onUserPropertyChanged(RoomUser user, Map changed, String fromId) {
    }

    /** 11: a message was published. */
    public void onMessagePublished(String name, Long ts, Object data, boolean inList) {
        roomMessage(name, data, true);
    }

    /** 12: a message was deleted. */
    public void onMessageDeleted(String name, Long ts) {
        roomMessage(name, null, false);
    }

    /** 23: the network's level: 1 good, 2 fair, 3 poor. */
    public void onNetworkQuality(int level, int delay) {
    }

    /** 24: the connection to the room was lost. */
    public void onConnectionLost() {
    }

    // Events of shared media, screens, streams and recordings, for the rooms that show them.

    public void onPlayBackEnd() {
    }

    public void o() {
    }

    public void a(RoomUser user) {
    }

    public void onVideoStatsReport(String peerId, TkVideoStatsReport report) {
    }

    public void c(int code, String text) {
    }

    public void d(String peerId, int state) {
    }

    public void e(String peerId, int state) {
    }

    public void a(String peerId, int state) {
    }

    public void b(String peerId, int state) {
    }

    public void onPlayBackDuration(long startTime, long endTime) {
    }

    public void onPlayBackUpdateTime(long time) {
    }

    public void onGetRoomUsers(int code, ArrayList users) {
    }

    public void a(String text) {
    }

    // Shared media and screens: a shared video shows in the media panel, other media in
    // the room's media bar; a shared screen fills the room in the movie fragment.

    /** The attributes of the media shared, or last shared ("pause": paused; "duration", ms). */
    public Map<String, Object> mediaAttrs;
    public MediaPanel mediaPanel;

    /** 18: shared media started (1) or stopped. */
    public void onShareMediaState(String peerId, int state, Map attributes) {
        RoomConfig.isMediaSharing = state == 1;
        mediaAttrs = attributes;
        if (!CommonUtils.isTrue(attributes.get("video"))) {
            showMediaBar(state == 1);
        } else if (state == 1) {
            mediaPanel = new MediaPanel();
            mediaPanel.peerId = peerId;
            mediaPanel.panelCallback = new VideoWhiteboardPublisher();
            getFragmentManager().beginTransaction().add(R.id.room_share, mediaPanel).commitNow();
        } else if (mediaPanel != null) {
            getFragmentManager().beginTransaction().remove(mediaPanel).commitNow();
            mediaPanel = null;
        }
        coursePopup.getMediaAdapter().notifyDataSetChanged();
    }

    /** 13: the shared media's position (ms) and whether it plays. */
    public void onUpdateAttributeStream(String peerId, Long pos, boolean isPlay, Map attributes) {
        mediaAttrs = attributes;
        if (mediaPanel != null) {
            showPosition(mediaPanel.seekBar, pos, attributes);
        }
        showMediaPosition(pos, isPlay);
        coursePopup.getMediaAdapter().notifyDataSetChanged();
    }

    /** Shared media other than a video shows in the room's media bar (or its end does). */
    public void showMediaBar(boolean shown) {
    }

    public void showMediaPosition(long pos, boolean playing) {
    }

    /** The position (ms) of the shared media on a seek bar. */
    public static void showPosition(SeekBar bar, long pos, Map attributes) {
        int duration = (Integer) attributes.get("duration");
        if (duration > 0) {
            bar.setProgress((int) (pos * bar.getMax() / duration));
        }
    }

    /** A room message: the drawing on the shared video shows or is wiped ("VideoWhiteboard"); files changed. */
    public void onMediaMessage(String name, boolean published) {
        if ("VideoWhiteboard".equals(name)) {
            RoomConfig.showVideoPaint = published;
        } else if ("DocumentChange".equals(name)) {
            coursePopup.getMediaAdapter().notifyDataSetChanged();
        }
        if (mediaPanel != null) {
            runOnUiThread(new WhiteboardVisibilityRunnable(mediaPanel, published, name));
        }
    }

    /** 19: a participant's screen share started (1) or stopped: the movie fragment shows it. */
    public void onShareScreenState(String peerId, int state) {
        MoviePlayerFragment movie = MoviePlayerFragment.getInstance();
        RoomConfig.fullscreenEnabled = state == 1;
        if (state == 1 && !movie.isAdded()) {
            RoomConfig.getInstance().refresh();
            getFragmentManager().beginTransaction().add(R.id.room_share, movie).commitNow();
            TKRoomManager.getInstance().playScreen(peerId, MoviePlayerFragment.getMainRenderer(movie));
        }
        movie.onShareScreenState(peerId, state);
        if (state != 1 && movie.isAdded()) {
            getFragmentManager().beginTransaction().remove(movie).commitNow();
        }
    }
}
