package com.pritalio.libclass.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 实时音视频事件监听器，回调参数使用{@link IRtcEngineEventHandler}中的统计类型.
 */
public interface EventHandler {

    /**
     * 当本地用户加入频道后，该回调被触发
     * @param channel 频道名
     * @param uid 加入频道的用户ID
     * @param elapsed 从joinChannel开始到发生此事件过去的毫秒数
     */
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /**
     * 当本地用户成功离开频道后，该回调被触发
     * @param stats 本地用户离开频道的报告
     */
    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    /**
     * 与服务器的连接丢失时触发该回调
     */
    void onConnectionLost();

    /**
     * 当远端用户/主播加入当前频道后，本地客户端将会收到该回调
     * @param uid 加入频道的远端用户ID
     * @param elapsed 从远端用户调用 joinChannel 到该回调被触发的延迟
     */
    void onUserJoined(int uid, int elapsed);

    /**
     * 当远端用户/主播离开当前频道后，本地客户端将会收到该回调
     * @param uid 离开频道的远端用户ID
     * @param reason 离开原因
     */
    void onUserOffline(int uid, int reason);

    /**
     * 当远端用户/主播静音/取消静音时，会收到该回调
     * @param uid 用户ID
     * @param muted true=静音，false=取消静音
     */
    void onUserMuteAudio(int uid, boolean muted);

    /**
     * 当远端用户/主播停止/恢复 发送视频流时，本地客户端收到该回调。
     * @param uid 用户ID
     * @param muted true=禁视频，false=启视频
     */
    void onUserMuteVideo(int uid, boolean muted);

    /**
     * 报告当前通话时长和网络传输信息。
     * @param stats 当前通话相关的统计信息
     */
    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    /**
     * 报告当前的本地视频流状态。
     * @param stats 本地视频流统计信息
     */
    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    /**
     * 该回调报告网络传输质量。
     * @param uid - 用户 ID
     * @param txQuality - 该用户的上行网络质量
     * @param rxQuality - 该用户的下行网络质量
     */
    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    /**
     * 本地用户第一次解码远端视频帧时被触发。
     * @param uid 发送视频流的远端用户ID
     * @param width 视频流中的视频宽度（像素）
     * @param height 视频流中的视频高度（像素）
     * @param elapsed 从远端用户调用 joinChannel 到该回调被触发的延迟（毫秒）
     */
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    /**
     * 本地用户第一次解码远端音频帧时被触发。
     * @param uid 发送音频流的远端用户ID
     * @param elapsed 从远端用户调用 joinChannel 到该回调被触发的延迟（毫秒）
     */
    void onFirstRemoteAudioDecoded(int uid, int elapsed);

    /**
     * SDK 在检测完 lastmile 后通知用户的回调。
     * @param stats 该回调报告上下行网络质量相关信息：
     * 丢包率
     * jitter： 网络抖动
     * available bandwidth（可用带宽）
     */
    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult stats);

    /**
     * SDK 在检测完 lastmile 质量后通知用户的回调。
     * @param quality 上下行网络状态
     */
    void onLastmileQuality(int quality);

    /**
     * 远程用户视频统计
     * @param stats 远程视频流统计信息
     */
    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    /**
     * 远程用户音频统计
     * @param stats 远程音频流统计信息
     */
    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);
}
