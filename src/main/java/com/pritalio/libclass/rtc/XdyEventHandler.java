/*
 * Passes every RTC engine callback on to a list of registered listeners, in the order they were
 * added. Callers join and leave the list through addHandler and removeHandler. Each override loops
 * over the list and passes its arguments on unchanged, so listeners run on whatever thread the
 * engine uses for the callback.
 */
package com.pritalio.libclass.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's one event handler: hands every event on to each registered handler.
 */
public class XdyEventHandler extends IRtcEngineEventHandler {
    /**
     * Each loop walks a snapshot of this copy-on-write list. A listener can therefore add or
     * remove handlers during a dispatch without a ConcurrentModificationException, and the change
     * takes effect from the next event.
     */
    public final List<EventHandler> mHandlers = new CopyOnWriteArrayList<>();

    /**
     * Nothing checks for duplicates, so a handler added twice receives every event twice.
     */
    public void addHandler(EventHandler handler) {
        mHandlers.add(handler);
    }

    /**
     * Removes only the first matching entry, and does nothing if the handler was never added.
     */
    public void removeHandler(EventHandler handler) {
        mHandlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // If one handler throws, the exception leaves this loop and the later handlers miss this
        // event. Every dispatch loop below behaves the same way.
        for (EventHandler handler : mHandlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onConnectionLost() {
        for (EventHandler handler : mHandlers) {
            handler.onConnectionLost();
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (EventHandler handler : mHandlers) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        for (EventHandler handler : mHandlers) {
            handler.onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        for (EventHandler handler : mHandlers) {
            handler.onUserMuteVideo(uid, muted);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRtcStats(stats);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (EventHandler handler : mHandlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onFirstRemoteAudioDecoded(uid, elapsed);
        }
    }

    /**
     * Last-mile probe events are passed on like the rest, and BaseActivity's empty overrides turn
     * them into no-ops.
     */
    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (EventHandler handler : mHandlers) {
            handler.onLastmileProbeResult(result);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (EventHandler handler : mHandlers) {
            handler.onLastmileQuality(quality);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRemoteAudioStats(stats);
        }
    }
}
