/*
 * These tests drive DemoClassActivity and its WebViewController bridge the way the class page
 * would. Each test sends nativeWebRtcAction messages through _js2native and idles the main looper.
 * It then reads the bridge's replies back from the javascript: URLs the web view loaded.
 * RecordingWebView, installed as the WebView shadow, collects those URLs in one static list that
 * openClass clears and replies() drains, so each check sees only replies that came after the
 * previous one. The tests read the engine from getRtcEngine() (joined, channel, canvases, mute
 * flags) to confirm what each message or engine callback did.
 */
package com.pritalio.libclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.libclass.activities.DemoClassActivity;
import com.pritalio.libclass.activities.MainActivity;
import com.pritalio.libclass.model.PlayerView;

import io.agora.rtc.RtcEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = XdyApplication.class, shadows = XdyClassActivityTest.RecordingWebView.class)
public class XdyClassActivityTest {

    /** Keeps every URL the web view loads, so the replies can be read in order. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * The list is static because Robolectric makes a shadow for each WebView. It outlives
         * single tests, so openClass clears it.
         */
        static final List<String> urls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            urls.add(url);
            // Calling super keeps the shadow's own record, so getLastLoadedUrl and the other
            // ShadowWebView queries still work.
            super.loadUrl(url, headers);
        }
    }

    /**
     * The controller is kept so a test can drive the lifecycle further, as the leaving test does
     * with destroy().
     */
    private ActivityController<DemoClassActivity> controller;
    private DemoClassActivity activity;
    /**
     * The bridge comes from the XdyClassEngine singleton, so it is the same object the activity
     * registers on its WebView as xdyAndroid.
     */
    private WebViewController bridge;

    @Before
    public void openClass() {
        // Drops anything a previous test loaded before this activity loads its page.
        RecordingWebView.urls.clear();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoClassActivity.class)
                .putExtra("class_url", "http://class.test/room?id=5");
        // setup() runs create through resume, which loads the class URL and sends the first reply,
        // 3002.
        controller = Robolectric.buildActivity(DemoClassActivity.class, intent).setup();
        activity = controller.get();
        bridge = XdyClassEngine.getInstance().getWebViewController();
    }

    /**
     * Builds the message text the page sends, with single quotes and bare keys. Idling afterwards
     * runs whatever the bridge posted to the main thread, so the next assertion sees its effect.
     */
    private void js(String type, String data) {
        bridge._js2native("nativeWebRtcAction", "{type:'" + type + "',data:" + data + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The replies sent since the last call, as {type, code, data} objects. */
    private List<JSONObject> replies() {
        List<JSONObject> list = new ArrayList<>();
        for (String url : RecordingWebView.urls) {
            if (url.startsWith("javascript:_native2js(\"nativeWebRtcAction\",'")) {
                // For a URL such as javascript:_native2js("nativeWebRtcAction",'{"type":"2005"}'),
                // the JSON object is the text after ,' up to the last two characters, which are
                // the closing ' and ).
                list.add(JSON.parseObject(url.substring(url.indexOf(",'") + 2, url.length() - 2)));
            }
        }
        // Clearing means each call returns only the replies sent since the previous call. reply()
        // and the isEmpty checks rely on this.
        RecordingWebView.urls.clear();
        return list;
    }

    private JSONObject reply(String type) {
        List<JSONObject> list = replies();
        // Exactly one reply of the given type must have arrived since the last drain. It is
        // returned so the caller can read its code or data.
        assertEquals(1, list.size());
        assertEquals(type, list.get(0).getString("type"));
        return list.get(0);
    }

    private RtcEngine engine() {
        // The engine is null until a 1003 join creates it, and it stays null when the join is
        // refused.
        return bridge.getRtcEngine();
    }

    /** Page loaded; self (11) and Ann (33) as students, teacher 22, their cards laid out; channel joined. */
    private void enterClass() {
        // Drops the 3002 sent on load, so callers see only the replies these messages cause.
        replies();
        js("1000", "{}");
        // The user list (1002) and the four layouts (1001) come before the join (1003). The four
        // layouts become four cards in mVideoGridContainer.
        js("1002", "{list:[{uid:11,userName:'Me',userRole:'normal'},{uid:22,userName:'Teacher',userRole:'host'},"
                + "{uid:33,userName:'Ann',userRole:'normal'}]}");
        js("1001", "{list:[{width:20,height:15,left:0,top:0,radius:1,volumeBtn:1,userRole:'host'},"
                + "{width:30,height:20,left:50,top:0,radius:1,volumeBtn:0,userRole:'screenshare'},"
                + "{width:10,height:8,left:20,top:0,radius:1,volumeBtn:1,userRole:'normal'},"
                + "{width:10,height:8,left:30,top:0,radius:1,volumeBtn:1,userRole:'normal'}]}");
        // Joins as uid 11 with the '360p' profile, which later shows up as a 640-wide video
        // config.
        js("1003", "{appId:'app',channelId:'room5',uid:11,isLive:false,channelKey:'key',videoProfile:'360p'}");
    }

    @Test
    public void classScreenLoadsThePageWithTheBridge() {
        // The class view wraps the real WebView as its first child, and the bridge is registered
        // on that inner view.
        WebView inner = (WebView) activity.mWebView.getChildAt(0);
        assertSame(activity.mViewParent, activity.mWebView.getParent());
        assertSame(bridge, shadowOf(inner).getJavascriptInterface("xdyAndroid"));
        assertTrue(inner.getSettings().getJavaScriptEnabled());
        // The page URL is loaded with &mobileWeb=true appended.
        assertEquals("http://class.test/room?id=5&mobileWeb=true", RecordingWebView.urls.get(0));
        // With no join yet, the reply sent on load carries uid 0.
        assertEquals(0, reply("3002").getJSONObject("data").getIntValue("uid"));
    }

    @Test
    public void pageMessagesDriveTheEngineAndTheCards() {
        replies();
        // Before entering, with no user list or layouts, a 1005 publish gets no reply and creates
        // no card.
        js("1005", "{uid:11,userName:'Me',userRole:'normal',audio:true,video:true}");
        assertTrue(replies().isEmpty());
        assertEquals(0, activity.mVideoGridContainer.getChildCount());

        enterClass();
        List<JSONObject> list = replies();
        // The first reply after entering carries os android. The second, 2003, confirms the join
        // for uid 11.
        assertEquals("android", list.get(0).getJSONObject("data").getString("os"));
        assertEquals("2003", list.get(1).getString("type"));
        assertEquals(11, list.get(1).getJSONObject("data").getIntValue("uid"));
        assertEquals(4, activity.mVideoGridContainer.getChildCount());
        View teacherCard = activity.mTeacherView.getCardView();
        assertEquals(View.INVISIBLE, teacherCard.getVisibility());
        // The host layout's width of 20 comes out as getMaxWidth()/5.
        assertEquals(activity.getMaxWidth() / 5, teacherCard.getLayoutParams().width);
        assertTrue(engine().joined);
        assertEquals("room5", engine().channel);
        assertEquals(640, engine().videoConfig.dimensions.width);
        assertTrue(bridge.isJoinChanneled());

        js("1005", "{uid:11,userName:'Me',userRole:'normal',audio:true,video:true}");
        // 1005 for our own uid 11 publishes: the reply is 2005 with code 0, the first student card
        // shows, and the local canvas uses that card's surface view.
        assertEquals(0, reply("2005").getIntValue("code"));
        assertEquals(View.VISIBLE, activity.mStudentView1.getCardView().getVisibility());
        assertSame(activity.mStudentView1.getSurfaceView(), engine().localCanvas.view);
        assertFalse(engine().localVideoMuted || engine().localAudioMuted);
        // 1015 switches camera: the reply echoes the label, and frontCamera becomes false for
        // 'back'.
        js("1015", "{deviceId:'back',label:'Back camera'}");
        assertEquals("Back camera", reply("2015").getJSONObject("data").getString("label"));
        assertFalse(engine().frontCamera);
        // 1005 for another uid binds uid 22's remote canvas to the teacher card. Unlike the local
        // case, it sends no reply.
        js("1005", "{uid:22,userName:'Teacher',userRole:'host',audio:true,video:true}");
        assertSame(activity.mTeacherView.getSurfaceView(), engine().remoteCanvases.get(22).view);
        assertEquals(View.VISIBLE, teacherCard.getVisibility());
        assertTrue(replies().isEmpty());

        // 1006 with mute true stops local video only, and the card swaps to its audio view.
        js("1006", "{uid:11,mute:true}");
        assertTrue(reply("2006").getJSONObject("data").getBooleanValue("mute"));
        assertTrue(engine().localVideoMuted);
        assertFalse(engine().localAudioMuted);
        assertEquals(View.VISIBLE, activity.mStudentView1.getAudioPlayView().getVisibility());
        // While video is muted, a camera switch sends no reply.
        js("1015", "{deviceId:'front',label:'Front camera'}");
        assertTrue(replies().isEmpty());
        // With both audio (1007) and video muted, the card is hidden. A second 1006 mute leaves
        // both muted, and unmuting audio keeps video muted.
        js("1007", "{uid:11,mute:true}");
        reply("2007");
        assertTrue(engine().localAudioMuted);
        assertTrue(engine().localVideoMuted);
        assertEquals(View.INVISIBLE, activity.mStudentView1.getCardView().getVisibility());
        js("1006", "{uid:11,mute:true}");
        reply("2006");
        assertTrue(engine().localAudioMuted);
        js("1007", "{uid:11,mute:false}");
        reply("2007");
        assertTrue(engine().localVideoMuted);
        assertFalse(engine().localAudioMuted);

        // 1008 unpublishes: the local canvas is cleared and uid 11 leaves videoMap.
        js("1008", "{uid:11}");
        reply("2008");
        assertNull(engine().localCanvas);
        assertFalse(activity.videoMap.containsKey(11));
        // 1009 and 1010 answer with device data: first memoryUsage, then deviceSysName.
        js("1009", "{}");
        assertTrue(reply("2009").getJSONObject("data").containsKey("memoryUsage"));
        js("1010", "{}");
        assertEquals("Android", reply("2010").getJSONObject("data").getString("deviceSysName"));

        // A 1004 'quit' for our own uid does four things: it leaves the channel, replies 2004,
        // tears down the cards and starts MainActivity.
        js("1004", "{uid:11,channelId:'room5',action:'quit'}");
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Back to the launcher below, closing the class, not a new launcher that reopens it.
        int backFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries.
        assertEquals(backFlags, back.getFlags() & backFlags);
        assertEquals(11, reply("2004").getJSONObject("data").getIntValue("uid"));
        assertFalse(engine().joined);
        assertNull(activity.mTeacherView);
        assertEquals(0, activity.mVideoGridContainer.getChildCount());
    }

    @Test
    public void engineRefusingThePagesAppIdIsReportedToThePage() {
        replies();
        // The engine refuses this appId. Reply 3001 names the uid, no engine is kept, and the
        // bridge stays unjoined.
        js("1003", "{appId:'',channelId:'room5',uid:11,isLive:false,channelKey:'key',videoProfile:'360p'}");
        assertEquals(11, reply("3001").getJSONObject("data").getIntValue("uid"));
        assertNull(engine());
        assertFalse(bridge.isJoinChanneled());
    }

    @Test
    public void engineEventsMoveTheRemoteCards() {
        enterClass();
        // Callbacks go straight to the bridge's mHandler, as the engine would call them. The first
        // decoded video for uid 22 shows the teacher card.
        bridge.mHandler.onFirstRemoteVideoDecoded(22, 640, 360, 0);
        View teacherCard = activity.mTeacherView.getCardView();
        assertEquals(View.VISIBLE, teacherCard.getVisibility());
        assertSame(activity.mTeacherView.getSurfaceView(), engine().remoteCanvases.get(22).view);
        // Muting remote video swaps the card to its audio view and marks the member. Muting audio
        // as well hides the card.
        bridge.mHandler.onUserMuteVideo(22, true);
        assertEquals(View.VISIBLE, activity.mTeacherView.getAudioPlayView().getVisibility());
        assertTrue(activity.memberMap.get(22).isVideoMuted());
        bridge.mHandler.onUserMuteAudio(22, true);
        assertEquals(View.INVISIBLE, teacherCard.getVisibility());
        // The first decoded remote audio brings the audio view back.
        bridge.mHandler.onFirstRemoteAudioDecoded(22, 0);
        assertEquals(View.VISIBLE, activity.mTeacherView.getAudioPlayView().getVisibility());

        // Decoded video for this uid shows the screen-share card.
        bridge.mHandler.onFirstRemoteVideoDecoded(2019052200, 1280, 720, 0);
        assertEquals(View.VISIBLE, activity.mScrShareView.getCardView().getVisibility());
        replies();
        // A remote user going offline is reported to the page as 2004 with that uid. The card is
        // hidden and its canvas is dropped.
        bridge.mHandler.onUserOffline(22, 0);
        assertEquals(22, reply("2004").getJSONObject("data").getIntValue("uid"));
        assertEquals(View.INVISIBLE, teacherCard.getVisibility());
        assertFalse(engine().remoteCanvases.containsKey(22));

        // Connection loss is handled through the main looper, hence the idle. It leaves the
        // channel and reports our own uid 11 as gone.
        bridge.mHandler.onConnectionLost();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(engine().joined);
        assertEquals(11, reply("2004").getJSONObject("data").getIntValue("uid"));
        assertFalse(bridge.isJoinChanneled());
    }

    @Test
    public void speakerIconMutesAStudentLocallyOnly() {
        enterClass();
        js("1005", "{uid:22,userName:'Teacher',userRole:'host',audio:true,video:true}");
        js("1005", "{uid:33,userName:'Ann',userRole:'normal',audio:true,video:true}");
        PlayerView student = activity.videoMap.get(33);
        // Student cards show a volume icon, while the teacher's stays hidden.
        assertEquals(View.VISIBLE, student.getVolumeOnView().getVisibility());
        assertEquals(View.INVISIBLE, activity.mTeacherView.getVolumeOnView().getVisibility());

        // Clicking the icon mutes only that remote stream in the engine and swaps the on icon for
        // the off one. Clicking the off icon unmutes.
        student.getVolumeOnView().performClick();
        assertTrue(engine().remoteAudioMuted.get(33));
        assertEquals(View.VISIBLE, student.getVolumeOffView().getVisibility());
        assertEquals(View.INVISIBLE, student.getVolumeOnView().getVisibility());
        student.getVolumeOffView().performClick();
        assertFalse(engine().remoteAudioMuted.get(33));
        // The teacher's hidden icon mutes nothing, so uid 22 never enters remoteAudioMuted.
        activity.mTeacherView.getVolumeOnView().performClick();
        assertFalse(engine().remoteAudioMuted.containsKey(22));
    }

    @Test
    public void logPanelAndInputBoxFollowThePage() {
        // 1011 with open 1 shows the log panel, which then lists incoming messages such as 3501.
        js("1011", "{open:1}");
        assertEquals(View.VISIBLE, activity.logViewer.getVisibility());
        js("3501", "{value:'hello'}");
        assertTrue(activity.logViewer.getText().toString().contains("3501"));
        // 3501 with a value shows the input box holding that text. An empty value hides the box
        // again.
        assertEquals(View.VISIBLE, activity.mViewInput.getVisibility());
        assertEquals("hello", activity.tvInput.getText().toString());
        js("3501", "{value:''}");
        assertEquals(View.INVISIBLE, activity.mViewInput.getVisibility());

        // btnLog toggles the panel and its label. 1011 with open 0 later hides the button itself.
        activity.btnLog.performClick();
        assertEquals(View.INVISIBLE, activity.logViewer.getVisibility());
        assertEquals("Show log", activity.btnLog.getText().toString());
        activity.btnLog.performClick();
        assertEquals(View.VISIBLE, activity.logViewer.getVisibility());
        js("1011", "{open:0}");
        assertEquals(View.INVISIBLE, activity.btnLog.getVisibility());
    }

    @Test
    public void leavingDestroysTheViewAndLeavesTheChannel() {
        enterClass();
        WebView inner = (WebView) activity.mWebView.getChildAt(0);
        // destroy() destroys the inner WebView, leaves the channel and detaches the activity from
        // the bridge.
        controller.destroy();
        assertTrue(shadowOf(inner).wasDestroyCalled());
        assertFalse(engine().joined);
        assertNull(bridge.getXdyClassActivity());
        replies();
        // With no activity attached, a later 1000 gets no reply.
        js("1000", "{}");
        assertTrue(replies().isEmpty());
    }

    @Test
    public void otherActionsAndBadMessagesAreIgnoredDeniedPermissionsToastedVolumeKeysAdjustMusic() {
        replies();
        // Messages under another action name, or whose text isn't JSON, are dropped without a
        // reply.
        bridge._js2native("otherAction", "{type:'1000'}");
        bridge._js2native("nativeWebRtcAction", "not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replies().isEmpty());

        // Request code 16 with one result of -1, PERMISSION_DENIED, is enough to show the toast.
        activity.onRequestPermissionsResult(16, activity.PERMISSIONS, new int[]{0, -1, 0});
        assertEquals(activity.getString(R.string.need_necessary_permissions), ShadowToast.getTextOfLatestToast());

        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Volume up is consumed by the activity and raises the music stream by one step, from 5 to
        // 6.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
