/*
 * Creates a vertical LinearLayoutManager for a RecyclerView, with vertical scrolling switched on
 * or off by scrollEnabled.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutManagers {

    public static LinearLayoutManager createLinearLayoutManager(final Context context, boolean scrollEnabled) {
        LinearLayoutManager manager = new ScrollControlLayoutManager(context, scrollEnabled);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }
}
