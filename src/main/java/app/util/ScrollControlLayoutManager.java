package app.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Returns the scrollEnabled flag from canScrollVertically(). The flag is fixed at construction.
 */
public final class ScrollControlLayoutManager extends LinearLayoutManager {

    public final boolean scrollEnabled;

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public ScrollControlLayoutManager(final Context context, final boolean scrollEnabled) {
        super(context);
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return this.scrollEnabled;
    }
}
