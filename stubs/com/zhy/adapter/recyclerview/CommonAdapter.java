// Stand-in for the RecyclerView CommonAdapter library (com.zhy:base-rvadapter, not served): one
// item layout, one view holder per row; subclasses fill a row in convert.
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegateManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public final Context mContext;
    public final List<T> mDatas;
    public final ItemViewDelegateManager mItemViewDelegateManager;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemViewDelegateManager = new ItemViewDelegateManager(layoutId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mItemViewDelegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        ViewHolder holder = new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        onViewHolderCreated(holder, holder.getConvertView());
        // setListener has an empty body in this stub, so no click listener is put on the row,
        // whereas the library wires row clicks to its item click listener.
        setListener(parent, holder, viewType);
        return holder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    /** Item clicks go to an item click listener, which no caller sets. */
    public void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
