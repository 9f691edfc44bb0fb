/*
 * Plain holder for one user's figures: video size and frame rate, send and receive network quality
 * as text, and the user id. Each value can be reached through its public field or its getter and
 * setter, which read and write the same field.
 */
package com.pritalio.libclass.stats;

public class StatsData {
    public int width;// video
    public int height;
    public int framerate;

    public String sendQuality;// network
    public String recvQuality;

    /**
     * The id is a long, so an int uid from the event callbacks widens to it without loss.
     */
    public long uid;

    public int getFramerate() {
        return framerate;
    }

    public int getHeight() {
        return height;
    }

    public String getRecvQuality() {
        return recvQuality;
    }

    public String getSendQuality() {
        return sendQuality;
    }

    public long getUid() {
        return uid;
    }

    public int getWidth() {
        return width;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRecvQuality(String recvQuality) {
        this.recvQuality = recvQuality;
    }

    public void setSendQuality(String sendQuality) {
        this.sendQuality = sendQuality;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
