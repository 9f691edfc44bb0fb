package com.zalnotra.ui;

import android.os.Bundle;
import android.view.View;

import com.classroomsdk.manage.ProLoadingDoc;
import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import app.classroom.room.ClassTimer;
import app.classroom.room.RoomConfig;
import app.classroom.ui.ActivityHolder;
import app.classroom.ui.CountdownTickTask;
import app.classroom.ui.DocProgressUpdater;
import app.classroom.ui.EnableActionButtonTask;
import app.classroom.ui.LeaveRoomConfirmListener2;
import app.classroom.ui.NetworkPopup;
import app.classroom.ui.PeerScreenPicker;
import app.classroom.ui.ProgressVisibilityUpdater;
import app.classroom.ui.WifiPopupDismissListener;
import app.classroom.ui.holder.OneToOneViews;
import app.classroom.ui.video.VideoItem;
import app.classroom.util.CommonUtils;

/**
 * The one-to-one room: the teacher's and the student's tiles, the class clock, begin class for the
 * teacher, leave, and the network icon. The leave button (binding.actionButton) is handled here.
 */
public class OneToOneActivity extends TKBaseActivity implements View.OnClickListener, ProLoadingDoc.LoadingListener {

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
        networkPopup = new NetworkPopup(this, new WifiPopupDismissListener(this));
        binding.networkIndicator.setOnClickListener(networkPopup);
        binding.actionButton.setOnClickListener(this);
        binding.throttledButton.setOnClickListener(new ActivityHolder(this));
        initWhiteboard();
        ProLoadingDoc.getInstance().setLoadingListener(this);
    }

    public static PeerScreenPicker m(OneToOneActivity activity) {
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
        v.postDelayed(new EnableActionButtonTask(this), 1000L);
        CommonUtils.showConfirm(this, R.string.room_notice, R.string.room_leave_confirm, new LeaveRoomConfirmListener2(this));
    }

    /** The tile of a teacher (role 0) or a student (role 2); none for other roles. */
    public VideoItem tileOf(RoomUser user) {
        return user.role == 0 ? teacherVideo : user.role == 2 ? studentVideo : null;
    }

    @Override
    public void q() {
        RoomUser me = TKRoomManager.getInstance().getMySelf();
        a(me, false);
        binding.throttledButton.setVisibility(me.role == 0 && !RoomConfig.classStarted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void a(RoomUser user, Boolean inList) {
        VideoItem tile = tileOf(user);
        if (tile != null) {
            tile.peerId = user.peerId;
            tile.nameLabel.setText(user.nickName);
        }
    }

    @Override
    public void b(RoomUser user) {
        VideoItem tile = tileOf(user);
        if (tile != null && user.peerId.equals(tile.peerId)) {
            tile.peerId = null;
            tile.nameLabel.setText("");
        }
    }

    @Override
    public void a(String name, Long ts, Object data, boolean inList) {
        if ("ClassBegin".equals(name)) {
            binding.throttledButton.setVisibility(View.GONE);
            ClassTimer.getInstance().begin(this, ts, new CountdownTickTask(this));
        } else if ("DocumentChange".equals(name)) {
            coursePopup.getDocAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void a(String name, Long ts) {
        if ("ClassBegin".equals(name)) {
            ClassTimer.getInstance().endClass();
        }
    }

    @Override
    public void a(int level, int delay) {
        networkPopup.setNetworkLevel(level);
    }
}
