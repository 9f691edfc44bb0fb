/*
 * Drives WebActivity, the portal hosting the student's web pages, under Robolectric against a
 * local school API server. Through ShadowWebView the tests call the WebViewClient and
 * WebChromeClient that the activity installed, so a link tap or load progress runs the portal's
 * own handlers. They check headers, the loading dialog, back handling, and link routing to the
 * dialer, web classroom, meeting rooms and logout. They also check load-error retries and the
 * update check with its download and install intent. setUp resets shared statics; tearDown stops
 * the server and resets JoinManager's singleton.
 */
package com.main.edudemo2.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.core.AppContext;
import app.core.HttpHelper;
import app.core.UserInfo;
import app.network.ApiManager;
import app.util.AppPrefs;

import com.main.edudemo2.xdy.XdyWebActivity2;
import com.main.online.view.activity.Act_Login;
import com.mytalk.online.R;
import com.zalnotra.ui.OneToOneActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import core.meeting.client.JoinManager;
import school.api.SchoolApiServer;

/** The portal's jobs; the page's own callbacks stand for what a page load or a click would call. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    SchoolApiServer server;
    WebActivity portal;
    /**
     * The WebView inside portal.webView, which is a container whose first child is the browser
     * view.
     */
    WebView page;

    @Before
    public void setUp() throws Exception {
        // statics of the app carry over between tests: the application is left to be found again
        AppContext.application = null;
        AppContext.mode = 1;
        AppPrefs.instance = null;
        server = SchoolApiServer.start();
        ApiManager.setSiteUrl(server.baseUrl);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        // JoinManager's singleton outlives each test, so it is reset along with stopping the
        // server.
        JoinManager.getInstance().reset();
    }

    /**
     * Same polling as LoginPresenterTest.waitFor: up to 100 rounds of a 50 ms sleep plus a
     * main-looper idle, then a final assert.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /**
     * Every start is expected to ask for the overlay permission first; taking that intent off the
     * queue here leaves later getNextStartedActivity calls seeing only what the test triggers.
     */
    void open(Intent intent) {
        portal = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        page = (WebView) portal.webView.getChildAt(0);
        Intent overlay = shadowOf(portal).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
    }

    void openAsStudent() {
        // Stores a logged-in student whose home page is m/student1/ on the local server and loads
        // it into UserInfo before the portal starts, so the portal opens that page.
        UserInfo.save("1001", "Student One", "student1", "", "", server.baseUrl + "m/student1/", 2, RuntimeEnvironment.getApplication());
        UserInfo.getInstance().load();
        open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class));
    }

    /**
     * Calls the installed WebViewClient as a tapped link would, then idles so posted work runs;
     * true means the portal handled the link itself.
     */
    boolean click(String url) {
        boolean handled = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /**
     * Reports load progress to the installed WebChromeClient; in these tests 100 hides the loading
     * dialog and starts the update check.
     */
    void progress(int percent) {
        shadowOf(page).getWebChromeClient().onProgressChanged(page, percent);
    }

    void grantCameraAndMic() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Class name of the next started activity, or null when none was started.
     */
    String started() {
        Intent next = shadowOf(portal).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Message text of the latest alert dialog.
     */
    String latestDialogText() {
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        return dialog == null ? null : String.valueOf(dialog.getMessage());
    }

    @Test
    public void loginOpensThePortalOnTheStudentsPageWithItsHeadersProgressAndBack() throws Exception {
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        login.binding.accountInput.setText("student1");
        login.binding.passwordInput.setText("secret1");
        login.binding.loginButton.performClick();
        // The login finishes asynchronously and starts the portal; peek leaves that intent queued
        // for open.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        open(shadowOf(login).getNextStartedActivity());

        ShadowWebView view = shadowOf(page);
        assertEquals(server.baseUrl + "m/student1/", view.getLastLoadedUrl());
        assertEquals("android", view.getLastAdditionalHttpHeaders().get("appfrom"));
        assertEquals(Build.MODEL, view.getLastAdditionalHttpHeaders().get("device"));
        // Below 100 percent the loading dialog stays up; at 100 it is hidden.
        progress(40);
        assertTrue(portal.loadingDialog.isShowing());
        progress(100);
        assertFalse(portal.loadingDialog.isShowing());

        // With two history entries, back goes back in the WebView and sets navigatingBack.
        view.pushEntryToHistory(server.baseUrl + "m/student1/");
        view.pushEntryToHistory(server.baseUrl + "m/student1/lessons");
        portal.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, view.getGoBackInvocations());
        assertTrue(portal.navigatingBack);
        // With no history left, back only toasts touch_exit and leaves the portal running.
        view.setCanGoBack(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the clock starts at 0 here
        portal.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(portal.getString(R.string.touch_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(portal.isFinishing());
    }

    @Test
    public void linksOpenTheDialerTheWebClassroomOrLoadInTheView() {
        grantCameraAndMic();
        openAsStudent();
        // A tel: link is handled by an ACTION_VIEW intent on the same URI.
        assertTrue(click("tel:+81312345678"));
        Intent dialer = shadowOf(portal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dialer.getAction());
        assertEquals("tel:+81312345678", dialer.getDataString());

        // A link on the site is loaded in the same view, again with the appfrom header.
        assertTrue(click(server.baseUrl + "m/student1/lessons"));
        assertEquals(server.baseUrl + "m/student1/lessons", shadowOf(page).getLastLoadedUrl());
        assertEquals("android", shadowOf(page).getLastAdditionalHttpHeaders().get("appfrom"));

        // A classroom link goes to XdyWebActivity2 with the address rewritten: the '#/' after the
        // path is removed and mobileWeb=true appended to the query.
        assertTrue(click("https://pclive.xuedianyun.com/pcRelease/#/room?id=5"));
        Intent classroom = shadowOf(portal).getNextStartedActivity();
        assertEquals(XdyWebActivity2.class.getName(), classroom.getComponent().getClassName());
        assertEquals("https://pclive.xuedianyun.com/pcRelease/room?id=5&mobileWeb=true", classroom.getStringExtra("class_url"));
    }

    @Test
    public void roomLinksAskForCameraAndMicThenJoinTheRoom() {
        openAsStudent();
        // Without camera permission, an enterroom: link first requests permissions with request
        // code 3.
        assertTrue(click("enterroom://join?serial=1001&password=1111&nickname=Mr%20Lee&userrole=2"));
        assertEquals(3, shadowOf(portal).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(portal).getNextStartedActivity().getAction());
        // The grant callback with code 3 resumes the join and starts OneToOneActivity with the
        // link's parameters, the nickname URL-decoded.
        portal.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent room = shadowOf(portal).getNextStartedActivity();
        assertEquals(OneToOneActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("Mr Lee", ((Map) room.getSerializableExtra(JoinManager.EXTRA_PARAMS)).get("nickname"));
        // the portal keeps its own page for when it comes back
        assertEquals(server.baseUrl + "m/student1/", portal.url);

        grantCameraAndMic();
        // With permissions granted, a WebAPI/entry path joins at once, taking the nickname from
        // the segment after username.
        assertTrue(click(server.baseUrl + "WebAPI/entry/domain/kkyy/serial/1001/username/Ann/confuserpwd/1111"));
        room = shadowOf(portal).getNextStartedActivity();
        assertEquals(OneToOneActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("Ann", ((Map) room.getSerializableExtra(JoinManager.EXTRA_PARAMS)).get("nickname"));
    }

    @Test
    public void anUrlGivenToThePortalOpensItsPageOrItsRoom() {
        grantCameraAndMic();
        openAsStudent();
        // A Url extra replaces the student's home page as the page to load.
        open(new Intent(portal, WebActivity.class).putExtra("Url", server.baseUrl + "m/student1/lessons"));
        assertEquals(server.baseUrl + "m/student1/lessons", shadowOf(page).getLastLoadedUrl());
        // A room entry path given as the Url starts the room straight from a new portal; its keys
        // here are userName and confUserPwd in mixed case, and the nickname is still read.
        WebActivity entry = Robolectric.buildActivity(WebActivity.class, new Intent(portal, WebActivity.class)
                .putExtra("Url", server.baseUrl + "WebAPI/entry/domain/kkyy/serial/1001/userName/Ann/confUserPwd/1111")).setup().get();
        Intent room = shadowOf(entry).getNextStartedActivity();
        assertEquals(OneToOneActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("Ann", ((Map) room.getSerializableExtra(JoinManager.EXTRA_PARAMS)).get("nickname"));
    }

    @Test
    public void refusedRoomsShowTheirErrorAndClassBeginIsToasted() {
        grantCameraAndMic();
        openAsStudent();
        // An empty password makes the join fail with the 4012 error dialog, and no room starts.
        click("enterroom://join?serial=1001&password=&nickname=Ann&userrole=2");
        assertEquals(portal.getString(R.string.checkmeeting_error_4012), latestDialogText());
        assertNull(started());
        ShadowAlertDialog.reset();
        // a room link cut after its last key
        assertTrue(click(server.baseUrl + "WebAPI/entry/domain/kkyy/serial/1001/username/Ann/confuserpwd"));
        // A path missing the password value gives the same error.
        assertEquals(portal.getString(R.string.checkmeeting_error_4012), latestDialogText());
        assertNull(started());
        // Error code 1 shows the WaitingForNetwork message.
        portal.showErrorCode(1);
        assertEquals(portal.getString(R.string.WaitingForNetwork), latestDialogText());
        // A published ClassBegin message is shown as the class_started toast.
        JoinManager.getInstance().onMessagePublished("1", "ClassBegin", 0, null, true, "t");
        assertEquals(portal.getString(R.string.class_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutLinkClearsTheUserAndOpensTheLoginScreen() {
        openAsStudent();
        assertTrue(UserInfo.isLoggedIn());
        assertTrue(click(server.baseUrl + "m/logout/"));
        assertFalse(UserInfo.isLoggedIn());
        Intent next = shadowOf(portal).getNextStartedActivity();
        assertEquals(Act_Login.class.getName(), next.getComponent().getClassName());
        // The login intent carries FLAG_ACTIVITY_CLEAR_TASK, and the portal finishes itself.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(portal.isFinishing());
    }

    @Test
    public void loadErrorShowsTheErrorViewRetriesFourTimesThenTheWifiHint() throws Exception {
        openAsStudent();
        View wifiText = portal.errorView.findViewById(R.id.wifitext);
        // Each round loads about:blank, then reports a load error for the portal's URL. The error
        // view replaces the web view, the wifi hint stays hidden, and a retry reloads the student
        // page and raises retryCount by one.
        for (int retry = 1; retry <= 4; retry++) {
            page.loadUrl("about:blank");
            shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FAILED", portal.url);
            assertEquals(View.VISIBLE, portal.errorView.getVisibility());
            assertEquals(View.GONE, portal.webView.getVisibility());
            assertEquals(View.GONE, wifiText.getVisibility());
            int expected = retry;
            // Waiting for the loaded URL to leave about:blank proves that the retry's reload
            // happened, not just the count.
            waitFor(() -> portal.retryCount == expected && !"about:blank".equals(shadowOf(page).getLastLoadedUrl()));
            assertEquals(server.baseUrl + "m/student1/", shadowOf(page).getLastLoadedUrl());
        }
        // The fifth error goes past the four retries: the wifi hint appears, the error description
        // is toasted and retryCount returns to 0.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FAILED", portal.url);
        assertEquals(View.VISIBLE, wifiText.getVisibility());
        assertEquals("net::ERR_FAILED", ShadowToast.getTextOfLatestToast());
        assertEquals(0, portal.retryCount);

        page.loadUrl("about:blank");
        // A click on the error view reloads the student page.
        portal.errorView.performClick();
        portal.errorView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.baseUrl + "m/student1/", shadowOf(page).getLastLoadedUrl());
        // After a page start and full progress, the error view is hidden and the web view shown
        // again.
        shadowOf(page).getWebViewClient().onPageStarted(page, portal.url, null);
        progress(100);
        assertEquals(View.GONE, portal.errorView.getVisibility());
        assertEquals(View.VISIBLE, portal.webView.getVisibility());
    }

    @Test
    public void newerVersionPromptsDownloadsAndHandsTheApkToTheInstaller() throws Exception {
        // Version 2 on the server is newer than the app's, so the check offers an update.
        server.data.getAsJsonObject("version").addProperty("version", 2);
        openAsStudent();
        // The update check runs once the page reaches 100 percent.
        progress(100);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version is ready", shadowOf(prompt).getMessage().toString());
        // Confirming downloads the APK to AppUpdater.apkPath, then starts an install intent with
        // the package-archive type and a content URI from the app's file provider.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(portal).peekNextStartedActivity() != null);
        Intent install = shadowOf(portal).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.qqeng.edudemo2.fileProvider/files/qqeng/qqeng.apk", install.getDataString());
        // The file on disk holds the bytes the server served.
        assertEquals("stand-in apk /app.apk", new String(Files.readAllBytes(new File(app.core.AppUpdater.apkPath).toPath())));
    }

    @Test
    public void updateCheckRunsOncePerStartAndAnEqualVersionShowsNothing() throws Exception {
        openAsStudent();
        progress(100);
        // Waits until no HTTP call is running, so the check has finished before asserting that an
        // equal version shows no dialog.
        waitFor(() -> HttpHelper.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second full progress starts no new request, even with a newer version now on the
        // server: the check runs once per portal start.
        server.data.getAsJsonObject("version").addProperty("version", 2);
        progress(100);
        assertEquals(0, HttpHelper.client.dispatcher().runningCallsCount());
    }

    @Test
    public void forcedUpdateDownloadsWithoutAsking() throws Exception {
        server.data.getAsJsonObject("version").addProperty("version", 2);
        // With force_update set, the download starts without a prompt, shows the download_package
        // dialog and ends in the install intent.
        server.data.getAsJsonObject("version").addProperty("force_update", 1);
        openAsStudent();
        progress(100);
        waitFor(() -> shadowOf(portal).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(portal).getNextStartedActivity().getAction());
        assertEquals(portal.getString(R.string.download_package), shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
