/*
 * Table of named video encoder presets, each tying a text code such as "360p_10" to an encoder
 * resolution and frame rate. Its three static lookups scan every constant in declaration order and
 * compare codes exactly, with case mattering. When no code matches, each lookup falls back in its
 * own way: 15 fps for the rate, 320x240 for the size, and null for the whole preset. Callers that
 * need a full preset must therefore check for null, while the rate and size lookups always return
 * a value.
 */
package com.pritalio.libclass.utils;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Different codes can give identical settings. For example, 360p, 360p_1, 360p_4 and 360p_9 all
 * map to 640x360 at 15 fps. Only 360p_10 and 360p_11 pair 640x360 with 24 fps.
 */
public enum EVideoConfig {
    VC120P("120p", VideoEncoderConfiguration.VD_160x120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC120P_1("120p_1", VideoEncoderConfiguration.VD_160x120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC120P_3("120p_3", VideoEncoderConfiguration.VD_120x120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC180P("180p", VideoEncoderConfiguration.VD_320x180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC180P_1("180p_1", VideoEncoderConfiguration.VD_320x180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC180P_3("180p_3", VideoEncoderConfiguration.VD_180x180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC180P_4("180p_4", VideoEncoderConfiguration.VD_240x180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC240P("240p", VideoEncoderConfiguration.VD_320x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC240P_1("240p_1", VideoEncoderConfiguration.VD_320x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC240P_3("240p_3", VideoEncoderConfiguration.VD_240x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC240P_4("240p_4", VideoEncoderConfiguration.VD_424x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P("360p", VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P_1("360p_1", VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P_3("360p_3", VideoEncoderConfiguration.VD_360x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P_4("360p_4", VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P_6("360p_6", VideoEncoderConfiguration.VD_360x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P_7("360p_7", VideoEncoderConfiguration.VD_480x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P_8("360p_8", VideoEncoderConfiguration.VD_480x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P_9("360p_9", VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC360P_10("360p_10", VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24),
    VC360P_11("360p_11", VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24),
    VC480P("480p", VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC480P_1("480p_1", VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC480P_2("480p_2", VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30),
    VC480P_3("480p_3", VideoEncoderConfiguration.VD_480x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC480P_4("480p_4", VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30),
    VC480P_6("480p_6", VideoEncoderConfiguration.VD_480x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30),
    VC480P_8("480p_8", VideoEncoderConfiguration.VD_840x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC480P_9("480p_9", VideoEncoderConfiguration.VD_840x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30),
    VC480P_10("480p_10", VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10),
    VC720P("720p", VideoEncoderConfiguration.VD_1280x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC720P_1("720p_1", VideoEncoderConfiguration.VD_1280x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC720P_2("720p_2", VideoEncoderConfiguration.VD_1280x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC720P_3("720p_3", VideoEncoderConfiguration.VD_1280x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30),
    VC720P_5("720p_5", VideoEncoderConfiguration.VD_960x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15),
    VC720P_6("720p_6", VideoEncoderConfiguration.VD_960x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30);

    /**
     * These fields are public and not final, and each enum constant is one shared instance.
     * Changing a field, directly or through a setter, therefore changes that preset for every user
     * of it and for all later lookups.
     */
    public String code;
    public VideoEncoderConfiguration.VideoDimensions dimensions;
    public VideoEncoderConfiguration.FRAME_RATE frameRate;

    EVideoConfig(String code, VideoEncoderConfiguration.VideoDimensions dimensions, VideoEncoderConfiguration.FRAME_RATE frameRate) {
        setCode(code);
        setDimensions(dimensions);
        setFrameRate(frameRate);
    }

    /**
     * 根据视频码值获取帧率，未匹配时返回15帧
     * @param videoCode 视频码值
     * @return 帧率
     */
    public static VideoEncoderConfiguration.FRAME_RATE getFrameRate(String videoCode) {
        // All codes are distinct, so at most one constant matches. Because equals is called on the
        // constant's code, a null videoCode simply matches nothing and falls through to the
        // default instead of throwing. For example, "360p_10" returns FRAME_RATE_FPS_24, while
        // "1080p" returns FRAME_RATE_FPS_15.
        for (EVideoConfig config : EVideoConfig.values()) {
            if (config.getCode().equals(videoCode)) {
                return config.getFrameRate();
            }
        }

        return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
    }

    /**
     * 根据视频码值获取视频配置
     * @param videoCode 视频码值
     * @return 对应的配置，未匹配时为null
     */
    public static EVideoConfig getVideoConfig(String videoCode) {
        // The same exact-match scan as getFrameRate, but it returns the constant itself, so an
        // unknown or null code gives null.
        for (EVideoConfig config : EVideoConfig.values()) {
            if (config.getCode().equals(videoCode)) {
                return config;
            }
        }

        return null;
    }

    /**
     * 根据视频码值获取分辨率，未匹配时返回320x240
     * @param videoCode 视频码值
     * @return 分辨率
     */
    public static VideoEncoderConfiguration.VideoDimensions getVideoDimensions(String videoCode) {
        // For example, "240p_4" returns VD_424x240. An unknown code returns VD_320x240, which is
        // the same size the 240p and 240p_1 presets use.
        for (EVideoConfig config : EVideoConfig.values()) {
            if (config.getCode().equals(videoCode)) {
                return config.getDimensions();
            }
        }

        return VideoEncoderConfiguration.VD_320x240;
    }

    public String getCode() {
        return code;
    }

    public VideoEncoderConfiguration.FRAME_RATE getFrameRate() {
        return frameRate;
    }

    public VideoEncoderConfiguration.VideoDimensions getDimensions() {
        return dimensions;
    }

    /**
     * Changing a code changes which strings the static lookups will match for this constant.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setDimensions(VideoEncoderConfiguration.VideoDimensions dimensions) {
        this.dimensions = dimensions;
    }

    public void setFrameRate(VideoEncoderConfiguration.FRAME_RATE frameRate) {
        this.frameRate = frameRate;
    }

    @Override
    public String toString() {
        // The result has the form name(code,dimensions,frameRate), for example
        // "VC360P_10(360p_10,…,…)". The last two parts come from the toString of the dimension and
        // frame-rate objects.
        return name() +"(" + getCode()+ "," + getDimensions().toString() + "," + getFrameRate().toString() + ")";
    }
}
