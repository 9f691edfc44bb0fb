/*
 * Runs a live-class screen in which a full-screen X5 web page drives the session through a
 * WebViewController bridge, while the RTC engine carries audio and video. The page builds video
 * tiles with layoutUserView, supplies members with setMemberList, and then calls pushStream,
 * handleWebMuteVideo, handleWebMuteAudio and cancelStream. RTC callbacks post to the UI thread and
 * reuse those same methods. Shared state is memberMap (uid to member flags), videoMap (uid to the
 * tile now showing it) and eight PlayerView slot fields. Outcomes go back to the page through
 * native2Js with numeric codes. reset tears down the engine and every tile, so layoutUserView must
 * run again before any stream can be shown.
 */
package com.pritalio.libclass.activities;

import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.pritalio.libclass.R;
import com.pritalio.libclass.WebViewController;
import com.pritalio.libclass.XdyConstants;
import com.pritalio.libclass.model.MemberModel;
import com.pritalio.libclass.model.PlayerView;
import com.pritalio.libclass.model.ViewCell;
import com.pritalio.libclass.stats.LocalStatsData;
import com.pritalio.libclass.stats.RemoteStatsData;
import com.pritalio.libclass.stats.StatsData;
import com.pritalio.libclass.ui.VideoGridContainer;
import com.pritalio.libclass.utils.SoftKeyBoardListener;
import com.pritalio.x5web.utils.X5WebView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class XdyClassActivity extends RtcBaseActivity {

    public static final String TAG = "XdyClassActivity";
    /**
     * Used in onCreate only when the intent carries no "class_url" extra, or an empty one.
     */
    public static final String mHomeUrl = "https://live.class.example/liveclass/";// 此变量为默认首页；也可以在调用该activity时候通过class_url赋值首页地址

    /**
     * Must match the code checked in onRequestPermissionsResult, or denials are never reported to
     * the user.
     */
    public static final int PERMISSION_REQ_CODE = 16;

    public ViewGroup mViewParent;
    public X5WebView mWebView;
    public VideoGridContainer mVideoGridContainer;
    /**
     * The eight slot fields stay null until layoutUserView assigns them, and reset sets them back
     * to null; pushStream skips a null slot.
     */
    public PlayerView mTeacherView;                    // 教师端VideoView
    public PlayerView mStudentView1;                  // 学生端VideoView1...
    public PlayerView mStudentView2;
    public PlayerView mStudentView3;
    public PlayerView mStudentView4;
    public PlayerView mStudentView5;
    public PlayerView mStudentView6;
    public PlayerView mScrShareView;         // 共享屏幕VideoView
    /**
     * Chosen in initData from config()'s index and reported as the local size in
     * onLocalVideoStats.
     */
    public VideoEncoderConfiguration.VideoDimensions mVideoDimension;  // 视频编码维度

    public TextView logViewer;
    public TextView btnLog;
    public AudioManager audioManager;
    /**
     * All three are requested together whenever any one of them is missing.
     */
    public String[] PERMISSIONS = {
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public ViewGroup mViewInput;
    public TextView tvInput;

    /**
     * Holds only tiles that are currently showing a stream: pushStream adds an entry and
     * cancelStream removes it, so a uid missing here has no visible tile.
     */
    public ConcurrentHashMap<Integer, PlayerView> videoMap = new ConcurrentHashMap<>();
    /**
     * Filled only by setMemberList. The mute flags here are what refreshView, onSwitchCamera and
     * the decode callbacks read to decide what to show.
     */
    public ConcurrentHashMap<Integer, MemberModel> memberMap = new ConcurrentHashMap<>();

    /**
     * A single flag shared by all tiles, not kept per user: pushStream resets it to true and
     * onVolumeClick overwrites it with the last choice.
     */
    public boolean volumeState = true;

    /**
     * Gates logMessage, so lines are dropped while the debug view is closed; set only by
     * openDebugView.
     */
    public boolean debugOpened = false;
    public EditorDialog.Callback editorCallback = new EditorDialog.Callback() {

        @Override
        public void onAttached(ViewGroup root) {
        }

        @Override
        public void onSubmit(String text) {
        }

        @Override
        public void onCancel() {
        }

    };



    private void initData() {
        // Needs config() to be ready, and must run before any onLocalVideoStats callback, which
        // dereferences mVideoDimension.
        mVideoDimension = XdyConstants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()];
    }

    private void initUI() {
        mVideoGridContainer = findViewById(R.id.live_video_grid_layout);
        // Must run before reset, because reset calls removeAllViews on this container.
        mVideoGridContainer.setStatsManager(statsManager());
    }



    private boolean permissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission and then asks for the whole PERMISSIONS array. If
     * everything is granted, no dialog appears.
     */
    private void checkPermission() {
        boolean granted = true;
        for (String per : PERMISSIONS) {
            if (!permissionGranted(per)) {
                granted = false;
                break;
            }
        }

        if (!granted) {
            requestPermissions();
        }
    }


    private void toastNeedPermissions() {
        Toast.makeText(this, R.string.need_necessary_permissions, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // This fixed uid is routed to the screen-share tile with both video and audio on,
                // without looking it up in memberMap.
                if (uid == 2019052200) { // 接收到来自教师端共享屏幕流
                    pushStream(mScrShareView, null, uid, "ScreenShare", "screenshare", true, true);
                } else { // 接收到普通流
                    // Other uids get a tile only if setMemberList already listed them; the
                    // member's mute flags set the initial video and audio state.
                    final MemberModel member = memberMap.get(uid);
                    if (member != null) {
                        try {
                            pushStream(uid, member.getUserName(), member.getUserRole(), !member.isVideoMuted(), !member.isAudioMuted());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFirstRemoteAudioDecoded(final int uid, int elapsed) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The local user's own audio is driven by the page, so this callback ignores it.
                if (uid == webViewController().selfUid) {
                    return;
                }
                //接收到远程音频，需要将本地音频设置成为true
                final MemberModel member = memberMap.get(uid);
                if (member != null) {
                    try {
                        // Audio play is forced on because sound is now arriving, while video keeps
                        // the member's current flag.
                        pushStream(uid, member.getUserName(), member.getUserRole(), !member.isVideoMuted(), true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webViewController().setJoinChanneled(true);
                // Joining leaves local video and audio muted; nothing is published until the page
                // turns it on through pushStream or the mute handlers.
                initPlayerState();
            }
        });
    }

    private void initPlayerState() {
        rtcEngine().muteLocalVideoStream(true);
        rtcEngine().muteLocalAudioStream(true);
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webViewController().setJoinChanneled(false);
                // Only the local tile is released here; remote tiles are released one by one
                // through onUserOffline.
                cancelStream(webViewController().selfUid);
            }
        });

    }

    @Override
    public void onConnectionLost() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mutes and unbinds local video before leaving, the same teardown that reset
                // performs. The null check covers an engine that was already released.
                if (rtcEngine() != null) {
                    rtcEngine().muteLocalVideoStream(true);
                    rtcEngine().muteLocalAudioStream(true);
                    rtcEngine().setupLocalVideo(null);
                    rtcEngine().leaveChannel();
                }
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, final int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                data.put("uid", uid);
                // Notifies the page with code "2004" and the uid before the tile is released.
                webViewController().native2Js("2004", 0, "远端退出频道", data);
                cancelStream(uid);
            }
        });
    }


    @Override
    public void onUserJoined(final int uid, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final MemberModel member = memberMap.get(uid);
                if (member != null) {
                    // The member flag is updated even when no tile exists, so a later pushStream
                    // or refreshView picks up the new state.
                    member.setVideoMuted(muted);
                }
                PlayerView playerView = videoMap.get(uid);
                // The tile's own user id is checked as well as the map key, so a tile that now
                // shows someone else is left alone.
                if (playerView != null && playerView.getUserId() == uid) {
                    playerView.setVideoMuted(muted);
                    setViewState(playerView, !muted, !playerView.isAudioMuted());
                }
            }
        });
    }


    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Local audio state belongs to handleWebMuteAudio, so echoes for the local uid are
                // ignored.
                if (uid == webViewController().selfUid) {
                    return;
                }
                final MemberModel member = memberMap.get(uid);
                if (member != null) {
                    member.setAudioMuted(muted);
                }
                PlayerView playerView = videoMap.get(uid);
                if (playerView != null && playerView.getUserId() == uid) {
                    playerView.setAudioMuted(muted);
                    // Keeps the tile's video flag and applies the new audio flag. For example,
                    // video muted with audio now unmuted makes the tile sound-only.
                    setViewState(playerView, !playerView.isVideoMuted(), !muted);
                }
            }
        });
    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        // Stats callbacks are not posted to the UI thread; they only write into the stats objects,
        // and only while stats are enabled.
        if (!statsManager().isEnabled()) {
            return;
        }
        // Slot 0 holds the local user's stats. A null means the stats manager has no entry yet, so
        // the update is skipped.
        StatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) {
            return;
        }
        // Reports the configured encoder size, not a measured one; only the frame rate comes from
        // the engine.
        data.setWidth(mVideoDimension.width);
        data.setHeight(mVideoDimension.height);
        data.setFramerate(stats.sentFrameRate);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }
        LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
        if (data == null) {
            return;
        }
        data.setLastMileDelay(stats.lastmileDelay);
        data.setVideoSendBitrate(stats.txVideoKBitRate);
        data.setVideoRecvBitrate(stats.rxVideoKBitRate);
        data.setAudioSendBitrate(stats.txAudioKBitRate);
        data.setAudioRecvBitrate(stats.rxAudioKBitRate);
        data.setCpuApp(stats.cpuAppUsage);
        data.setCpuTotal(stats.cpuTotalUsage);
        data.setSendLoss(stats.txPacketLossRate);
        data.setRecvLoss(stats.rxPacketLossRate);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (!statsManager().isEnabled()) {
            return;
        }
        // Uses the callback uid directly, so the local entry is updated when uid is 0.
        StatsData data = statsManager().getStatsData(uid);
        if (data == null) {
            return;
        }
        data.setSendQuality(statsManager().qualityToString(txQuality));
        data.setRecvQuality(statsManager().qualityToString(rxQuality));
    }

    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }
        // Looked up by the remote uid; a uid with no stats entry is skipped.
        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) {
            return;
        }
        data.setWidth(stats.width);
        data.setHeight(stats.height);
        data.setFramerate(stats.rendererOutputFrameRate);
        data.setVideoDelay(stats.delay);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }
        RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
        if (data == null) {
            return;
        }
        data.setAudioNetDelay(stats.networkTransportDelay);
        data.setAudioNetJitter(stats.jitterBufferDelay);
        data.setAudioLoss(stats.audioLossRate);
        data.setAudioQuality(statsManager().qualityToString(stats.quality));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults array leaves granted true, so a cancelled request shows no toast.
        if (requestCode == PERMISSION_REQ_CODE) {
            boolean granted = true;
            for (int result : grantResults) {
                // Stops at the first denial. For results {granted, denied, granted}, the loop ends
                // on the second entry and the toast is shown.
                granted = (result == PackageManager.PERMISSION_GRANTED);
                if (!granted) {
                    break;
                }
            }

            if (granted) {
                return;
            }

            toastNeedPermissions();
        }
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                PERMISSION_REQ_CODE
        );
    }

    @Override
    public void onBackPressed() {
        // Sends the task to the background instead of finishing, so the web page and the RTC
        // session stay alive.
        moveTaskToBack(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys adjust the media stream with sound and on-screen UI, and return true so
        // the default key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBtnLogClicked(View view) {
        // Toggles the log panel and flips the button label to match its new state.
        if (logViewer.getVisibility() == View.VISIBLE) {
            logViewer.setVisibility(View.INVISIBLE);
            btnLog.setText(R.string.show_log);
        } else {
            logViewer.setVisibility(View.VISIBLE);
            btnLog.setText(R.string.hide_log);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int SDK_INT = 0;
        // Window features must be requested before the content view is set, so this and the
        // fullscreen, keep-screen-on and input-mode flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With ADJUST_NOTHING the layout is not resized by the soft keyboard; the input box is
        // shown and hidden by onInputContent instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room);

        try {
            // Build.VERSION.SDK is a string; if parsing throws, the exception is swallowed and
            // hardware acceleration is simply not requested.
            SDK_INT = Integer.parseInt(android.os.Build.VERSION.SDK);
            if (SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        mViewParent = findViewById(R.id.webView1);

        logViewer = findViewById(R.id.log_viewer);
        btnLog = findViewById(R.id.log_btn_switch);
        // The log panel, its button and the input box all start hidden; openDebugView and
        // onInputContent reveal them later.
        logViewer.setVisibility(View.INVISIBLE);
        logViewer.setMaxLines(40);
        btnLog.setVisibility(View.INVISIBLE);

        mViewInput = findViewById(R.id.input_box);
        tvInput = findViewById(R.id.et_content);
        mViewInput.setVisibility(View.INVISIBLE);

        // Requests are made without blocking startup; the rest of onCreate runs while the
        // permission dialog may still be open.
        checkPermission();

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);

        // init member item size
        int widthPixel = Math.max(point.x, point.y);
        setMaxWidth(widthPixel);
        int heightPixel = Math.min(point.x, point.y);
        setMaxHeight(heightPixel);

        // With the 1920x1080 example, the log panel becomes 960 wide and 930 tall.
        logViewer.setLayoutParams(new FrameLayout.LayoutParams(getMaxWidth() / 2, getMaxHeight() - 150));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewInput.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mViewInput.setLayoutParams(layoutParams);

        // Order matters here: the container must exist before reset clears it, and reset runs
        // before the web page loads and starts laying out tiles.
        initUI();
        initData();
        reset();

        String url = getIntent().getStringExtra("class_url");
        if (null == url || url.isEmpty()) {
            url = mHomeUrl;
        }
        if (url.contains("?")) {
            url = url + "&mobileWeb=true";
        } else {
            url = url + "?mobileWeb=true";
        }
        initWebView(url);

    }


    /**
     * Does nothing if the uid has no tile in videoMap.
     */
    public void cancelStream(int uid) {
        PlayerView playerView = videoMap.get(uid);
        if (playerView != null) {
            // For the local user, both local streams are muted, the preview is unbound and the
            // page is told with code "2008". For a remote user, its video is unbound by passing a
            // null view for that uid.
            if (playerView.getUserId() == webViewController().selfUid) {
                if (rtcEngine() != null) {
                    rtcEngine().muteLocalAudioStream(true);
                    rtcEngine().muteLocalVideoStream(true);
                    rtcEngine().setupLocalVideo(null);
                }

                JSONObject data = new JSONObject();
                data.put("uid", uid);
                webViewController().native2Js("2008", 0, "取消推流", data);
            } else {
                rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            }
            // Marking the tile as not playing and removing it from videoMap frees the slot, so
            // pushStream can reuse it for another user.
            playerView.setPlaying(false);
            playerView.hideView(true);
            videoMap.remove(uid);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Stats are cleared after the activity is finishing, so later stats callbacks find no
        // entries and return early.
        statsManager().clearAllData();
    }

    public X5WebView getmWebView() {
        return mWebView;
    }


    /**
     * Shows the tile according to the member's flags only when its user still has a videoMap entry
     * and a memberMap entry; otherwise both flags are false and the tile is hidden.
     */
    public void refreshView(PlayerView playerView) {

        if (playerView != null) {
            PlayerView videoView = videoMap.get(playerView.getUserId());
            MemberModel member = memberMap.get(playerView.getUserId());
            if (videoView != null && member != null) {
                setViewState(playerView, !member.isVideoMuted(), !member.isAudioMuted());
            } else {
                setViewState(playerView, false, false);
            }
        }

    }

    public void reset() {
        // Used on create and on destroy: it leaves the channel, destroys every tile, clears both
        // maps and restores the shared volume flag.
        final RtcEngine rtcEngine = rtcEngine();
        if (rtcEngine != null) {
            rtcEngine.muteLocalVideoStream(true);
            rtcEngine.muteLocalAudioStream(true);
            rtcEngine.setupLocalVideo(null);
            rtcEngine.leaveChannel();
        }
        if (mTeacherView != null) {
            mTeacherView.destroy();
            mTeacherView = null;
        }
        if (mStudentView1 != null) {
            mStudentView1.destroy();
            mStudentView1 = null;
        }
        if (mStudentView2 != null) {
            mStudentView2.destroy();
            mStudentView2 = null;
        }
        if(mStudentView3 != null) {
            mStudentView3.destroy();
            mStudentView3 = null;
        }
        if(mStudentView4 != null) {
            mStudentView4.destroy();
            mStudentView4 = null;
        }
        if(mStudentView5 != null) {
            mStudentView5.destroy();
            mStudentView5 = null;
        }
        if(mStudentView6 != null) {
            mStudentView6.destroy();
            mStudentView6 = null;
        }
        if (mScrShareView != null) {
            mScrShareView.destroy();
            mScrShareView = null;
        }
        // After this, every slot is null, so layoutUserView must be called again before pushStream
        // can show anything.
        mVideoGridContainer.removeAllViews();
        videoMap.clear();
        memberMap.clear();
        volumeState = true;
    }


    public void setMemberList(final List<MemberModel> members) {
        // Replaces the whole map rather than merging into it. If two members share a uid, the
        // later one in the list wins.
        memberMap.clear();
        for (MemberModel m : members) {
            memberMap.put(m.getUid(), m);
        }

    }

    /**
     * Any previous web view is destroyed first, so each call creates a fresh page in mViewParent.
     */
    private void initWebView(String loadHomeUrl) {
        if (getmWebView() != null) {
            getmWebView().destroy();
            mWebView = null;
        }

        mWebView = new X5WebView(this, null);

        mViewParent.addView(getmWebView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        WebViewController webViewController = classEngine().getWebViewController();
        webViewController.setXdyClassActivity(this);
        // The bridge is registered under "xdyAndroid" before loadUrl, so the page being loaded can
        // call into WebViewController.
        getmWebView().addJavascriptInterface(webViewController, "xdyAndroid");
        getmWebView().loadUrl(loadHomeUrl);
        // If the X5 extension is null, the page is notified with code "3002", and the page is
        // still loaded.
        if (getmWebView().getX5WebViewExtension() == null) {
            JSONObject data = new JSONObject();
            data.put("uid", 0);
            data.put("message", "X5内核加载失败");
            webViewController.native2Js("3002", 0, "app代码错误", data);
        }

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private void onKeyBoardListener() {
        // Hiding the keyboard also hides the input box and clears its text; showing the keyboard
        // changes nothing.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                mViewInput.setVisibility(View.INVISIBLE);
                tvInput.setText("");
            }
        });
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before reset, so no page calls arrive while tiles and engine
        // state are being torn down.
        if (getmWebView() != null) {
            getmWebView().destroy();
            mWebView = null;
        }

        reset();

        // Detaches this activity from the shared controller so it keeps no reference after
        // destruction.
        webViewController().setXdyClassActivity(null);
        super.onDestroy();
    }


    /**
     * Applies refreshView to each slot that has been created, in teacher, student 1 to 6,
     * screen-share order.
     */
    public void refreshViews() {

        if (mTeacherView != null) {
            refreshView(mTeacherView);
        }
        if (mStudentView1 != null) {
            refreshView(mStudentView1);
        }
        if (mStudentView2 != null) {
            refreshView(mStudentView2);
        }
        if(mStudentView3 != null) {
            refreshView(mStudentView3);
        }
        if(mStudentView4 != null) {
            refreshView(mStudentView4);
        }
        if(mStudentView5 != null) {
            refreshView(mStudentView5);
        }
        if(mStudentView6 != null) {
            refreshView(mStudentView6);
        }
        if (mScrShareView != null) {
            refreshView(mScrShareView);
        }
    }

    public void pushStream(int uid, String userName, String userRole, boolean videoPlay, boolean audioPlay) {
        MemberModel memberModel = memberMap.get(uid);
        // Routing uses the role stored in memberMap, not the userRole argument, which is only
        // passed on to the tile. A host uses the teacher slot only if layoutUserView created one.
        if (memberModel.getUid() == uid && memberModel.getUserRole().equals("host")) {
            if (mTeacherView != null) {
                pushStream(mTeacherView, memberModel, uid, userName, userRole, videoPlay, audioPlay);
            }
            return;
        }
        if (memberModel.getUid() == uid && memberModel.getUserRole().equals("normal")) {
            // 依次尝试学生端VideoView，直到有一个可用
            if (!pushStream(mStudentView1, memberModel, uid, userName, userRole, videoPlay, audioPlay)
                    && !pushStream(mStudentView2, memberModel, uid, userName, userRole, videoPlay, audioPlay)
                    && !pushStream(mStudentView3, memberModel, uid, userName, userRole, videoPlay, audioPlay)
                    && !pushStream(mStudentView4, memberModel, uid, userName, userRole, videoPlay, audioPlay)
                    && !pushStream(mStudentView5, memberModel, uid, userName, userRole, videoPlay, audioPlay)) {
                pushStream(mStudentView6, memberModel, uid, userName, userRole, videoPlay, audioPlay);
            }
        } else if (memberModel.getUid() == uid && memberModel.getUserRole().equals("invisible")
                && uid == webViewController().selfUid) {
            rtcEngine().muteLocalAudioStream(!audioPlay);
        }
    }

    /**
     * Returns true when this slot now shows the uid, and false when the slot is null or busy with
     * another user.
     */
    public boolean pushStream(PlayerView playerView, MemberModel memberModel, int uid, String userName, String userRole, boolean videoPlay, boolean audioPlay) {
        if (playerView != null) {
            // A free slot gets a new video view, click handlers, mute state and a video binding.
            // The binding is local when the uid is the local user's and remote otherwise.
            if (!playerView.isPlaying()) {
                playerView.createVideoView(getBaseContext(), uid, userName);
                setVolumeClickListener(playerView);
                resetPlayerState(playerView, uid, videoPlay, audioPlay);
                setViewState(playerView, videoPlay, audioPlay);
                setupVideo(playerView.getSurfaceView(), uid, uid == webViewController().selfUid);

                // Each new tile starts with volume on; the second argument is true for a host or
                // for the local user.
                volumeState = true;
                playerView.setVolumeState(volumeState, "host".equals(userRole) || uid == webViewController().selfUid);

                videoMap.put(uid, playerView);
                if (memberModel != null) {
                    memberModel.setVideoMuted(!videoPlay);
                    memberModel.setAudioMuted(!audioPlay);
                }
                return true;
            } else {
                // A busy slot showing the same uid is updated in place without rebinding video,
                // which lets pushStream also change mute state on a live tile.
                if (playerView.getUserId() == uid) {
                    resetPlayerState(playerView, uid, videoPlay, audioPlay);
                    if (memberModel != null) {
                        memberModel.setVideoMuted(!videoPlay);
                        memberModel.setAudioMuted(!audioPlay);
                    }
                    setViewState(playerView, videoPlay, audioPlay);
                    return true;
                }
            }
        }
        return false;
    }

    private void setViewState(PlayerView playerView, boolean videoPlay, boolean audioPlay) {
        // Maps the two flags to a display mode: no video with audio gives sound-only, neither
        // hides the tile, and any case with video shows it with sound-only off.
        if (!videoPlay && audioPlay) {
            playerView.setOnlySound(true);
        } else if (!videoPlay && !audioPlay) {
            playerView.hideView(true);
        } else {
            playerView.setOnlySound(false);
            playerView.hideView(false);
        }
    }


    /**
     * Only the local uid touches the engine. Code "2006" is sent with status 0 when
     * muteLocalVideoStream returns 0, and 1 otherwise.
     */
    public void handleWebMuteVideo(int uid, boolean mute) {
        if (uid == webViewController().selfUid) {
            int res = rtcEngine().muteLocalVideoStream(mute);
            JSONObject data = new JSONObject();
            data.put("uid", uid);
            data.put("mute", mute);
            webViewController().native2Js("2006",
                    res == 0 ? 0: 1,
                    "推流开关视频",
                    data);
        }


        // The member and the tile are updated for any uid, so the page can also change the
        // displayed state of remote users.
        MemberModel memberModel = memberMap.get(uid);
        if (memberModel!=null) {
            memberModel.setVideoMuted(mute);
        }

        PlayerView playerView = videoMap.get(uid);
        if (playerView != null) {
            if (playerView.getUserId() == uid) {
                playerView.setVideoMuted(mute);
                setViewState(playerView, !mute, !playerView.isAudioMuted());
            }

        }
    }

    /**
     * Same flow as handleWebMuteVideo, but for audio, reporting with code "2007".
     */
    public void handleWebMuteAudio(int uid, boolean mute) {
        if (uid == webViewController().selfUid) {
            int res = rtcEngine().muteLocalAudioStream(mute);
            JSONObject data = new JSONObject();
            data.put("uid", uid);
            data.put("mute", mute);
            webViewController().native2Js("2007",
                    res == 0 ? 0: 1,
                    "推流开关音频",
                    data);
        }


        MemberModel memberModel = memberMap.get(uid);
        if (memberModel!=null) {
            memberModel.setAudioMuted(mute);

            memberModel.getUserRole().equals("host");
        }

        PlayerView playerView = videoMap.get(uid);
        if (playerView != null) {
            if (playerView.getUserId() == uid) {
                playerView.setAudioMuted(mute);
                setViewState(playerView, !playerView.isVideoMuted(), !mute);
            }

        }

    }

    /**
     * Stores inverted flags on the tile, so videoPlay false means video muted. For the local uid
     * the engine is muted to match, and code "2005" reports 0 only if both mute calls returned 0.
     */
    private void resetPlayerState(PlayerView playerView, int uid, boolean videoPlay, boolean audioPlay) {
        playerView.setVideoMuted(!videoPlay);
        playerView.setAudioMuted(!audioPlay);

        if (uid == webViewController().selfUid) {
            int video = rtcEngine().muteLocalVideoStream(!videoPlay);
            int audio = rtcEngine().muteLocalAudioStream(!audioPlay);
            JSONObject data = new JSONObject();
            data.put("uid", uid);
            data.put("video", videoPlay);
            data.put("audio", audioPlay);
            webViewController().native2Js("2005",
                    (video == 0 && audio == 0) ? 0: 1,
                    "推流开音视频",
                    data);
        }
    }


    public void onInputContent(String content) {

        // Null and empty content both hide the box and clear its text.
        if (content != null && content.length() > 0) {
            mViewInput.setVisibility(View.VISIBLE);
            tvInput.setText(content);
        } else {
            mViewInput.setVisibility(View.INVISIBLE);
            tvInput.setText("");
        }
    }

    public void onSwitchCamera(String deviceId, String label) {
        MemberModel model = memberMap.get(webViewController().selfUid);
        // Switching is attempted only when the local user is in memberMap with video on; otherwise
        // the page gets no reply.
        if (model != null && !model.isVideoMuted()) {
            // 切换失败时保持非0结果
            int res = -1;
            try {
                res = rtcEngine().switchCamera();
            } catch (Exception e) {
                JSONObject data = new JSONObject();
                data.put("uid", webViewController().selfUid);
                data.put("code", -1);
                data.put("message", "rtcEngine switchCamera error!");
                webViewController().native2Js("3001",
                        0,
                        "声网错误",
                        data);
            } finally {
                // Runs whether or not switchCamera threw, so each attempt sends exactly one "2015"
                // reply with the label.
                JSONObject data = new JSONObject();
                data.put("label", label);
                webViewController().native2Js("2015",
                        res == 0 ? 0 : 1,
                        "切换摄像头",
                        data);
            }
        }
    }

    /**
     * volumeState true means the remote audio is played, so the engine mute is its inverse. Hosts
     * and the local user are ignored.
     */
    private void onVolumeClick(int uid, boolean volumeState){

        boolean isHosted = false;
        MemberModel model = memberMap.get(uid);
        if (model != null && model.getUserRole().equals("host")) {
            isHosted = true;
        }
        if (uid != webViewController().selfUid && !isHosted){
            rtcEngine().muteRemoteAudioStream(uid, !volumeState);
            // Stores the choice in the shared field, so the next tile created by pushStream resets
            // it to true.
            this.volumeState = volumeState;
            PlayerView playerView = videoMap.get(uid);
            if (playerView != null) {
                playerView.setVolumeState(volumeState, isHosted|| uid == webViewController().selfUid);
            }
        }
    }

    public void logMessage(String message) {
        if (debugOpened) {
            logViewer.append(message + "\n");
        }
    }

    public void openDebugView(int debug) {
        if (debug == 1) {
            btnLog.setVisibility(View.VISIBLE);
            logViewer.setVisibility(View.VISIBLE);
            debugOpened = true;
        } else {
            btnLog.setVisibility(View.INVISIBLE);
            logViewer.setVisibility(View.INVISIBLE);
            debugOpened = false;
        }
    }

    /**
     * The tile's user id is read at click time, so the handlers stay correct when the tile is
     * reused. Tapping the "off" view turns sound on, and tapping the "on" view turns it off.
     */
    private void setVolumeClickListener(final PlayerView playerView) {
        playerView.getVolumeOffView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVolumeClick(playerView.getUserId(), true);
            }
        });
        playerView.getVolumeOnView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVolumeClick(playerView.getUserId(), false);
            }
        });
    }

    /**
     * Each cell's size, position and corner radius are percentages of the maximum width. With a
     * max width of 1920, width 25 gives 480 px, and radius 2 gives ceil(38.4) = 39 px.
     */
    public void layoutUserView(List<ViewCell> viewCells) {
        try {
            for (ViewCell viewCell : viewCells) {
                int width = (int) Math.ceil(viewCell.width * getMaxWidth() * 0.01);
                int height = (int) Math.ceil(viewCell.height * getMaxWidth() * 0.01);
                int x = (int) Math.ceil(viewCell.left * getMaxWidth() * 0.01);
                int y = (int) Math.ceil(viewCell.top * getMaxWidth() * 0.01);
                int rounded = (int) Math.ceil(getMaxWidth() * viewCell.radius * 0.01);

                CardView card = new CardView(getBaseContext());
                card.setId(card.hashCode());
                card.setRadius(rounded);
                // Cards start invisible and are revealed only through their PlayerView once a
                // stream is pushed.
                card.setVisibility(View.INVISIBLE);

                FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(width, height);
                clp.setMargins(x, y, x + width, y + height);
                mVideoGridContainer.addView(card, clp);

                PlayerView playerView = new PlayerView();
                playerView.setCardView(card);
                playerView.setWebVolumeState(viewCell.volumeBtn);

                // A host cell replaces any earlier teacher slot. Normal cells fill the first free
                // student slot, and a seventh is dropped. Roles other than these three are
                // ignored.
                if (viewCell.userRole.equals("host")) {
                    mTeacherView = playerView;
                } else if (viewCell.userRole.equals("normal")) {
                    if (mStudentView1 == null) {
                        mStudentView1 = playerView;
                    } else if (mStudentView2 == null) {
                        mStudentView2 = playerView;
                    } else if(mStudentView3 == null) {
                        mStudentView3 = playerView;
                    } else if(mStudentView4 == null) {
                        mStudentView4 = playerView;
                    } else if(mStudentView5 == null) {
                        mStudentView5 = playerView;
                    } else if(mStudentView6 == null) {
                        mStudentView6 = playerView;
                    }
                } else if (viewCell.userRole.equals("screenshare")) {
                    mScrShareView = playerView;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void js2Native(String method, String params) {
    }

}
