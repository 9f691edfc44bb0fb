// Stand-in for the CommonAdapter library's item view delegate (com.zhy:base-rvadapter, not
// served): the row layout.
package com.zhy.adapter.recyclerview.base;

public class ItemViewDelegate {
    public final int layoutId;

    public ItemViewDelegate(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getItemViewLayoutId() {
        return layoutId;
    }
}
