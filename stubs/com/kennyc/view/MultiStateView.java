// Stand-in for the MultiStateView library (not served): a frame whose children are the views of
// its states (content, error, empty, loading), by index.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public int viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getView(int state) {
        return getChildAt(state);
    }

    /** The state shown. */
    public int getViewState() {
        return viewState;
    }
}
