package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void savedUserIsLoadedAndClearedFromPrefs() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.application = app;
        UserInfo.save("tok", " Ann ", "a@b.c", "dom", "http://u/", "http://m/", 7, app);
        assertTrue(UserInfo.isLoggedIn());
        UserInfo info = UserInfo.getInstance();
        info.load();
        assertEquals("Ann", info.userName);
        assertEquals("http://m/", info.urlMobile);
        assertEquals(7, info.userId);
        UserInfo.clear(app);
        assertFalse(UserInfo.isLoggedIn());
    }

    @Test
    public void handHeldStringIdReadsItsText() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Online Classroom", app.getString(com.main.online.R.string.app_name));
    }
}
