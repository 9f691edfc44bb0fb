/*
 * Bridges a web page and the native classroom. The page calls _js2native with a JSON string, which
 * is moved to the UI thread, parsed, and routed by its numeric type to a handler that updates the
 * attached XdyClassActivity or drives the RTC engine. Replies go back through native2Js, which
 * evaluates a _native2js call in the activity's web view. A join message stores the channel
 * parameters in public fields, creates the engine and joins; the joinChanneled flag gates the
 * stream and mute messages. Messages from the page are dropped, and replies are not delivered,
 * while no activity is attached.
 */
package com.pritalio.libclass;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.libclass.activities.XdyClassActivity;
import com.pritalio.libclass.model.MemberModel;
import com.pritalio.libclass.model.ViewCell;
import com.pritalio.libclass.rtc.EventHandler;
import com.pritalio.libclass.rtc.XdyEventHandler;
import com.pritalio.libclass.utils.EVideoConfig;
import com.pritalio.libclass.utils.FileUtil;
import com.pritalio.x5web.utils.WebViewJavaScriptFunction;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.List;

/**
 * @Description: js调用java
 */
public class WebViewController implements WebViewJavaScriptFunction {
    /**
     * Request code handed to requestPermissions for every permission prompt from this class.
     */
    public static final int PERMISSION_REQ_ID = 22;
    /**
     * Every entry is checked when an activity is attached, and any missing one triggers a request
     * for the whole array.
     */
    public static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public Context mContext;
    public RtcEngine mRtcEngine;
    public XdyEventHandler mHandler;
    public XdyClassActivity xdyClassActivity;

    /**
     * Set to true through setJoinChanneled and cleared by a leave message. While it is false,
     * message types 1004 to 1008 from the page are ignored.
     */
    public boolean joinChanneled = false;

    public String appId = "";
    public String channelID = "";
    /**
     * Stays -1 until a join message sets it. The join, leave and engine-error replies all carry
     * this value.
     */
    public int selfUid = -1;
    public boolean isLive = false;
    public String channelKey = "";
    public String videoProfile = "";

    /**
     * Starts true and is cleared when a requested permission is found missing on attach.
     */
    public boolean checked = true;
    /**
     * Set on a layout message and cleared on leave.
     */
    public boolean userViewInited = false;

    public WebViewController(Context mContext) {
        this.mContext = mContext;
        mHandler = new XdyEventHandler();
    }

    /**
     * Attaching an activity runs the permission check. Passing null detaches it without touching
     * checked.
     */
    public void setXdyClassActivity(XdyClassActivity xdyClassActivity) {
        this.xdyClassActivity = xdyClassActivity;
        if(xdyClassActivity != null) {
            for (int i = 0; i < REQUESTED_PERMISSIONS.length; i++) {
                if (!checkSelfPermission(REQUESTED_PERMISSIONS[i], PERMISSION_REQ_ID)) {
                    checked = false;
                }
            }
        }
    }

    public XdyClassActivity getXdyClassActivity() {
        return xdyClassActivity;
    }

    public boolean isJoinChanneled() {
        return joinChanneled;
    }

    public void registerEventHandler(EventHandler eventHandler) {
        mHandler.addHandler(eventHandler);
    }

    public void removeEventHandler(EventHandler eventHandler) {
        mHandler.removeHandler(eventHandler);
    }

    /**
     * Besides storing the flag, this tells the page about the change: 2003 for joined and 2004 for
     * left, each with selfUid in the data.
     */
    public void setJoinChanneled(boolean joinChanneled) {
        this.joinChanneled = joinChanneled;

        if(joinChanneled) {
            JSONObject jsoData = new JSONObject();
            jsoData.put("uid", selfUid);
            native2Js("2003", 0, "加入频道", jsoData);
        } else {
            JSONObject jsoData = new JSONObject();
            jsoData.put("uid", selfUid);
            native2Js("2004", 0, "本地退出频道", jsoData);
        }
    }

