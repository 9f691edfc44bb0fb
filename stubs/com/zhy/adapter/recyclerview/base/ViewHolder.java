// Stand-in for the CommonAdapter library's view holder (com.zhy:base-rvadapter, not served).
package com.zhy.adapter.recyclerview.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    public View getConvertView() {
        return itemView;
    }
}
