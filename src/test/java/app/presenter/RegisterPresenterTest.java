/*
 * Drives the register screen under Robolectric, reached by picking a site on the login screen's
 * picker, against a local school API server. setUp also points the register and contact addresses
 * at that server. The picked site decides which of the regEng, regChina and regBrazil forms is
 * shown, along with its banners, background, tips and videos, and where the form posts. Tests
 * check the toast each submit ends in and what the server recorded in server.data. Helpers open a
 * screen for a site index, assert which form is visible, and submit while waiting for a toast.
 */
package app.presenter;

import static app.presenter.LoginPresenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.core.AppContext;
import app.core.UserInfo;
import app.network.ApiManager;
import app.ui.binding.ContentBindingImpl;
import app.ui.binding.DetailBinding;
import app.util.AppPrefs;

import com.google.gson.JsonArray;
import com.main.edudemo2.xdy.XdyWebActivity;
import com.main.online.view.activity.Act_Login;
import com.main.online.view.activity.Act_Register;
import com.mytalk.online.R;

import java.util.Arrays;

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

/** The register screen's jobs against the school API stand-in, reached through the login screen's picker. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPresenterTest {
    SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.application = RuntimeEnvironment.getApplication();
        // Cleared so preferences stored by an earlier test are not reused.
        AppPrefs.instance = null;
        server = SchoolApiServer.start();
        ApiManager.setSiteUrl(server.baseUrl);
        // The register and contact APIs have their own base addresses; both are pointed at paths
        // on the local server so every form posts there.
        ApiManager.registerUrl = server.baseUrl + "register/";
        ApiManager.pipedriveUrl = server.baseUrl + "crm/v1/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Picks the stand-in's site at this index on a new login screen and opens the register screen it starts. */
    Act_Register open(int site) throws Exception {
        // Each call builds a new login screen, so a test can open the register screen several
        // times.
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        login.binding.flagImage.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Index order follows the server's site list: 0 and 1 show the email form, 2 the mobile
        // form on the cn/ site, 3 the contact form on the br/ site, and 4 the site whose banners
        // are keyed kr/.
        shadowOf(picker.getListView()).performItemClick(site);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without this reset, waitFor in the next open would match the old picker at once, and
        // later lookups could return it instead of the age dialog.
        ShadowAlertDialog.reset();
        // As between processes, the intent goes through a parcel.
        Parcel parcel = Parcel.obtain();
        shadowOf(login).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds so the Intent is read from the start; its extras, including the Parcelable site,
        // are rebuilt from the bytes.
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(Act_Register.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    /**
     * Asserts the first view is VISIBLE and each other one GONE, not merely INVISIBLE; used to
     * check that exactly one of the three forms is on screen.
     */
    static void assertShown(View shown, View... hidden) {
        assertEquals(View.VISIBLE, shown.getVisibility());
        for (View view : hidden) {
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    /**
     * Clears earlier toasts first, so waitFor waits for the toast this click produces before its
     * text is checked.
     */
    void submit(View button, String toast) throws Exception {
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedSiteShowsItsBannersFormTipsAndVideos() throws Exception {
        Act_Register register = open(1);
        // Banner URLs load asynchronously; the site at index 1 has two.
        waitFor(() -> register.binding.banner.images.size() == 2);
        assertEquals(server.baseUrl + "img/banner-jp.png", register.binding.banner.images.get(0));
        // the picture the stand-in serves fades in over the placeholder
        waitFor(() -> register.binding.banner.imageView.getDrawable() instanceof TransitionDrawable);
        assertShown(register.binding.regEng.getRoot(), register.binding.regChina.getRoot(), register.binding.regBrazil.getRoot());
        // The root background is the drawable tied to site id 101.
        assertEquals(R.drawable.img_101, shadowOf(register.binding.getRoot().getBackground()).getCreatedFromResId());
        // Five bottom tips are laid out; the first tip's text is the first child of its textView
        // group.
        assertEquals(5, register.binding.recyclerView.getChildCount());
        View tip = register.binding.recyclerView.getChildAt(0);
        assertEquals(register.getString(R.string.RegistBottomTipOne), ((TextView) ((ViewGroup) tip.findViewById(R.id.textView)).getChildAt(0)).getText().toString());
        // Two videos are shown for this site.
        assertEquals(2, register.binding.videoList.getChildCount());
    }

    @Test
    public void withTheServerDownTheSiteShowsItsCachedBannersAndRegisteringFails() throws Exception {
        Act_Register first = open(1);
        waitFor(() -> first.binding.banner.images.size() == 2);
        // The first open fetched and stored the banners before the server goes down.
        server.stop();
        Act_Register again = open(1);
        // The second screen shows the same list with no server running, so it must come from what
        // the first open stored.
        assertEquals(first.binding.banner.images, again.binding.banner.images);
        again.binding.regEng.inputFirst.setText("new@mail.example");
        // With the server down, submitting the email form ends in the NetworkFailed toast.
        submit(again.binding.regEng.submitButton, again.getString(R.string.NetworkFailed));
    }

    @Test
    public void newEmailRegistersOnceThenTheServerRefusesIt() throws Exception {
        Act_Register register = open(0);
        register.binding.regEng.inputFirst.setText("new@mail.example");
        register.binding.regEng.inputSecond.setText("secret");
        // A successful email registration toasts and finishes the screen, and the server records
        // the address in its emails list.
        submit(register.binding.regEng.submitButton, register.getString(R.string.OtherAreaRegistSuccess));
        assertTrue(register.isFinishing());
        assertEquals("new@mail.example", server.data.getAsJsonObject("registrations").getAsJsonArray("emails").get(0).getAsString());

        Act_Register again = open(0);
        again.binding.regEng.inputFirst.setText("new@mail.example");
        // The same address again is refused with the server's own message as the toast, even with
        // the password field left empty; the screen stays open.
        submit(again.binding.regEng.submitButton, "This e-mail is already registered");
        assertFalse(again.isFinishing());

        // a register screen started with no site picked registers on the site in use
        Act_Register unpicked = Robolectric.buildActivity(Act_Register.class).setup().get();
        unpicked.binding.regEng.inputFirst.setText("other@mail.example");
        unpicked.binding.regEng.inputSecond.setText("secret");
        submit(unpicked.binding.regEng.submitButton, unpicked.getString(R.string.OtherAreaRegistSuccess));
    }

    @Test
    public void mobileNeedsAValidPhoneAndRegistersWithTheAgePicked() throws Exception {
        Act_Register register = open(2);
        // The mobile form is cast to DetailBinding to reach its age picker and age text.
        DetailBinding form = (DetailBinding) register.binding.regChina;
        assertShown(form.getRoot(), register.binding.regEng.getRoot(), register.binding.regBrazil.getRoot());
        form.inputFirst.setText("Nick");
        form.inputSecond.setText("1390000");
        // A seven-digit number ends in PhoneFormatError; picking this site has already moved the
        // API base to cn/.
        submit(form.submitButton, register.getString(R.string.PhoneFormatError));
        assertEquals(server.baseUrl + "cn/api/1/", ApiManager.apiUrl);

        form.ageLayout.performClick();
        AlertDialog ages = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Item 5 of the age list is 8, which the form then shows.
        shadowOf(ages.getListView()).performItemClick(5);
        ages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8", form.ageText.getText().toString());
        form.inputSecond.setText("13900000009");
        // Spaces the second submit more than 600 ms from the first, the same gap the login
        // screen's click throttle needs.
        Thread.sleep(650);
        submit(form.submitButton, register.getString(R.string.RegistSuccess));
        assertTrue(register.isFinishing());
        assertEquals(server.baseUrl + "cn/api/1/", ApiManager.apiUrl);
        // Only the valid number reached the server's mobiles list; the rejected one was never
        // stored.
        assertEquals("[\"13900000009\"]", server.data.getAsJsonObject("registrations").getAsJsonArray("mobiles").toString());
    }

    @Test
    public void contactFormRegistersOnTheContactApi() throws Exception {
        Act_Register register = open(3);
        assertShown(register.binding.regBrazil.getRoot(), register.binding.regEng.getRoot(), register.binding.regChina.getRoot());
        register.binding.regBrazil.inputFirst.setText("ana@mail.example");
        register.binding.regBrazil.inputSecond.setText("Ana");
        register.binding.regBrazil.inputThird.setText("5511999990000");
        // The contact form sends email, name and phone, and the server stores a person named Ana.
        submit(register.binding.regBrazil.submitButton, register.getString(R.string.RegistSuccess));
        assertTrue(register.isFinishing());
        assertEquals("Ana", server.data.getAsJsonObject("registrations").getAsJsonArray("persons").get(0).getAsJsonObject().get("name").getAsString());

        // back on the login screen, the student logs in on the picked site
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        login.binding.accountInput.setText("student1");
        login.binding.passwordInput.setText("secret1");
        login.binding.loginButton.performClick();
        waitFor(UserInfo::isLoggedIn);
        // The login uses the site the register screen chose, so the API base stays on br/.
        assertEquals(server.baseUrl + "br/api/1/", ApiManager.apiUrl);
    }

    @Test
    public void bannerAndLogoOpenTheirPagesAndABackgroundTapHidesTheKeyboard() throws Exception {
        Act_Register register = open(3);
        // Clicks only after the presenter has its banner list.
        waitFor(() -> register.presenter.bannerList != null);
        register.binding.banner.performClick();
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(XdyWebActivity.class.getName(), page.getComponent().getClassName());
        // The banner's link and title go to XdyWebActivity as param_url and param_title.
        assertEquals(Arrays.asList(server.baseUrl + "news/br-kids", "Kids course"), Arrays.asList(page.getStringExtra("param_url"), page.getStringExtra("param_title")));
        register.binding.logoImage.performClick();
        // The logo opens the br/ site's guest support page.
        assertEquals(server.baseUrl + "br/m/support/guest/", shadowOf(register).getNextStartedActivity().getStringExtra("param_url"));

        InputMethodManager keyboard = (InputMethodManager) register.getSystemService(Context.INPUT_METHOD_SERVICE);
        register.binding.regBrazil.inputSecond.requestFocus();
        keyboard.showSoftInput(register.binding.regBrazil.inputSecond, 0);
        ((ContentBindingImpl) register.binding).rootConstraint.performClick();
        // The tap on the root layout both hides the keyboard and takes focus away from the input.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(register.binding.regBrazil.inputSecond.hasFocus());
    }

    @Test
    public void clickOnASiteWithoutBannersOpensNothing() throws Exception {
        // Before the screen opens, the kr/ site's banners are replaced with an empty array, so it
        // loads an empty list.
        server.data.getAsJsonObject("banners").add("kr/", new JsonArray());
        Act_Register register = open(4);
        waitFor(() -> register.presenter.bannerList != null);
        register.binding.banner.performClick();
        // With a loaded but empty list, a banner click starts no activity.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
