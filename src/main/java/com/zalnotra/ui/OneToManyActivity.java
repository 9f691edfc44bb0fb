package com.zalnotra.ui;

import android.os.Bundle;
import android.view.View;

import com.classroomsdk.manage.ProLoadingDoc;
import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.Map;

import app.classroom.room.ClassTimer;
import app.classroom.room.RoomConfig;
import app.classroom.ui.ClassJumpOverListener;
import app.classroom.ui.ClassTimerTask;
import app.classroom.ui.EndClassConfirmListener;
import app.classroom.ui.LeaveRoomConfirmListener;
import app.classroom.ui.NetworkPopup;
import app.classroom.ui.OneToManyHelper;
import app.classroom.ui.PeerScreenPicker;
import app.classroom.ui.PopupDismissListener2;
import app.classroom.ui.ShowFirewallAlertRunnable;
import app.classroom.ui.ShowUdpAlertRunnable;
import app.classroom.ui.holder.OneToManyViews;
import app.classroom.ui.model.ExchangeVideoItem;
import app.classroom.util.CommonUtils;

/**
 * The one-to-many room: a tile per user (the teacher first), the class clock with its class-begins
 * notice, begin and end class for the teacher, leave, the network icon and its alerts. The leave and
 * end class buttons are handled here.
 */
public class OneToManyActivity extends TKBaseActivity implements View.OnClickListener, ProLoadingDoc.LoadingListener {

    public OneToManyViews binding;
    public NetworkPopup networkPopup;
    public final ArrayList<ExchangeVideoItem> videoItems = new ArrayList<>();
    public final PeerScreenPicker invitePopup = new PeerScreenPicker();
    /** Clock ticks since the class-begins notice showed; -1 while none shows. */
    public int tickCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_activity_one_to_many);
        binding = new OneToManyViews(this);
        networkPopup = new NetworkPopup(this, new PopupDismissListener2(this));
        binding.networkStateIcon.setOnClickListener(networkPopup);
        binding.leaveButton.setOnClickListener(this);
        binding.h.setOnClickListener(this);
        binding.z.setOnClickListener(new OneToManyHelper(this));
        initWhiteboard();
        binding.Na.setJumpOverClieck(new ClassJumpOverListener(this));
        ProLoadingDoc.getInstance().setLoadingListener(this);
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

    // Courseware loading: the progress view (binding.Na) stands in for the whiteboard's content
    // until the loading ends or is skipped (blocked: it stays hidden).
    public boolean progressBlocked;

    public static void a(OneToManyActivity activity, boolean blocked) {
        activity.progressBlocked = blocked;
    }

    /** The whiteboard content's visibility. */
    public static void a(OneToManyActivity activity, int visibility) {
        activity.findViewById(R.id.wb_content).setVisibility(visibility);
    }

    @Override
    public void onLoading(boolean shown) {
        if (!progressBlocked) {
            binding.Na.setVisibility(shown ? View.VISIBLE : View.GONE);
            a(this, shown ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onProgress(int stage, int progress) {
        binding.Na.setProgress(getString(stage == 1 ? R.string.docDownload : R.string.doc_unzipping), progress);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.h) {
            CommonUtils.showConfirm(this, R.string.room_notice, R.string.room_end_class_confirm, new EndClassConfirmListener(this));
        } else {
            CommonUtils.showConfirm(this, R.string.room_notice, R.string.room_leave_confirm, new LeaveRoomConfirmListener(this));
        }
    }

    @Override
    public void q() {
        videoItems.clear();
        binding.videoList.removeAllViews();
        RoomUser me = TKRoomManager.getInstance().getMySelf();
        a(me, false);
        binding.z.setVisibility(me.role == 0 && !RoomConfig.classStarted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void a(RoomUser user, Boolean inList) {
        if (user.role == -1) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.tk_item_video, binding.videoList, false);
        ExchangeVideoItem item = new ExchangeVideoItem(view);
        item.peerId = user.peerId;
        item.kind = user.role;
        item.nameLabel.setText(user.nickName);
        int at = user.role == 0 ? 0 : videoItems.size();
        videoItems.add(at, item);
        binding.videoList.addView(view, at);
    }

    @Override
    public void b(RoomUser user) {
        for (ExchangeVideoItem item : videoItems) {
            if (item.peerId.equals(user.peerId)) {
                videoItems.remove(item);
                binding.videoList.removeView(item.view);
                return;
            }
        }
    }

    @Override
    public void a(RoomUser user, Map changed, String fromId) {
        if (!user.peerId.equals(TKRoomManager.getInstance().getMySelf().peerId) && Integer.valueOf(2).equals(changed.get("udpstate"))) {
            runOnUiThread(new ShowUdpAlertRunnable(this));
        }
    }

    @Override
    public void d(int code) {
        if (code == TKRoomManager.WARNING_UDP_BLOCKED) {
            runOnUiThread(new ShowFirewallAlertRunnable(this));
        }
    }

    @Override
    public void a(String name, Long ts, Object data, boolean inList) {
        if ("ClassBegin".equals(name)) {
            binding.z.setVisibility(View.GONE);
            binding.h.setVisibility(TKRoomManager.getInstance().getMySelf().role == 0 ? View.VISIBLE : View.GONE);
            ClassTimer.getInstance().begin(this, ts, new ClassTimerTask(this));
            if (!inList) {
                tickCount = 0;
                setOverlayShown(this, true);
            }
        } else if ("DocumentChange".equals(name)) {
            coursePopup.getDocAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void a(String name, Long ts) {
        if ("ClassBegin".equals(name)) {
            ClassTimer.getInstance().endClass();
            binding.h.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(int level, int delay) {
        networkPopup.setNetworkLevel(level);
    }
}
