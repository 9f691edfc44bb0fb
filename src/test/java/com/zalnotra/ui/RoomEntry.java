package com.zalnotra.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.main.edudemo2.web.WebActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The room tests' way in, as the program's: the portal follows a room link and the room it opens starts. */
public final class RoomEntry {

    /** The portal's link into a live room. */
    public static String live(String serial, String password, int role) {
        return "enterroom://join?serial=" + serial + "&password=" + password + "&nickname=Me&userrole=" + role;
    }

    /** The portal, with camera and mic allowed, follows the link (a live room's, or a recording's query). */
    public static <T extends Activity> T enter(List<ActivityController<?>> opened, Class<T> room, String link) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<WebActivity> portal = Robolectric.buildActivity(WebActivity.class).setup();
        opened.add(portal);
        WebView page = (WebView) portal.get().webView.getChildAt(0);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.startsWith("enterroom://") ? link : "enterroom://join?" + link);
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(portal.get()).getNextStartedActivity();
        while (next.getComponent() == null) {
            next = shadowOf(portal.get()).getNextStartedActivity();
        }
        assertEquals(room.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(room, next).setup();
        opened.add(c);
        shadowOf(getMainLooper()).idle();
        return c.get();
    }
}
