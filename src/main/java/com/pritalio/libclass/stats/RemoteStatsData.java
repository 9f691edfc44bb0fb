/*
 * Holds one remote user's delay, jitter and loss figures as plain values, written through setters
 * that store their arguments unchanged.
 */
package com.pritalio.libclass.stats;

/**
 * One remote user's video and audio statistics.
 */
public class RemoteStatsData extends StatsData {
    public int videoDelay;
    public int audioNetDelay;
    public int audioNetJitter;
    public int audioLoss;
    /**
     * Quality is kept as text, unlike the numeric figures above.
     */
    public String audioQuality;

    public void setVideoDelay(int videoDelay) {
        this.videoDelay = videoDelay;
    }

    public void setAudioNetDelay(int audioNetDelay) {
        this.audioNetDelay = audioNetDelay;
    }

    public void setAudioNetJitter(int audioNetJitter) {
        this.audioNetJitter = audioNetJitter;
    }

    public void setAudioLoss(int audioLoss) {
        this.audioLoss = audioLoss;
    }

    public void setAudioQuality(String audioQuality) {
        this.audioQuality = audioQuality;
    }
}
