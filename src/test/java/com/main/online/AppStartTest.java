/*
 * Checks that the manifest's launcher intent opens Act_Login and that App.getInstance() is the
 * application Robolectric built. It also checks that the login button is enabled only while both
 * the account and password fields hold text.
 */
package com.main.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.main.online.view.activity.Act_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnTheLoginScreenWhoseButtonWaitsForBothFields() {
        Context app = RuntimeEnvironment.getApplication();
        // App's static instance must be the very object the runner created from the manifest.
        assertSame(app, App.getInstance());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher component is compared by class name, so a different launcher activity would
        // fail here.
        assertEquals(Act_Login.class.getName(), launcher.getComponent().getClassName());
        Act_Login login = Robolectric.buildActivity(Act_Login.class, launcher).setup().get();

        assertTrue(login.binding.accountInput.isShown() && login.binding.passwordInput.isShown());
        assertFalse(login.binding.loginButton.isEnabled());
        login.binding.accountInput.setText("student1");
        assertFalse(login.binding.loginButton.isEnabled());
        login.binding.passwordInput.setText("secret1");
        assertTrue(login.binding.loginButton.isEnabled());
        // Clearing one field turns the button off again, so the check runs on every text change
        // and not only once.
        login.binding.accountInput.setText("");
        assertFalse(login.binding.loginButton.isEnabled());
    }
}
