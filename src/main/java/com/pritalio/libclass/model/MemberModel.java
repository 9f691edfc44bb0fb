/*
 * Plain data holder for one classroom member, with public fields and matching getters and setters
 * that do no checks or conversions.
 */
package com.pritalio.libclass.model;

/**
 * <p> 成员信息实体对象
 */
public class MemberModel {
    /**
     * The int camera and microphone values and the boolean mute flags are stored separately;
     * setting one never updates the other, so callers keep them in step.
     */
    public int openCamera;
    public int openMicrophones;
    public boolean videoMuted;
    public boolean audioMuted;
    public int uid;
    public String userName;
    /**
     * Name and role are plain strings and stay null unless set.
     */
    public String userRole;

    public int getOpenCamera() {
        return openCamera;
    }

    public void setOpenCamera(int openCamera) {
        this.openCamera = openCamera;
    }

    public int getOpenMicrophones() {
        return openMicrophones;
    }

    public void setOpenMicrophones(int openMicrophones) {
        this.openMicrophones = openMicrophones;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
