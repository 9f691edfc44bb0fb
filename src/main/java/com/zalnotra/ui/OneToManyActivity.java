/*
 * Runs a classroom screen with many participants by turning room callbacks into UI changes. Joins,
 * leaves and property changes add, remove or restyle tiles, and videoItems is kept in the same
 * order as the children of binding.videoContainer. Every change to the tiles, to the class state
 * or to the main video ends in refreshVideoLayout. That call does nothing until onLayoutChange has
 * recorded the video area's size, and it runs again once it has. Static accessors expose the
 * activity's state to the separate listener, runnable and popup classes that onCreate and the
 * popups wire in.
 */
package com.zalnotra.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.manage.ProLoadingDoc;
import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tkwebrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.classroom.control.CallbackHub;
import app.classroom.control.FloatingViewManager;
import app.classroom.control.MemberListPopup;
import app.classroom.control.PlaybackController;
import app.classroom.control.RoomViewHelper;
import app.classroom.control.VideoLayout;
import app.classroom.control.VideoLayoutManager;
import app.classroom.manager.MultiUserManager;
import app.classroom.room.ClassTimer;
import app.classroom.room.RoomConfig;
import app.classroom.ui.ActivityTouchListener;
import app.classroom.ui.AudioPublishClickListener;
import app.classroom.ui.ClassJumpOverListener;
import app.classroom.ui.ClassTimerTask;
import app.classroom.ui.ClearListRunnable;
import app.classroom.ui.PutAllBackClickListener;
import app.classroom.ui.DrawPermissionClickListener;
import app.classroom.ui.EndClassConfirmListener;
import app.classroom.ui.ExchangeVideoClickListener;
import app.classroom.ui.MovedTileExchangeVideoClickListener;
import app.classroom.ui.InviteUserClickListener;
import app.classroom.ui.LeaveRoomConfirmListener;
import app.classroom.ui.NetworkPopup;
import app.classroom.ui.OneToManyAudioToggleListener;
import app.classroom.ui.OneToManyCallbackListener;
import app.classroom.ui.OneToManyBeginClassListener;
import app.classroom.ui.OneToManyTouchListener;
import app.classroom.ui.OneToManyVideoToggleListener;
import app.classroom.ui.OutsideTouchListener;
import app.classroom.ui.PeerScreenPicker;
import app.classroom.ui.OneToManyWifiPopupDismissListener;
import app.classroom.ui.PublishClickListener;
import app.classroom.ui.RemoveUserClickListener;
import app.classroom.ui.ShareStopClickListener;
import app.classroom.ui.ShowFirewallAlertRunnable;
import app.classroom.ui.ShowUdpAlertRunnable;
import app.classroom.ui.TileDragListener;
import app.classroom.ui.UserItemClickListener;
import app.classroom.ui.UserItemViewClickListener;
import app.classroom.ui.UserPopupDismissListener;
import app.classroom.ui.VideoLayoutTask;
import app.classroom.ui.StripTileVideoToggleListener;
import app.classroom.ui.holder.OneToManyViews;
import app.classroom.ui.model.ExchangeVideoItem;
import app.classroom.util.CommonUtils;
import classroom.ui.ChatMessageAdapter;
import core.meeting.client.JoinManager;

/**
 * The one-to-many room: a tile per user (the teacher first), the class clock with its class-begins
 * notice, begin and end class for the teacher, leave, the network icon and its alerts. The leave, member
 * list and end class buttons are handled here.
 */