    /**
     * Wraps the payload as {type, name, code, data}, serialises it and puts it in single quotes as
     * the second argument of _native2js. For type 2003 this loads
     * javascript:_native2js("nativeWebRtcAction",'{"type":"2003",...}'). The message is logged
     * only when an activity is attached, and it is lost without one.
     */
    public void native2Js(String messageId, int code, String name, JSONObject jsoData) {
        JSONObject jso = new JSONObject();
        jso.put("type", messageId);
        jso.put("name", name);
        jso.put("code", code);
        jso.put("data", jsoData);

        String args = jso.toJSONString();
        String message = "_native2js(\"nativeWebRtcAction\"," + "\'" + args + "\')";
        if(xdyClassActivity != null) {
            if (xdyClassActivity.getmWebView() != null) {
                xdyClassActivity.getmWebView().loadUrl("javascript:" + message);
            }
            xdyClassActivity.logMessage(args);
        }
    }

    /**
     * Unlike the other overload, this inserts the caller's string unquoted as a JavaScript
     * expression and logs nothing.
     */
    public void native2Js(String message) {
        if(xdyClassActivity != null) {
            if (xdyClassActivity.getmWebView() != null) {
                xdyClassActivity.getmWebView().loadUrl("javascript:_native2js(\"nativeWebRtcAction\"," + message + ")");
            }
        }
    }

    @Override
    public void onJsFunctionCalled(String tag) {
        // Only prints the tag; no routing happens here.
        System.out.println(tag);
    }

