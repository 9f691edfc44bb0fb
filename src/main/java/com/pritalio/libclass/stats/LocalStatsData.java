/*
 * Holds a snapshot of the local user's call figures as plain values. Each field is public and also
 * has a setter that stores its argument unchanged with no range check, so either path can write
 * it.
 */
package com.pritalio.libclass.stats;

/**
 * The local user's call statistics.
 */
public class LocalStatsData extends StatsData {
    /**
     * A setter overwrites the stored value; nothing here adds up or averages across updates.
     */
    public int lastMileDelay;
    public int videoSendBitrate;
    public int videoRecvBitrate;
    public int audioSendBitrate;
    public int audioRecvBitrate;
    /**
     * CPU usage is kept as a double, while every other figure here is an int.
     */
    public double cpuApp;
    public double cpuTotal;
    public int sendLoss;
    public int recvLoss;

    public void setLastMileDelay(int lastMileDelay) {
        this.lastMileDelay = lastMileDelay;
    }

    public void setVideoSendBitrate(int videoSendBitrate) {
        this.videoSendBitrate = videoSendBitrate;
    }

    public void setVideoRecvBitrate(int videoRecvBitrate) {
        this.videoRecvBitrate = videoRecvBitrate;
    }

    public void setAudioSendBitrate(int audioSendBitrate) {
        this.audioSendBitrate = audioSendBitrate;
    }

    public void setAudioRecvBitrate(int audioRecvBitrate) {
        this.audioRecvBitrate = audioRecvBitrate;
    }

    public void setCpuApp(double cpuApp) {
        this.cpuApp = cpuApp;
    }

    public void setCpuTotal(double cpuTotal) {
        this.cpuTotal = cpuTotal;
    }

    public void setSendLoss(int sendLoss) {
        this.sendLoss = sendLoss;
    }

    public void setRecvLoss(int recvLoss) {
        this.recvLoss = recvLoss;
    }
}
