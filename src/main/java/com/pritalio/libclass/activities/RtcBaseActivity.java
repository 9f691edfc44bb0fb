/*
 * Base for classroom screens that ties this activity to RTC events for its lifetime and binds
 * video views to local or remote users on the engine from rtcEngine(). onCreate registers the
 * handler, and onDestroy removes it and leaves the channel. setupVideo and removeRtcVideo attach
 * and detach a SurfaceView per uid.
 */
package com.pritalio.libclass.activities;

import android.os.Bundle;
import android.view.SurfaceView;

import com.pritalio.libclass.XdyConstants;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public abstract class RtcBaseActivity extends BaseActivity {

    private void configVideo() {
        // Encoder settings use the size picked from XdyConstants.VIDEO_DIMENSIONS by the stored
        // index, 15 fps, the standard bitrate and a locked portrait orientation.
        rtcEngine().setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(
                        XdyConstants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()],
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        VideoEncoderConfiguration.STANDARD_BITRATE,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRtcEventHandler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeRtcEventHandler(this);
        if (rtcEngine() != null) {
            rtcEngine().leaveChannel();
        }
    }

    public void removeRtcVideo(int uid, boolean local) {
        if (local) {
            rtcEngine().setupLocalVideo(null);
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    public SurfaceView setupVideo(SurfaceView view, int uid, boolean local) {


        if (local) {
            // The local canvas uses uid 0, while remote canvases carry the user's uid.
            rtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return view;
    }

}
