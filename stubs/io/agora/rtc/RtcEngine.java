// Stand-in for the RTC engine SDK (io.agora.rtc), not served (native media engine and its
// servers): a plain engine that keeps the channel, mute and canvas state its callers set and posts
// the join and leave callbacks on the main thread; create refuses an empty app id. It sends and
// receives no media.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

public class RtcEngine {
    private static RtcEngine engine;

    public final String appId;
    public final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int channelProfile;
    public boolean videoEnabled;
    public String logFile;
    public VideoEncoderConfiguration videoConfig;
    public String channel;
    public int uid;
    public boolean joined;
    public boolean localVideoMuted;
    public boolean localAudioMuted;
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    public final Map<Integer, Boolean> remoteAudioMuted = new HashMap<>();
    public boolean frontCamera = true;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new Exception("invalid app id");
        }
        engine = new RtcEngine(appId, handler);
        return engine;
    }

    public static void destroy() {
        if (engine != null) {
            engine.joined = false;
            engine = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoConfig = config;
        return 0;
    }

    /**
     * Joining again while already joined returns 0 and fires another success here, whereas the SDK
     * refuses a second join with a negative error code.
     */
    public int joinChannel(String token, final String channelName, String optionalInfo, final int optionalUid) {
        channel = channelName;
        uid = optionalUid;
        joined = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reports the uid as passed, so 0 stays 0, whereas the SDK assigns a uid for 0 and
                // reports that one; elapsed is always 0 here.
                handler.onJoinChannelSuccess(channelName, optionalUid, 0);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (joined) {
            joined = false;
            channel = null;
            remoteCanvases.clear();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A fresh stats object with every field 0, whereas the SDK fills in the totals
                    // for the session just left.
                    handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                }
            });
        }
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteAudioMuted.put(uid, muted);
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }
}
