package com.zalnotra.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.manage.ProLoadingDoc;
import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.classroom.room.ClassTimer;
import app.classroom.room.RoomConfig;
import app.classroom.ui.OneToOneBeginClassListener;
import app.classroom.ui.ClearStateClickListener;
import app.classroom.ui.CountdownTickTask;
import app.classroom.ui.DismissPopupTask;
import app.classroom.ui.DocProgressUpdater;
import app.classroom.ui.DrawPermissionToggle;
import app.classroom.ui.EnableLeaveButtonTask;
import app.classroom.ui.EnableChatButtonTask;
import app.classroom.ui.EnableToolButtonTask;
import app.classroom.ui.LayoutAdjuster;
import app.classroom.ui.LayoutUpdateRunnable;
import app.classroom.ui.OneToOneLeaveRoomConfirmListener;
import app.classroom.ui.MediaSeekBarListener;
import app.classroom.ui.NetworkPopup;
import app.classroom.ui.OneToOneAudioToggleListener;
import app.classroom.ui.OneToOnePublishClickListener;
import app.classroom.ui.OneToOneTouchListener;
import app.classroom.ui.OneToOneVideoToggleListener;
import app.classroom.ui.PeerScreenPicker;
import app.classroom.ui.PlayMediaClickListener;
import app.classroom.ui.PopupDismissListener;
import app.classroom.ui.PopupItemClickListener;
import app.classroom.ui.ProgressVisibilityUpdater;
import app.classroom.ui.RemoteAudioToggleListener;
import app.classroom.ui.ResetClickListener;
import app.classroom.ui.SplitLayoutRunnable;
import app.classroom.ui.StopShareMediaClickListener;
import app.classroom.ui.StudentSpotlightClick;
import app.classroom.ui.ThrottledClickListener;
import app.classroom.ui.ToolsButtonClickListener;
import app.classroom.ui.VideoToggleListener;
import app.classroom.ui.VolumeSeekListener;
import app.classroom.ui.WifiPopupDismissListener;
import app.classroom.ui.holder.OneToOneViews;
import app.classroom.ui.model.ExchangeVideoItem;
import app.classroom.ui.video.VideoItem;
import app.classroom.util.CommonUtils;

/**
 * The one-to-one room: the teacher's and the student's tiles, the class clock, begin class for the
 * teacher, leave, and the network icon. The leave button (binding.leaveButton) is handled here.
 */
public class OneToOneActivity extends TKBaseActivity implements View.OnClickListener, View.OnLayoutChangeListener, ProLoadingDoc.LoadingListener {

