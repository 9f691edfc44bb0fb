/*
 * Drives the login activity under Robolectric against a local school API server that setUp starts
 * for each test. The tests cover a right password storing the student and a wrong one toasting the
 * login error. They also cover an unreachable site retrying once on the fallback address, quick
 * clicks being dropped, requests carrying the signature and app headers, and the site picker,
 * agreement link and background tap. setUp resets the app's statics, points ApiManager at the
 * server and only then builds the activity; tearDown stops the server. Results arrive off the main
 * thread, so tests poll with waitFor.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import app.core.AppContext;
import app.core.UserInfo;
import app.network.ApiClient;
import app.network.ApiManager;
import app.ui.binding.RegisterBindingImpl;
import app.util.AppPrefs;
import app.util.AppUtils;

import com.main.edudemo2.xdy.XdyWebActivity;
import com.main.online.bean.BeanLanguage;
import com.main.online.view.activity.Act_Login;
import com.main.online.view.activity.Act_Register;
import com.mytalk.online.R;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import school.api.SchoolApiServer;

/** The login screen's jobs against the school API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    SchoolApiServer server;
    Act_Login login;

    @Before
    public void setUp() throws Exception {
        // The app keeps these in statics; a test's Application is new, so they are pointed at it.
        AppContext.application = RuntimeEnvironment.getApplication();
        // Dropped so that a preferences instance left over from an earlier test is not reused.
        AppPrefs.instance = null;
        // An earlier test can spend the one fallback retry, so each test starts with it allowed
        // again.
        LoginPresenter.retryAllowed = true;
        server = SchoolApiServer.start();
        ApiManager.setSiteUrl(server.baseUrl);
        // Address tried when the site can't be reached; the retry test expects the API base to
        // become this plus api/1/.
        ApiManager.fallbackUrl = server.baseUrl + "cn/";
        // Built after the statics are reset and the URLs set, so the activity starts from this
        // test's state.
        login = Robolectric.buildActivity(Act_Login.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and then running pending main-looper tasks each round,
     * so network results posted to the main thread get delivered. The condition is checked once
     * more after the loop, so one that turns true on the last idle still passes; after about 5
     * seconds the assert fails the test.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /**
     * Types into both fields and clicks through the view binding as a user would; the result
     * arrives asynchronously, so callers follow it with waitFor.
     */
    void submit(String account, String password) {
        login.binding.accountInput.setText(account);
        login.binding.passwordInput.setText(password);
        login.binding.loginButton.performClick();
    }

    @Test
    public void rightPasswordSavesTheStudent() throws Exception {
        List<Request> sent = new ArrayList<>();
        ApiClient client = ApiClient.getInstance();
        OkHttpClient appClient = client.httpClient;
        // Swaps the shared client for a copy with a recording interceptor; refreshApi makes the
        // API layer use the new client.
        client.httpClient = appClient.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        ApiManager.refreshApi();
        try {
            submit("student1", "secret1");
            waitFor(UserInfo::isLoggedIn);
        } finally {
            // Restores the app's client and refreshes again even if the login failed, so later
            // tests don't go through the recorder.
            client.httpClient = appClient;
            ApiManager.refreshApi();
        }
        // the password goes in the form body, not in the address
        assertEquals("POST", sent.get(0).method());
        assertNull(sent.get(0).url().queryParameter("passwd"));
        // The student is saved as JSON under the Student key, and its account field must match
        // what was typed.
        assertTrue(AppPrefs.getInstance().spUtils.getString("Student", "").contains("\"account\":\"student1\""));
        // Null shows the progress dialog was dismissed and released once the login finished.
        assertNull(login.loadingDialog);
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        submit("student1", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfo.isLoggedIn());
        assertNull(login.loadingDialog);
    }

    /** The URL of a port on this machine that nothing listens on. */
    static String closedUrl() throws IOException {
        // Port 0 lets the system pick a free port; the socket closes when the try block ends,
        // leaving a port where connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void failedLoginRetriesOnceOnTheFallbackThenShowsTheError() throws Exception {
        // The site is unreachable, so the presenter retries on fallbackUrl, where the wrong
        // password yields the login error toast.
        ApiManager.setSiteUrl(closedUrl());
        submit("student1", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The retry left the API base on the fallback address.
        assertEquals(server.baseUrl + "cn/api/1/", ApiManager.apiUrl);
        assertEquals(login.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());

        // Second round: the site is a closed port again and the right password is sent more than
        // 600 ms after the last click. With the retry already spent there is no fallback attempt,
        // so even correct credentials end in the login error.
        ShadowToast.reset();
        ApiManager.setSiteUrl(closedUrl());
        Thread.sleep(650);
        submit("student1", "secret1");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfo.isLoggedIn());
        assertNull(login.loadingDialog);
    }

    @Test
    public void loginClicksWithin600msSendOneRequest() throws Exception {
        submit("student1", "wrong");
        // A second click right after the first falls inside the 600 ms window and sends nothing.
        login.binding.loginButton.performClick();
        // After 650 ms the window has passed; idling delivers the first request's toast, and
        // exactly one toast proves the second click was dropped.
        Thread.sleep(650);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        // A click after the window is accepted and leads to a second toast.
        login.binding.loginButton.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void requestsCarryTheSignatureAndTheAppHeaders() throws Exception {
        List<Request> sent = new ArrayList<>();
        // newBuilder keeps the app's interceptors and addInterceptor appends the recorder after
        // them, so it sees the request after the signature and headers were added.
        OkHttpClient client = ApiClient.getInstance().httpClient.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        // Only the outgoing request matters, so the response is closed at once.
        client.newCall(new Request.Builder().url(server.baseUrl + "api/1/app/find_language_list").build()).execute().close();
        assertEquals("APP", sent.get(0).url().queryParameter("signature"));
        Headers headers = sent.get(0).headers();
        assertEquals("Android", headers.get("deviceType"));
        assertEquals(AppUtils.getVersionName(login), headers.get("appVersion"));
        assertEquals(String.valueOf(AppUtils.getVersionCode(login)), headers.get("versionCode"));
        assertEquals(WebSettings.getDefaultUserAgent(login), headers.get("User-Agent"));
    }

    @Test
    public void pickedSiteOpensItsRegisterScreen() throws Exception {
        login.binding.flagImage.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The picker shows six sites, with the Japanese one at index 1.
        assertEquals(6, picker.getListView().getAdapter().getCount());
        assertEquals("Japan (Japanese)", picker.getListView().getAdapter().getItem(1).toString());
        // Choosing an item and confirming with the positive button starts the register screen;
        // idling runs the posted work.
        shadowOf(picker.getListView()).performItemClick(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Act_Register.class.getName(), next.getComponent().getClassName());
        // The chosen site travels as a Parcelable extra under languagesBeanu; id 101 is the
        // index-1 entry.
        BeanLanguage.SiteLanguagesBean site = next.getParcelableExtra("languagesBeanu");
        assertEquals("101", site.getSiteId());
        // Picking a site also moves ApiManager's API base to that site's address plus api/1/.
        assertEquals(site.getSite() + "api/1/", ApiManager.apiUrl);
    }

    @Test
    public void agreementOpensInTheInAppBrowser() {
        ((RegisterBindingImpl) login.binding).agreementText.performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(XdyWebActivity.class.getName(), page.getComponent().getClassName());
        // The intent is replayed into a real XdyWebActivity to check that it loads the bundled
        // agreement page from the assets.
        XdyWebActivity browser = Robolectric.buildActivity(XdyWebActivity.class, page).setup().get();
        assertEquals("file:////android_asset/user_agreement.html", shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void backgroundTapHidesTheKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        login.binding.accountInput.requestFocus();
        // The keyboard is shown first, so the assert before the click proves that the tap hides
        // it, not the start state.
        keyboard.showSoftInput(login.binding.accountInput, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        login.binding.contentLayout.performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
