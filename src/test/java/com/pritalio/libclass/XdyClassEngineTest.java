/*
 * Tests the class engine's asynchronous start-up under Robolectric. After `init`, `joinClass`
 * returns 1 and starts nothing. Once the main looper has run the engine's pending work,
 * `joinClass` returns 0 and starts an activity carrying the URL as "class_url". Each test first
 * sets the static `XdyClassEngine.instance` to null so that `getInstance` builds a fresh engine.
 * The second test shows that `MainActivity` starts `DemoClassActivity` only after the engine has
 * been initialised.
 */
package com.pritalio.libclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pritalio.libclass.activities.DemoClassActivity;
import com.pritalio.libclass.activities.MainActivity;
import com.pritalio.libclass.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XdyClassEngineTest {

    @Test
    public void initReportsInitedAfterTheWebCoreCallbackAndReadsPrefs() {
        Application app = RuntimeEnvironment.getApplication();
        // `commit()` writes synchronously, so both prefs exist before `init` reads them; the 4 and
        // the true come back later as the video dimension index and as stats being enabled.
        PrefManager.getPreferences(app).edit().putInt("pref_profile_index", 4).putBoolean("pref_enable_stats", true).commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Clears the static singleton after `MainActivity` is set up, so the engine under test is
        // a new one that has not been initialised yet.
        XdyClassEngine.instance = null;
        XdyClassEngine engine = XdyClassEngine.getInstance();
        engine.init(app);
        assertFalse(engine.isInited());
        // Before the looper runs, the engine is not inited: `joinClass` returns 1 and no activity
        // is started.
        assertEquals(1, engine.joinClass(main, "http://class/"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Running the queued main-looper tasks is what completes initialisation; only after this
        // do `isInited` and the pref-derived config hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.isInited());
        assertFalse(engine.isX5Core());
        assertEquals(4, engine.engineConfig().getVideoDimenIndex());
        assertTrue(engine.statsManager().isEnabled());
        assertEquals(0, engine.joinClass(main, "http://class/"));
        assertEquals("http://class/", shadowOf(main).getNextStartedActivity().getStringExtra("class_url"));
    }

    @Test
    public void launcherPollsUntilInitedThenOpensTheDemoClass() {
        XdyClassEngine.instance = null;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Three seconds of looper time with no engine initialised: the launcher has started
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(main).getNextStartedActivity());

        XdyClassEngine.getInstance().init(main.getApplicationContext());
        // Another three seconds after `init` lets the launcher see the engine as inited and start
        // the demo class with its fixed live URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DemoClassActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://classroom.example/live/", started.getStringExtra("class_url"));
    }
}