    public OneToOneViews binding;
    public NetworkPopup networkPopup;
    public VideoItem teacherVideo, studentVideo;
    public final PeerScreenPicker peerScreen = new PeerScreenPicker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_activity_one_to_one);
        binding = new OneToOneViews(this);
        teacherVideo = new VideoItem(findViewById(R.id.room_teacher_video));
        studentVideo = new VideoItem(findViewById(R.id.room_student_video));
        initParticipantControls();
        networkPopup = new NetworkPopup(this, new WifiPopupDismissListener(this));
        binding.networkIndicator.setOnClickListener(networkPopup);
        binding.leaveButton.setOnClickListener(this);
        binding.beginButton.setOnClickListener(new OneToOneBeginClassListener(this));
        initWhiteboard();
        ProLoadingDoc.getInstance().setLoadingListener(this);
        initMediaBar();
        setUpRoomTools();
    }

    // Chat: its button, like the tools button, acts once a second.
    private void setUpRoomTools() {
        setUpChat();
        binding.chatButton.setOnClickListener(new ThrottledClickListener(chatPanel, new EnableChatButtonTask(this)));
    }

    public static PeerScreenPicker getPeerScreen(OneToOneActivity activity) {
        return activity.peerScreen;
    }

    // Courseware loading: the progress view stands in for the whiteboard's content. This room has
    // no skip, so nothing blocks the view.
    public static boolean isProgressBlocked(OneToOneActivity activity) {
        return false;
    }

    public static void setContentVisibility(OneToOneActivity activity, int visibility) {
        activity.findViewById(R.id.wb_content).setVisibility(visibility);
    }

    @Override
    public void onLoading(boolean shown) {
        runOnUiThread(new ProgressVisibilityUpdater(this, shown));
    }

    @Override
    public void onProgress(int stage, int progress) {
        runOnUiThread(new DocProgressUpdater(this, stage, progress));
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        v.postDelayed(new EnableLeaveButtonTask(this), 1000L);
        CommonUtils.showConfirm(this, R.string.room_notice, R.string.room_leave_confirm, new OneToOneLeaveRoomConfirmListener(this));
    }

    /** The tile of a teacher (role 0) or a student (role 2); none for other roles. */
    public VideoItem tileOf(RoomUser user) {
        return user.role == 0 ? teacherVideo : user.role == 2 ? studentVideo : null;
    }

    @Override
    public void onRoomJoined() {
        super.onRoomJoined();
        binding.toolButton.setOnClickListener(new ThrottledClickListener(new ToolsButtonClickListener(), new EnableToolButtonTask(this)));
        RoomUser me = TKRoomManager.getInstance().getMySelf();
        showTile(me);
        binding.beginButton.setVisibility(me.role == 0 && !RoomConfig.classStarted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserJoined(RoomUser user, Boolean inList) {
        super.onUserJoined(user, inList);
        showTile(user);
    }

    /** The user's tile shows the name and state of its teacher or student. */
    void showTile(RoomUser user) {
        VideoItem tile = tileOf(user);
        if (tile != null) {
            tile.peerId = user.peerId;
            tile.nameLabel.setText(user.nickName);
            tile.videoView.setOnClickListener(new OneToOnePublishClickListener(this, user));
            ExchangeVideoItem.showState(tile.videoView, user);
        }
    }

    @Override
    public void onUserLeft(RoomUser user) {
        super.onUserLeft(user);
        VideoItem tile = tileOf(user);
        if (tile != null && user.peerId.equals(tile.peerId)) {
            tile.peerId = null;
            tile.nameLabel.setText("");
        }
    }

    @Override
    public void onMessagePublished(String name, Long ts, Object data, boolean inList) {
        super.onMessagePublished(name, ts, data, inList);
        if ("ClassBegin".equals(name)) {
            binding.beginButton.setVisibility(View.GONE);
            ClassTimer.getInstance().begin(this, ts, new CountdownTickTask(this));
        } else if ("DocumentChange".equals(name)) {
            coursePopup.getDocAdapter().notifyDataSetChanged();
        }
        onParticipantMessage(name, data);
    }

    @Override
    public void onMessageDeleted(String name, Long ts) {
        super.onMessageDeleted(name, ts);
        if ("ClassBegin".equals(name)) {
            ClassTimer.getInstance().endClass();
        }
        onParticipantMessage(name, null);
    }

    @Override
    public void onNetworkQuality(int level, int delay) {
        networkPopup.setNetworkLevel(level);
    }

    @Override
    public void onUserPropertyChanged(RoomUser user, Map changed, String fromId) {
        VideoItem tile = tileOf(user);
        if (tile != null && user.peerId.equals(tile.peerId)) {
            ExchangeVideoItem.showState(tile.videoView, user);
        }
    }

    // Participant controls and video layouts.

    public PopupWindow userPopup;
    public View popupView;
    /** False while the touch that closed the user popup fell on the student's video: that tap opens nothing. */
    public boolean touchOutside = true;
    /** The menu bar shows above the videos, menuBarHeight high. */
    public boolean menuBarShown = true;
    public int menuBarHeight;
    public boolean itemMenuShown, remoteAudioMuted;
    /** The volume the remote participant plays at, 0..1, kept while muted. */
    public float remoteVolume = 1f;
    /** The participant shown big to the room ("ShowUserVideos"), or null. */
    public String spotlightPeerId;
    public int videoWidth, videoHeight, screenWidth, layoutWidth, layoutHeight, heightOffset, videoLeftMargin;
    /** The rules placing the teacher's and the student's video side by side. */
    public final int[] videoAlignRules = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT};
    public RelativeLayout.LayoutParams teacherLayoutParams, studentLayoutParams;

    void initParticipantControls() {
        popupView = getLayoutInflater().inflate(R.layout.tk_popup_participant, null);
        for (int row : new int[]{R.id.room_popup_stage, R.id.room_popup_swap, R.id.room_popup_put_back, R.id.room_popup_put_all_back}) {
            popupView.findViewById(row).setVisibility(View.GONE);
        }
        userPopup = newUserPopup(popupView);
        userPopup.setTouchInterceptor(new OneToOneTouchListener(this));
        userPopup.setOnDismissListener(new PopupDismissListener(this));
        binding.popupToggle.setOnClickListener(new PopupItemClickListener(this, studentVideo, 0));
        binding.volumeIcon.setOnClickListener(new RemoteAudioToggleListener(this));
        binding.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        binding.rootLayout.addOnLayoutChangeListener(this);
    }

    /** The teacher's controls of a user on the tile (showUserPopup) or through the tile's menu toggle (showItemMenu). */
    void showUserPopup(RoomUser user, boolean viaMenu, int yOffset) {
        RoomUser me = TKRoomManager.getInstance().getMySelf();
        if (user == null || me.role != 0 || user == me) {
            return;
        }
        ImageView videoIcon = rowIcon(popupView, R.id.room_popup_video);
        TextView videoLabel = rowLabel(popupView, R.id.room_popup_video);
        bindStateRows(popupView, user, new OneToOneAudioToggleListener(this, user, rowIcon(popupView, R.id.room_popup_audio), rowLabel(popupView, R.id.room_popup_audio)),
                viaMenu ? new VideoToggleListener(this, user, videoIcon, videoLabel) : new OneToOneVideoToggleListener(this, user, videoIcon, videoLabel),
                null, new DrawPermissionToggle(this, user, rowIcon(popupView, R.id.room_popup_draw), rowLabel(popupView, R.id.room_popup_draw)));
        popupView.findViewById(R.id.room_popup_screen).setOnClickListener(new StudentSpotlightClick(this, user));
        popupView.findViewById(R.id.room_popup_reset).setOnClickListener(viaMenu ? new ClearStateClickListener(this) : new ResetClickListener(this));
        binding.popupToggle.setChecked(true);
        userPopup.showAsDropDown(tileOf(user).videoView, 0, yOffset);
    }

    public static void showUserPopup(OneToOneActivity activity, RoomUser user) {
        activity.showUserPopup(user, false, 0);
    }

    public static PopupWindow getUserPopup(OneToOneActivity activity) {
        return activity.userPopup;
    }

    /** A tap on the video that closed its popup opens nothing (the flag is then reset). */
    public static boolean consumeClosingTap(OneToOneActivity activity) {
        boolean closing = !activity.touchOutside;
        activity.touchOutside = true;
        return closing;
    }

    /** The room no longer shows a participant big. */
    public static void stopSpotlight(OneToOneActivity activity) {
        if (activity.spotlightPeerId != null) {
            TKRoomManager.getInstance().delMsg("ShowUserVideos", "ShowUserVideos", "__all", null);
        }
    }

    /** The videos are laid out again as the class stands: side by side before it begins, in a column beside the whiteboard once it has. */
    public static void clearSpotlight(OneToOneActivity activity) {
        activity.spotlightPeerId = null;
        activity.teacherVideo.sideBar.setVisibility(View.GONE);
        activity.studentVideo.sideBar.setVisibility(View.GONE);
        activity.layoutVideos();
    }

    public static boolean isItemMenuShown(OneToOneActivity activity) {
        return activity.itemMenuShown;
    }

    public static void setItemMenuShown(OneToOneActivity activity, boolean shown) {
        activity.itemMenuShown = shown;
    }

    public static void showItemMenu(OneToOneActivity activity, VideoItem row, int yOffset) {
        activity.showUserPopup(TKRoomManager.getInstance().getUser(row.peerId), true, yOffset);
    }

    public static void hideItemMenu(OneToOneActivity activity, VideoItem row, long delay) {
        row.videoLayout.postDelayed(new DismissPopupTask(activity.userPopup), delay);
    }

    public static boolean isRemoteAudioMuted(OneToOneActivity activity) {
        return activity.remoteAudioMuted;
    }

    public static void setRemoteAudioMuted(OneToOneActivity activity, boolean muted) {
        activity.remoteAudioMuted = muted;
    }

    public static float getRemoteVolume(OneToOneActivity activity) {
        return activity.remoteVolume;
    }

    public static void setRemoteVolume(OneToOneActivity activity, float volume) {
        activity.remoteVolume = volume;
    }

    /** The other participant: the student for the teacher, the teacher for the student. */
    public static String getRemotePeerId(OneToOneActivity activity) {
        return TKRoomManager.getInstance().getMySelf().role == 0 ? activity.studentVideo.peerId : activity.teacherVideo.peerId;
    }

    /** Lays the videos out: big with the other small beside it while one is shown to the room. */
    void layoutVideos() {
        resetLayout(this);
        binding.rootLayout.post(spotlightPeerId != null ? new LayoutUpdateRunnable(this) : RoomConfig.classStarted ? new SplitLayoutRunnable(this) : new LayoutAdjuster(this));
    }

    /** The room's size: the videos are laid out again. */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != screenWidth || bottom - top != layoutHeight) {
            screenWidth = layoutWidth = right - left;
            layoutHeight = bottom - top;
            heightOffset = menuBarHeight = findViewById(R.id.lin_menu).getHeight();
            layoutVideos();
        }
    }

    /** The participant shown to the room (published: data, deleted: null) is the big video. */
    void onParticipantMessage(String name, Object data) {
        if ("ShowUserVideos".equals(name) && data != null) {
            try {
                VideoItem big = tileOf(TKRoomManager.getInstance().getUser(new JSONObject(data.toString()).getJSONArray("users").getString(0)));
                spotlightPeerId = big.peerId;
                big.sideBar.setVisibility(View.GONE);
                (big == teacherVideo ? studentVideo : teacherVideo).sideBar.setVisibility(View.VISIBLE);
                layoutVideos();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("ShowUserVideos".equals(name) || "ClassBegin".equals(name)) {
            clearSpotlight(this);
        }
    }

    // The video layouts' helpers (LayoutUpdateRunnable, SplitLayoutRunnable, LayoutAdjuster).

    public static int getVideoWidth(OneToOneActivity activity) {
        return activity.videoWidth;
    }

    public static void setVideoWidth(OneToOneActivity activity, int width) {
        activity.videoWidth = width;
    }

    public static int getVideoHeight(OneToOneActivity activity) {
        return activity.videoHeight;
    }

    public static void setVideoHeight(OneToOneActivity activity, int height) {
        activity.videoHeight = height;
    }

    public static VideoItem getTeacherVideo(OneToOneActivity activity) {
        return activity.teacherVideo;
    }

    public static VideoItem getStudentVideo(OneToOneActivity activity) {
        return activity.studentVideo;
    }

    public static RelativeLayout.LayoutParams getTeacherLayoutParams(OneToOneActivity activity) {
        return activity.teacherLayoutParams;
    }

    public static void setTeacherLayoutParams(OneToOneActivity activity, RelativeLayout.LayoutParams params) {
        activity.teacherLayoutParams = params;
    }

    public static RelativeLayout.LayoutParams getStudentLayoutParams(OneToOneActivity activity) {
        return activity.studentLayoutParams;
    }

    public static void setStudentLayoutParams(OneToOneActivity activity, RelativeLayout.LayoutParams params) {
        activity.studentLayoutParams = params;
    }

    /** Drops the rules that place a video in the column. */
    public static void clearLayoutRules(OneToOneActivity activity, RelativeLayout.LayoutParams params) {
        for (int rule : new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT,
                RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_IN_PARENT}) {
            params.removeRule(rule);
        }
    }

    /** The side bar spans the small video: as high as a 4:3 video of the tile's width less the bar. */
    public static void adjustSideBar(OneToOneActivity activity, VideoItem item, int width) {
        ViewGroup.LayoutParams params = item.sideBar.getLayoutParams();
        params.height = (width - params.width) * 3 / 4;
        item.sideBar.setLayoutParams(params);
    }

    public static void setWhiteboardSize(OneToOneActivity activity, int width, int height) {
        ViewGroup.LayoutParams params = activity.binding.whiteboardLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        activity.binding.whiteboardLayout.setLayoutParams(params);
        activity.binding.whiteboardLayout.setVisibility(View.VISIBLE);
    }

    /** The video of a tile width x height, less the side bar when it shows. */
    public static void setVideoItemSize(OneToOneActivity activity, VideoItem item, int width, int height) {
        ViewGroup.LayoutParams params = item.videoView.getLayoutParams();
        params.width = width - (item.sideBar.getVisibility() == View.VISIBLE ? item.sideBar.getLayoutParams().width : 0);
        params.height = height;
        item.videoView.setLayoutParams(params);
    }

    /** The tile's icon bar follows its height; the teacher gets the tile's menu toggle. */
    public static void updateVideoItemViews(OneToOneActivity activity, VideoItem item, int width, int height) {
        View bar = item.videoView.findViewById(R.id.room_video_bar);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        params.height = (int) (height * 0.16);
        bar.setLayoutParams(params);
        activity.binding.popupToggle.setVisibility(TKRoomManager.getInstance().getMySelf().role == 0 ? View.VISIBLE : View.GONE);
    }

    /** The column holds two 4:3 videos, one above the other, as high as the room below the menu bar. */
    public static void resetLayout(OneToOneActivity activity) {
        ViewGroup.LayoutParams inner = activity.binding.videoRelativeLayout.getLayoutParams();
        inner.width = inner.height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.binding.videoRelativeLayout.setLayoutParams(inner);
        setVideoHeight(activity, (activity.layoutHeight - activity.heightOffset) / 2);
        setVideoWidth(activity, getVideoHeight(activity) * 4 / 3);
    }

    // Shared media: the teacher's media bar plays, pauses, seeks and stops shared audio;
    // it stays when the audio ends by itself, so that play shares it again.

    void initMediaBar() {
        binding.mediaPlayButton.setOnClickListener(new PlayMediaClickListener(this));
        binding.mediaSeekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        binding.shareMediaStopButton.setOnClickListener(new StopShareMediaClickListener(this));
    }

    /** The attributes of the media shared, or last shared. */
    public static Map<String, Object> getMediaAttrs(OneToOneActivity activity) {
        return activity.mediaAttrs;
    }

    @Override
    public void showMediaBar(boolean shown) {
        if (shown && TKRoomManager.getInstance().getMySelf().role == 0) {
            binding.shareMediaLayout.setVisibility(View.VISIBLE);
            binding.shareMediaStopButton.setVisibility(View.VISIBLE);
        }
        showMediaPosition(0, shown);
    }

    @Override
    public void showMediaPosition(long pos, boolean playing) {
        binding.mediaPlayButton.setImageResource(playing ? R.drawable.tk_icon_pause : R.drawable.tk_btn_play_normal);
        showPosition(binding.mediaSeekBar, pos, mediaAttrs);
    }
}
