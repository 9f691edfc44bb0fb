// Stand-in for the CommonAdapter library's item view delegates (com.zhy:base-rvadapter, not
// served): every view type uses the adapter's one layout.
package com.zhy.adapter.recyclerview.base;

public class ItemViewDelegateManager {
    public final ItemViewDelegate delegate;

    public ItemViewDelegateManager(final int layoutId) {
        delegate = new ItemViewDelegate(layoutId);
    }

    public ItemViewDelegate getItemViewDelegate(int viewType) {
        return delegate;
    }
}
