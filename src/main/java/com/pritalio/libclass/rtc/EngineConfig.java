package com.pritalio.libclass.rtc;

/**
 * Saved engine settings: the index into XdyConstants.VIDEO_DIMENSIONS and whether video stats show.
 */
public class EngineConfig {
    public int mVideoDimenIndex;
    public boolean mIfShowVideoStats;

    public int getVideoDimenIndex() {
        return mVideoDimenIndex;
    }

    public void setVideoDimenIndex(int index) {
        mVideoDimenIndex = index;
    }

    public void setIfShowVideoStats(boolean show) {
        mIfShowVideoStats = show;
    }
}