public class OneToManyActivity extends TKBaseActivity implements View.OnClickListener, View.OnLayoutChangeListener, ProLoadingDoc.LoadingListener,
        MemberListPopup.DismissCallback {

    public OneToManyViews binding;
    public NetworkPopup networkPopup;
    /**
     * One entry per tile, teacher first, at the same index as its view in binding.videoContainer;
     * listeners capture these indexes, so the two must stay in step.
     */
    public final ArrayList<ExchangeVideoItem> videoItems = new ArrayList<>();
    public final PeerScreenPicker invitePopup = new PeerScreenPicker();
    /** Clock ticks since the class-begins notice showed; -1 while none shows. */
    public int tickCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding must exist before any setup below, since every later step reaches views through
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_activity_one_to_many);
        binding = new OneToManyViews(this);
        networkPopup = new NetworkPopup(this, new OneToManyWifiPopupDismissListener(this));
        binding.networkStateIcon.setOnClickListener(networkPopup);
        binding.leaveButton.setOnClickListener(this);
        binding.endButton.setOnClickListener(this);
        binding.beginButton.setOnClickListener(new OneToManyBeginClassListener(this));
        initWhiteboard();
        binding.docProgressView.setJumpOverClieck(new ClassJumpOverListener(this));
        // The loader is a singleton and keeps this activity as its listener; onLoading and
        // onProgress below receive its callbacks.
        ProLoadingDoc.getInstance().setLoadingListener(this);
        initParticipantControls();
        binding.shareMediaStopButton.setOnClickListener(new ShareStopClickListener(this));
        // Chat, playback and the member list are set up last, after the whiteboard and the
        // participant controls.
        setUpRoomTools();
    }

    // Chat and member list.
    public final ArrayList<RoomUser> memberPage = new ArrayList<>();
    /**
     * Shows memberPage, which onGetRoomUsers refills page by page, so the popup's adapter and this
     * activity share one list.
     */
    public MemberListPopup memberList;

    private void setUpRoomTools() {
        setUpChat();
        setUpPlayback();
        memberList = new MemberListPopup(this, memberPage);
        memberList.setDismissCallback(this);
        findViewById(R.id.room_members).setOnClickListener(this);
    }

    /** The member list closed: its button is no longer selected. */
    @Override
    public void onDismiss() {
        findViewById(R.id.room_members).setSelected(false);
    }

    /** The member button opens the list on its first page (15 assistants and students), or closes it. */
    void toggleMembers(View button) {
        // The selection is flipped first, and the new state decides the action: deselected closes
        // the list, selected requests page one.
        button.setSelected(!button.isSelected());
        if (!button.isSelected()) {
            memberList.dismiss();
            return;
        }
        // The shared indexes 0 and 14 cover 15 entries, matching the request below, which asks for
        // roles 1 and 2 from offset 0 to 14, ordered by ts then role, ascending.
        ClassTimer.startIndex = 0;
        ClassTimer.endIndex = 14;
        HashMap<String, Object> orderby = new HashMap<>();
        orderby.put("ts", "asc");
        orderby.put("role", "asc");
        TKRoomManager.getInstance().getRoomUsers(new int[]{1, 2}, 0, 14, null, orderby);
        View root = findViewById(android.R.id.content);
        // Anchored at the button and sized to half the root's width and four fifths of its height,
        // e.g. 540 x 864 for a 1080 x 1080 root.
        memberList.show(root, button, root.getWidth() / 2, root.getHeight() * 4 / 5);
        memberList.pageInput.setText("1");
        memberList.updateButtons();
    }

    /** A page of the member list came. */
    @Override
    public void onGetRoomUsers(int code, ArrayList users) {
        // The page replaces the list's contents rather than adding to them, so the adapter only
        // ever holds the latest page.
        memberPage.clear();
        memberPage.addAll(users);
        refreshMembers();
    }

    public void refreshMembers() {
        memberList.getAdapter().notifyDataSetChanged();
        // The total comes from every user in RoomConfig.roomUsers, not from the page size, so the
        // paging controls can count all pages.
        memberList.setTotalCount(RoomConfig.roomUsers.size());
    }

    public static ChatMessageAdapter getMessageAdapter(OneToManyActivity activity) {
        return activity.chatAdapter;
    }

    // Recorded class: joined with a recording's path, this room plays it; a layer over the
    // room takes the touches and shows the control bar.
    public PlaybackController playbackController;

    private void setUpPlayback() {
        Map params = (Map) getIntent().getSerializableExtra(JoinManager.EXTRA_PARAMS);
        // Only a join carrying a "path" parameter turns this room into a recording's player;
        // otherwise playbackController stays null.
        if (params == null || !params.containsKey("path")) {
            return;
        }
        playbackController = new PlaybackController(findViewById(R.id.room_playback_bar),
                findViewById(R.id.room_playback_play), findViewById(R.id.room_playback_seek));
        View touchLayer = findViewById(R.id.room_playback_touch);
        // The touch layer is hidden by default and shown only here, so live rooms keep their
        // normal touch handling.
        touchLayer.setVisibility(View.VISIBLE);
        touchLayer.setOnTouchListener(new ActivityTouchListener(this));
        CallbackHub.register(new OneToManyCallbackListener(this));
    }

    public static PlaybackController getControlBar(OneToManyActivity activity) {
        return activity.playbackController;
    }

    /** The recording's range came: the room is ready to play it. */
    @Override
    public void onPlayBackDuration(long startTime, long endTime) {
        // The range is stored before CallbackHub.fire(), whose registered listener (added in
        // setUpPlayback) can then read it.
        playbackController.startTime = startTime;
        playbackController.endTime = endTime;
        CallbackHub.fire();
    }

    @Override
    public void onPlayBackUpdateTime(long time) {
        playbackController.setPosition(time);
    }

    /** The recording ended. */
    @Override
    public void onPlayBackEnd() {
        playbackController.onEnded();
    }

    public static ArrayList<ExchangeVideoItem> getVideoItems(OneToManyActivity activity) {
        return activity.videoItems;
    }

    public static PeerScreenPicker getInvitePopup(OneToManyActivity activity) {
        return activity.invitePopup;
    }

    public static void setOverlayShown(OneToManyActivity activity, boolean shown) {
        activity.binding.overlay.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    // Courseware loading: the progress view (binding.docProgressView) stands in for the whiteboard's content
    // until the loading ends or is skipped (blocked: it stays hidden).
    public boolean progressBlocked;

    public static void setProgressBlocked(OneToManyActivity activity, boolean blocked) {
        activity.progressBlocked = blocked;
    }

    /** The whiteboard content's visibility. */
    public static void setContentVisibility(OneToManyActivity activity, int visibility) {
        activity.findViewById(R.id.wb_content).setVisibility(visibility);
    }

    @Override
    public void onLoading(boolean shown) {
        // While blocked, loading events leave both the progress view and the whiteboard content as
        // they are.
        if (!progressBlocked) {
            binding.docProgressView.setVisibility(shown ? View.VISIBLE : View.GONE);
            setContentVisibility(this, shown ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onProgress(int stage, int progress) {
        // Stage 1 shows the download label; any other stage shows the unzipping label.
        binding.docProgressView.setProgress(getString(stage == 1 ? R.string.docDownload : R.string.doc_unzipping), progress);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.room_members) {
            toggleMembers(v);
        } else if (v == binding.endButton) {
            CommonUtils.showConfirm(this, R.string.room_notice, R.string.room_end_class_confirm, new EndClassConfirmListener(this));
        } else {
            CommonUtils.showConfirm(this, R.string.room_notice, R.string.room_leave_confirm, new LeaveRoomConfirmListener(this));
        }
    }

    @Override
    public void onRoomJoined() {
        super.onRoomJoined();
        // A join rebuilds the tiles from scratch, so tiles from an earlier join do not linger.
        videoItems.clear();
        binding.videoContainer.removeAllViews();
        RoomUser me = TKRoomManager.getInstance().getMySelf();
        addTile(me);
        // Begin is offered only to a teacher (role 0), and only while the class has not started.
        binding.beginButton.setVisibility(me.role == 0 && !RoomConfig.classStarted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserJoined(RoomUser user, Boolean inList) {
        super.onUserJoined(user, inList);
        addTile(user);
    }

    /** A tile for the user, the teacher's first; none for a recording's viewer (role -1). */
    void addTile(RoomUser user) {
        if (user.role == -1) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.tk_item_video, binding.videoContainer, false);
        ExchangeVideoItem item = new ExchangeVideoItem(view);
        item.peerId = user.peerId;
        item.kind = user.role;
        item.nameLabel.setText(user.nickName);
        // A teacher goes in at index 0 and anyone else at the end. For example, with [teacher, A],
        // B lands at index 2, and a second teacher would take index 0, pushing the rest along.
        int at = user.role == 0 ? 0 : videoItems.size();
        videoItems.add(at, item);
        // The view is inserted at the same index as the item so the container and videoItems stay
        // aligned.
        binding.videoContainer.addView(view, at);
        ExchangeVideoItem.showState(view, user);
        refreshVideoLayout();
    }

    @Override
    public void onUserLeft(RoomUser user) {
        super.onUserLeft(user);
        for (ExchangeVideoItem item : videoItems) {
            if (item.peerId.equals(user.peerId)) {
                // Returning right after the removal keeps the for-each from iterating on after its
                // list changed.
                videoItems.remove(item);
                binding.videoContainer.removeView(item.videoView);
                shownPeerIds.remove(item.peerId);
                refreshVideoLayout();
                return;
            }
        }
    }

    @Override
    public void onUserPropertyChanged(RoomUser user, Map changed, String fromId) {
        refreshMembers();
        showUserState(user);
        // Only another user's change counts, and only when "udpstate" equals an Integer 2; a
        // missing key gives null, which equals() rejects without throwing.
        if (!user.peerId.equals(TKRoomManager.getInstance().getMySelf().peerId) && Integer.valueOf(2).equals(changed.get("udpstate"))) {
            runOnUiThread(new ShowUdpAlertRunnable(this));
        }
    }

    @Override
    public void onWarning(int code) {
        if (code == TKRoomManager.WARNING_UDP_BLOCKED) {
            runOnUiThread(new ShowFirewallAlertRunnable(this));
        }
    }

    @Override
    public void onMessagePublished(String name, Long ts, Object data, boolean inList) {
        super.onMessagePublished(name, ts, data, inList);
        if ("ClassBegin".equals(name)) {
            if (playbackController != null) {
                playbackController.classBegin = true;
            }
            binding.beginButton.setVisibility(View.GONE);
            // The end button appears only for a teacher; students see neither begin nor end once
            // class starts.
            binding.endButton.setVisibility(TKRoomManager.getInstance().getMySelf().role == 0 ? View.VISIBLE : View.GONE);
            ClassTimer.getInstance().begin(this, ts, new ClassTimerTask(this));
            // A ClassBegin received with inList false restarts the notice count at 0 and shows the
            // overlay; one received with inList true starts the clock without the notice.
            if (!inList) {
                tickCount = 0;
                setOverlayShown(this, true);
            }
        } else if ("DocumentChange".equals(name)) {
            coursePopup.getDocAdapter().notifyDataSetChanged();
        }
        // Runs for every published message, so swaps and shown videos are handled whatever the
        // name.
        onParticipantMessage(name, data);
    }

    /** Class ended: the clock stops, the chat goes unless the room keeps it, no tile is the main video. */
    @Override
    public void onMessageDeleted(String name, Long ts) {
        super.onMessageDeleted(name, ts);
        if ("ClassBegin".equals(name)) {
            ClassTimer.getInstance().endClass();
            binding.endButton.setVisibility(View.GONE);
            // The list clearing is posted to the UI thread rather than run inline.
            runOnUiThread(new ClearListRunnable(this));
            // Cleared before onParticipantMessage below, whose refreshVideoLayout then lays out
            // without a main video.
            mainPeerId = null;
        }
        onParticipantMessage(name, null);
    }

    @Override
    public void onNetworkQuality(int level, int delay) {
        networkPopup.setNetworkLevel(level);
    }

    // Participant controls and video layouts.

    public PopupWindow userPopup;
    public View popupView;
    /** False while the touch that closed the user popup fell on its tile: that tap opens nothing. */
    public boolean touchOutside = true;
    /** The peers whose tiles are out of the strip, on the whiteboard. */
    public final ArrayList<String> shownPeerIds = new ArrayList<>();
    /** The peer swapped with the main video ("MainPeopleExchangeVideo"), or null. */
    public String mainPeerId;
    /** The floating full-screen video of the participant the room is shown ("ShowUserVideos"). */
    public RelativeLayout fullscreenLayout;

    void initParticipantControls() {
        popupView = getLayoutInflater().inflate(R.layout.tk_popup_participant, null);
        // The reset row has no use in this room, so it is hidden once for every showing of the
        // popup.
        popupView.findViewById(R.id.room_popup_reset).setVisibility(View.GONE);
        userPopup = newUserPopup(popupView);
        fullscreenLayout = findViewById(R.id.room_fullscreen_video);
        DisplayMetrics screen = getResources().getDisplayMetrics();
        // The floating manager gets the screen's full pixel size, and the floating view is the
        // full-screen video layout.
        FloatingViewManager.getInstance().setScreenSize(screen.widthPixels, screen.heightPixels);
        FloatingViewManager.getInstance().setFloatingView(fullscreenLayout);
        // From here on, size changes of the video area reach onLayoutChange and trigger relayouts.
        binding.videoArea.addOnLayoutChangeListener(this);
    }

    public static PopupWindow getUserPopup(OneToManyActivity activity) {
        return activity.userPopup;
    }

    public static ArrayList<String> getShownPeerIds(OneToManyActivity activity) {
        return activity.shownPeerIds;
    }

    /** The user popup of the strip tile at index. */
    public static void showUserPopup(OneToManyActivity activity, RoomUser user, int index) {
        // A strip tile's popup anchors at that tile's view, and OneToManyTouchListener intercepts
        // its touches.
        activity.showUserPopup(activity.videoItems.get(index).videoView, user, index, false, new OneToManyTouchListener(activity, index));
    }

    /** The user popup of the tile at index, out of the strip at view. */
    public static void showUserPopup(OneToManyActivity activity, View view, RoomUser user, int index) {
        activity.showUserPopup(view, user, index, true, new OutsideTouchListener(activity, view));
    }

    /** Puts every tile back into the strip. */
    public static void putAllBack(OneToManyActivity activity) {
        for (ExchangeVideoItem item : activity.videoItems) {
            // Every tile is marked as back in the strip; only those that were also moved have
            // their saved position reset.
            item.isShown = false;
            if (item.isMoved) {
                item.isMoved = false;
                MultiUserManager.getInstance().resetUserPosition(item.peerId);
            }
        }
        // shownPeerIds is emptied along with the flags, so the put-all-back row hides on the
        // popup's next showing.
        activity.shownPeerIds.clear();
        activity.refreshVideoLayout();
    }

    /** The teacher's controls of one user: out of the strip the tile's popup can put it back. */
    void showUserPopup(View anchor, RoomUser user, int index, boolean out, View.OnTouchListener touchListener) {
        // The tap that just closed the popup is consumed here: the flag is reset and nothing
        // opens, so the next tap works again.
        if (!touchOutside) {
            touchOutside = true;
            return;
        }
        // Only a teacher (role 0) gets these controls, and a null user opens nothing.
        if (user == null || TKRoomManager.getInstance().getMySelf().role != 0) {
            return;
        }
        ImageView audioIcon = rowIcon(popupView, R.id.room_popup_audio), videoIcon = rowIcon(popupView, R.id.room_popup_video);
        TextView audioLabel = rowLabel(popupView, R.id.room_popup_audio), videoLabel = rowLabel(popupView, R.id.room_popup_video);
        // Tiles out of the strip get their own audio and video toggles; both kinds share the stage
        // and draw rows.
        bindStateRows(popupView, user,
                out ? new OneToManyAudioToggleListener(this, user, audioIcon, audioLabel) : new AudioPublishClickListener(this, user, audioIcon, audioLabel),
                out ? new OneToManyVideoToggleListener(this, user, videoIcon, videoLabel) : new StripTileVideoToggleListener(this, user, videoIcon, videoLabel),
                new PublishClickListener(this, user, rowIcon(popupView, R.id.room_popup_stage), rowLabel(popupView, R.id.room_popup_stage)),
                new DrawPermissionClickListener(this, user, rowIcon(popupView, R.id.room_popup_draw), rowLabel(popupView, R.id.room_popup_draw)));
        popupView.findViewById(R.id.room_popup_swap).setOnClickListener(out ? new MovedTileExchangeVideoClickListener(this, index) : new ExchangeVideoClickListener(this, index));
        View putBack = popupView.findViewById(R.id.room_popup_put_back);
        // Putting a single tile back only makes sense for a tile out of the strip; its listener is
        // bound either way.
        putBack.setVisibility(out ? View.VISIBLE : View.GONE);
        putBack.setOnClickListener(new RemoveUserClickListener(this, index));
        View putAllBack = popupView.findViewById(R.id.room_popup_put_all_back);
        // Put-all-back shows only while at least one tile is out of the strip.
        putAllBack.setVisibility(shownPeerIds.isEmpty() ? View.GONE : View.VISIBLE);
        putAllBack.setOnClickListener(new PutAllBackClickListener(this));
        popupView.findViewById(R.id.room_popup_screen).setOnClickListener(new InviteUserClickListener(this, user));
        userPopup.setTouchInterceptor(touchListener);
        userPopup.setOnDismissListener(new UserPopupDismissListener(this, index, user));
        // The tile's marker stays visible while its popup is open; UserPopupDismissListener is
        // given the same index.
        videoItems.get(index).popupMarker.setVisibility(View.VISIBLE);
        userPopup.showAsDropDown(anchor);
    }

    /**
     * Lays the tiles of the strip out in the video area: a grid before class begins, the strip over
     * the whiteboard once it has, the main video beside a grid once a tile is swapped with it.
     */
    public void refreshVideoLayout() {
        ArrayList<ExchangeVideoItem> strip = new ArrayList<>();
        for (int i = 0; i < videoItems.size(); i++) {
            ExchangeVideoItem item = videoItems.get(i);
            // Listeners are rebuilt on every layout with the current index i, because adds and
            // removes shift the indexes the old listeners captured.
            item.videoView.setOnClickListener(item.isShown ? new UserItemViewClickListener(this, i, item.videoView) : new UserItemClickListener(this, i));
            item.videoView.setOnTouchListener(new TileDragListener(this, i));
            // Tiles out of the strip keep their listeners but are left out of the strip's layout.
            if (!item.isShown) {
                strip.add(item);
            }
        }
        int width = binding.videoAreaWidth, height = binding.videoAreaHeight;
        // Before the first onLayoutChange the width is 0, so nothing is laid out; that callback
        // posts a layout once the size is known.
        if (width == 0 || strip.isEmpty()) {
            return;
        }
        if (!RoomConfig.classStarted) {
            VideoLayout.applyPanelSize(binding, width, height);
            VideoLayoutManager.getInstance().layout(strip, width, height, strip.size(), 4, 3);
        } else if (mainPeerId != null) {
            VideoLayout.applyPanelSize(binding, width, height);
            for (int i = 0; i < strip.size(); i++) {
                if (strip.get(i).peerId.equals(mainPeerId)) {
                    // The main peer's tile is moved to the front of the strip; the grid call below
                    // also receives mainPeerId.
                    Collections.swap(strip, 0, i);
                }
            }
            // The side sizes are integer divisions of the width: a width of 1400 gives 1400 / 7 =
            // 200 and 200 * 3 / 4 = 150.
            VideoLayout.layoutVideoGrid(strip, width, height, 4, 3, binding, width / 7, width / 7 * 3 / 4, mainPeerId);
        } else {
            VideoLayout.showPanelControls(binding);
            VideoLayout.layoutUserViews(strip, width, 4, 3);
        }
    }

    /** The video area's size: the tiles are laid out again. */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change in width or height relayouts, so repeated layout passes of the same
        // size do nothing.
        if (right - left != binding.videoAreaWidth || bottom - top != binding.videoAreaHeight) {
            binding.videoAreaWidth = right - left;
            binding.videoAreaHeight = bottom - top;
            // The layout is posted to a later pass of the message loop rather than run inside this
            // layout callback.
            v.post(new VideoLayoutTask(this));
        }
    }

    /** A user's state on the tile, and on the full-screen video when it shows that user. */
    void showUserState(RoomUser user) {
        for (ExchangeVideoItem item : videoItems) {
            if (item.peerId.equals(user.peerId)) {
                // Every tile with this peer id is updated, not just the first.
                ExchangeVideoItem.showState(item.videoView, user);
            }
        }
        SurfaceViewRenderer fullscreen = fullscreenLayout.findViewById(R.id.fullscreen_sf_video);
        // The full-screen video is restyled only while it is visible and its renderer's streamId
        // is this user.
        if (fullscreenLayout.getVisibility() == View.VISIBLE && user.peerId.equals(fullscreen.streamId)) {
            RoomViewHelper.showByRole(fullscreenLayout, user, true);
            // The background hint follows the user's "isInBackGround" property and role.
            RoomViewHelper.setBackgroundHintLayout(this, fullscreenLayout, CommonUtils.isTrue(user.properties.get("isInBackGround")), user.role);
        }
    }

    /** Swaps with the main video and the video shown to the room: published (data) or deleted (null). */
    void onParticipantMessage(String name, Object data) {
        try {
            if ("MainPeopleExchangeVideo".equals(name)) {
                // A deletion passes null, which clears the main video; a publish takes its
                // "doubleId".
                mainPeerId = data == null ? null : new JSONObject(data.toString()).optString("doubleId");
            } else if ("ShowUserVideos".equals(name)) {
                JSONArray users = data == null ? null : new JSONObject(data.toString()).optJSONArray("users");
                // Only the first id in "users" counts; an absent array or an unknown user gives
                // null, which shows nothing.
                RoomUser user = users == null ? null : TKRoomManager.getInstance().getUser(users.optString(0));
                RoomViewHelper.showByRole(fullscreenLayout, user, user != null);
            }
        } catch (JSONException e) {
            // A malformed payload is only logged, and the layout below still refreshes.
            e.printStackTrace();
        }
        // Runs after every message, whatever its name, since either of the changes above can alter
        // the layout.
        refreshVideoLayout();
    }

    // Shared media: the shared audio's name, with its stop for the teacher.

    @Override
    public void showMediaBar(boolean shown) {
        // The name is set even when the bar is hidden, from the "filename" entry of mediaAttrs.
        binding.mediaName.setText(String.valueOf(mediaAttrs.get("filename")));
        // INVISIBLE rather than GONE keeps the bar's space, so hiding it does not shift the views
        // around it.
        binding.shareMediaLayout.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        // The stop button is shown only to a teacher, and only while the bar shows.
        binding.shareMediaStopButton.setVisibility(shown && TKRoomManager.getInstance().getMySelf().role == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
