package app.binding.adapter;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import c.r.a.a.a.c_2;
import c.r.a.a.b_2;

import java.util.List;

public abstract class BaseBindingAdapter<T> extends b_2<T> {
    public BaseBindingAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }

    @Override
    public void a(c_2 baseHolder, View view) {
        super.a(baseHolder, view);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = e.a(viewType).a();
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this.g), layoutId, parent, false);
        final BindingViewHolder viewHolder = dataBinding == null ? BindingViewHolder.inflate2(this.g, parent, layoutId) : BindingViewHolder.fromView(this.g, dataBinding.getRoot());
        if (dataBinding != null) {
            viewHolder.setBinding(dataBinding);
        }
        a(viewHolder, viewHolder.B());
        a(parent, viewHolder, viewType);
        return viewHolder;
    }
}
