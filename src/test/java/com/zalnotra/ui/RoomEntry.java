package com.zalnotra.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.meeting.client.JoinManager;

/** The room tests' way in: a portal activity joins through JoinManager, then the room it opens starts. */
public final class RoomEntry {

    public static Map<String, Object> live(String serial, String password, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("serial", serial);
        params.put("password", password);
        params.put("nickname", "Me");
        params.put("userrole", role);
        return params;
    }

    public static Activity portal(List<ActivityController<?>> opened) {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        opened.add(c);
        return c.get();
    }

    /** Joins a live room (its params) or a recording (a link's query) and starts the room opened. */
    public static <T extends Activity> T enter(List<ActivityController<?>> opened, Activity portal, Class<T> room, Object join) {
        if (join instanceof Map) JoinManager.getInstance().join(portal, (Map) join);
        else JoinManager.getInstance().join(portal, (String) join);
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(portal).getNextStartedActivity();
        assertEquals(room.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(room, next).setup();
        opened.add(c);
        shadowOf(getMainLooper()).idle();
        return c.get();
    }
}