    /**
     * js调用原生方法
     * @param messageId 交互ID
     * @param val 交互内容
     */
    @JavascriptInterface
    public void _js2native(final String messageId, final String val) {
        // WebView invokes bridge methods on a background thread, so the call is posted to the UI
        // thread. Without an attached activity, the call is dropped.
        if (xdyClassActivity != null) {
            xdyClassActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onJs2Native(messageId, val);
                }
            });
        }
    }

    /**
     * Reports true when no activity is attached, so no prompt can appear. On a missing permission
     * it asks for the full list, not just the one that failed, and reports false.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if(xdyClassActivity == null) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(xdyClassActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(xdyClassActivity, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    private void onJs2Native(String action, String val) {
        // Only the nativeWebRtcAction channel is handled. Any other action name returns before
        // logging.
        if (!action.equals("nativeWebRtcAction")) {
            return;
        }

        if(xdyClassActivity != null) {
            xdyClassActivity.logMessage(val);
        }

        String messageId ="";
        String data = "";

        try {
            /*val数据类型：
            {type：消息ID，data:"{}"}
            data内容为一个对象*/
            JSONObject jsoParms = JSON.parseObject(val);
            messageId = jsoParms.getString("type");
            data = jsoParms.getString("data");

            // A type that is absent or is not an integer string throws NumberFormatException here,
            // and the catch below swallows it.
            int messageIdInt = Integer.parseInt(messageId);
            // Types 1004 to 1008 (leave, push, mute video, mute audio, cancel) need a joined
            // channel and are dropped while joinChanneled is false. 1003 and 1009 fall outside the
            // range and always pass.
            if(messageIdInt > 1003 && !isJoinChanneled() && messageIdInt < 1009) {
                return;
            }
            // messageId值必须为整数字符串
            switch (messageId) {
                // Cases compare the raw string, so "01003" parses as 1003 for the gate above but
                // matches no case and falls to default.
                case "1000":
                    // web页面已加载完成
                    handleLoadWebView(data);
                    break;
                case "1001":
                    // 窗口布局
                    handleUserView(data);
                    break;
                case "1002":
                    // 用户列表
                    handleUserList(data);
                    break;
                case "1003":
                    // 加入视频通话
                    handleJoinChannel(data);
                    break;
                case "1004":
                    // 离开视频通话
                    handleLeaveChannel(data);
                    break;
                case "1005": {
                    // 添加视图
                    handlePushStream(data);
                    break;
                }
                case "1006": {
                    // 视频开关
                    handleMuteVideo(data);
                    break;
                }
                case "1007": {
                    // 音频开关
                    handleMuteAudio(data);
                    break;
                }
                case "1008": {
                    // 取消推流
                    handleCancelStream(data);
                    break;
                }
                case "1009":
                    // 系统信息
                    handleSysInfo(data);
                    break;
                case "1010":
                    // 设备信息
                    handleDeviceInfo(data);
                    break;
                case "1011":
                    // 打开调试
                    handleOpenDebug(data);
                    break;
                case "1015": {
                    // 切换摄像头
                    handleSwitchCamera(data);
                    break;
                }
                case "3501":
                    // 输入框内容
                    handleInputContent(data);
                    break;
                default:
                    break;
            }
        }catch (Exception e) {
            // Parse failures, missing fields and handler exceptions all end here and only print
            // the trace; the page gets no reply.
            e.printStackTrace();
        }
    }

    /**
     * Ignores data and answers 2000 with os set to android.
     */
    private void handleLoadWebView(String data) {
        JSONObject jsoData = new JSONObject();
        jsoData.put("os", "android");
        native2Js("2000", 0, "加载webview", jsoData);
    }

    private void handleUserView(String data) {
        // The flag is set before parsing. data must look like {"list":[...]} with ViewCell objects
        // in the list.
        userViewInited = true;

        List<ViewCell> list = JSON.parseArray(JSON.parseObject(data).getString("list"), ViewCell.class);
        if(xdyClassActivity != null) {
            xdyClassActivity.layoutUserView(list);
        }
    }

    private void handleUserList(String data) {
        // Uses the same {"list":[...]} shape as the layout message, mapped to MemberModel.
        List<MemberModel> list = JSON.parseArray(JSON.parseObject(data).getString("list"), MemberModel.class);
        if(xdyClassActivity != null) {
            xdyClassActivity.setMemberList(list);
        }
    }

    /**
     * Replies 2009 with the heap figures from DeviceHelper.systemInfo. The request data is
     * ignored.
     */
    private void handleSysInfo(String data) {
        // 系统信息
        native2Js("2009", 0, "系统信息", new JSONObject(DeviceHelper.systemInfo()));
    }

    /**
     * Replies 2010 with DeviceHelper.deviceInfo. With no activity attached, the dpi and
     * activity-based size keys are absent.
     */
    private void handleDeviceInfo(String data) {
        // 设备信息
        native2Js("2010", 0, "设备信息", new JSONObject(DeviceHelper.deviceInfo(mContext, xdyClassActivity)));
    }

    private void handlePushStream(final String data) {
        JSONObject jso = JSON.parseObject(data);
        // getInteger and getBoolean return boxed values that are unboxed here. A missing uid,
        // audio or video field throws NullPointerException, which is caught in onJs2Native.
        int uid = jso.getInteger("uid");
        String name = jso.getString("userName");
        String role = jso.getString("userRole");
        boolean hasAudio = jso.getBoolean("audio");
        boolean hasVideo = jso.getBoolean("video");

        if(xdyClassActivity != null) {
            // pushStream takes video before audio, the reverse of the order in which the flags are
            // read.
            xdyClassActivity.pushStream(uid, name, role, hasVideo, hasAudio);
        }
    }

    private void handleCancelStream(String data) {
        JSONObject jsoParms = JSON.parseObject(data);
        int uid = jsoParms.getInteger("uid");

        if(xdyClassActivity != null) {
            xdyClassActivity.cancelStream(uid);
        }
    }

    private void handleMuteAudio(final String data) {
        JSONObject jso = JSON.parseObject(data);
        boolean muted = jso.getBoolean("mute");
        int uid = jso.getInteger("uid");

        if(xdyClassActivity != null) {
            xdyClassActivity.handleWebMuteAudio(uid, muted);
        }
    }

    private void handleMuteVideo(final String data) {
        JSONObject jso = JSON.parseObject(data);
        boolean muted = jso.getBoolean("mute");
        int uid = jso.getInteger("uid");

        if(xdyClassActivity != null) {
            xdyClassActivity.handleWebMuteVideo(uid, muted);
        }
    }

    private void handleOpenDebug(String data) {
        JSONObject jso = JSON.parseObject(data);
        // open is passed on as an integer, not a boolean.
        int open = jso.getInteger("open");

        if(xdyClassActivity != null) {
            xdyClassActivity.openDebugView(open);
        }
    }

    private void handleSwitchCamera(String data) {
        JSONObject jso = JSON.parseObject(data);
        String deviceId = jso.getString("deviceId");
        String label = jso.getString("label");

        if(xdyClassActivity != null) {
            xdyClassActivity.onSwitchCamera(deviceId, label);
        }
    }

    private void handleLeaveChannel(String data) {
        // A leave while not joined is ignored, so repeated leave messages reset the activity only
        // once.
        if (!joinChanneled) {
            return;
        }

        // Flags are cleared before parsing, so messages of types 1004 to 1008 are gated again even
        // if the rest of this method fails.
        joinChanneled = false;
        userViewInited = false;

        JSONObject jso = JSON.parseObject(data);
        int uid = jso.getInteger("uid");
        String channelId = jso.getString("channelId");
        String action = jso.getString("action");

        try {
            if(xdyClassActivity != null) {
                // The activity receives the action string and the raw data unchanged.
                xdyClassActivity.js2Native(action, data);
            }
        } catch (Exception e) {
            // 出错时也只在finally中重置一次
        } finally {
            // reset runs whether js2Native returned or threw; the exception itself is swallowed.
            if(xdyClassActivity != null) {
                xdyClassActivity.reset();
            }
        }
    }

    private void handleInputContent(String data) {
        JSONObject jso = JSON.parseObject(data);
        String value = jso.getString("value");

        if(xdyClassActivity != null) {
            xdyClassActivity.onInputContent(value);
        }
    }
    private void handleJoinChannel(String data) {
        JSONObject jso = JSON.parseObject(data);
        // Parameters are stored in fields before joining, so later replies and the engine-error
        // report carry the new selfUid.
        appId = jso.getString("appId");
        channelID = jso.getString("channelId");
        selfUid = jso.getInteger("uid");
        isLive = jso.getBoolean("isLive");
        channelKey = jso.getString("channelKey");
        videoProfile = jso.getString("videoProfile");

        joinChannel(channelID, selfUid, appId, isLive, channelKey, videoProfile);
    }
    /**
     * Public, so it can also be called from native code. It stops after a failed engine creation,
     * which initializeEngine has already reported to the page as 3001. It does not set
     * joinChanneled; that flag changes through setJoinChanneled or a leave.
     */
    public void joinChannel(String channelID, int selfUid, String appId, boolean isLive, String channelKey, String videoProfile) {
        initializeEngine(appId, isLive);
        if (mRtcEngine == null) {
            return;
        }
        setupVideoConfig(videoProfile);

        // channelKey is the token and the empty string is the optional info argument.
        mRtcEngine.joinChannel(channelKey, channelID, "", selfUid);
    }

    private void initializeEngine(String appId, boolean isLive) {
        try {
            // A new engine is created on each join, with mHandler receiving its callbacks.
            mRtcEngine = RtcEngine.create(mContext, appId, mHandler);
            // isLive selects live broadcasting; otherwise the channel uses the communication
            // profile.
            if(isLive) {
                mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            } else {
                mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            }
            mRtcEngine.enableVideo();
            mRtcEngine.setLogFile(FileUtil.initializeLogFile(mContext));
        } catch (Exception e) {
            e.printStackTrace();
            // Nulling the engine makes joinChannel return early. The outer code stays 0 while the
            // data carries code -1.
            mRtcEngine = null;
            JSONObject data = new JSONObject();
            data.put("uid", selfUid);
            data.put("code", -1);
            data.put("message", "rtcEngine create error!");
            native2Js("3001", 0, "声网错误", data);
        }
    }

    /**
     * Requires mRtcEngine to be non-null. Dimensions and frame rate come from the profile name
     * through EVideoConfig; the bitrate is the standard value and orientation is fixed to
     * landscape.
     */
    public void setupVideoConfig(String videoProfile) {
        mRtcEngine.enableVideo();
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                EVideoConfig.getVideoDimensions(videoProfile),
                EVideoConfig.getFrameRate(videoProfile),
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }
}
