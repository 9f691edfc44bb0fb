/*
 * Robolectric tests for the two web activities: XdyWebActivity, opened through AppPrefs as an
 * in-app browser, and XdyWebActivity2, opened with a class_url extra. Each test drives its
 * activity through the WebView shadow, the back key or button, or the class engine's JavaScript
 * bridge. It then reads the newest AlertDialog through latestDialog() to check what is shown. Both
 * tests check that leaving first asks with the logouts string and that the negative button keeps
 * the activity open.
 */
package com.main.edudemo2.xdy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.util.AppPrefs;

import com.mytalk.online.R;
import com.pritalio.libclass.XdyClassEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser and the web classroom's own activity. */
@RunWith(RobolectricTestRunner.class)
public class XdyWebActivitiesTest {

    /**
     * ShadowAlertDialog records the dialog shown most recently, and the cast to AlertDialog gives
     * access to getButton.
     */
    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void browserLoadsThePageAsksBeforeLeavingAndShowsThePagesError() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppPrefs.getInstance().openBrowserWithTitle(from, "file:////android_asset/user_agreement.html", "Agreement", 0);
        // openBrowserWithTitle only records a started intent on the plain activity, so the browser
        // is built here from that intent.
        XdyWebActivity browser = Robolectric.buildActivity(XdyWebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowWebView page = shadowOf(browser.webView);
        assertEquals("file:////android_asset/user_agreement.html", page.getLastLoadedUrl());
        // The loading dialog stays up from the first load until onPageFinished, which the shadow
        // never calls on its own; the test fires it below.
        assertTrue(browser.loadingDialog.dialog.isShowing());

        page.getWebViewClient().onPageFinished(browser.webView, page.getLastLoadedUrl());
        assertFalse(browser.loadingDialog.dialog.isShowing());
        // Once the page finishes, a script defining _click is loaded as a javascript: URL, which
        // replaces the last loaded URL.
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:function _click(event)"));

        browser.onBackPressed();
        assertEquals(browser.getString(R.string.logouts), shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button only dismisses the dialog, and the browser stays open.
        assertFalse(browser.isFinishing());

        // the page is asked for its error message each second after the first two
        for (int i = 0; i < 60 && page.getLastEvaluatedJavascript() == null; i++) {
            // Runs at most 60 rounds of 50 ms, about 3 s of wall time. Each round idles the main
            // looper so that work posted by the periodic check can run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("javascript:getErrMsg()", page.getLastEvaluatedJavascript());
        // evaluateJavascript hands back a JSON string with its quotes, and the dialog shows the
        // text without them.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"The class has ended\"");
        assertEquals("The class has ended", shadowOf(latestDialog()).getMessage().toString());
        AlertDialog error = latestDialog();
        // Asking to exit while the error dialog is up leaves that dialog as the latest, so no
        // second dialog is stacked on top of it.
        browser.exitBridge.showExitDialog();
        assertEquals(error, latestDialog());
        // The error dialog's positive button finishes the browser once the looper runs.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void webClassroomAsksBeforeLeavingOnBackAndFinishesWhenThePageQuits() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent().putExtra("class_url", "https://pclive.xuedianyun.com/pcRelease/room?id=5");
        XdyWebActivity2 room = Robolectric.buildActivity(XdyWebActivity2.class, intent).setup().get();

        // This is a full down-and-up back press. The room keeps its task in front and shows the
        // logouts dialog instead.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(shadowOf(room).isTaskMovedToBack());
        assertEquals(room.getString(R.string.logouts), shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(room.isFinishing());

        // 1003 joins channel room5 as uid 11, and the 1004 'quit' for that uid then finishes the
        // room. Both go through the shared engine's bridge, the way the page would call it.
        XdyClassEngine.getInstance().getWebViewController()._js2native("nativeWebRtcAction",
                "{type:'1003',data:{appId:'app',channelId:'room5',uid:11,isLive:false,channelKey:'key',videoProfile:'360p'}}");
        shadowOf(Looper.getMainLooper()).idle();
        XdyClassEngine.getInstance().getWebViewController()._js2native("nativeWebRtcAction",
                "{type:'1004',data:{uid:11,channelId:'room5',action:'quit'}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
    }
}
