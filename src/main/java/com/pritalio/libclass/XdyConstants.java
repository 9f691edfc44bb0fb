package com.pritalio.libclass;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class XdyConstants {

    /**
     * The video sizes that the saved profile index (pref_profile_index, 2 by default) picks from.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_1280x720,
    };
}
