/*
 * A ViewHolder that can carry an Android data binding along with its item view. BaseBindingAdapter
 * builds it from a freshly inflated layout or from a binding's root view, and then attaches the
 * binding if there is one.
 */
package app.binding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BindingViewHolder extends ViewHolder {

    public BindingViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public static BindingViewHolder inflate(Context context, ViewGroup parent, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(layoutId, parent, false);
        return new BindingViewHolder(context, itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public static BindingViewHolder fromView(Context context, View v) {
        return new BindingViewHolder(context, v);
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    /**
     * Null until setBinding is called, so holders built through inflate without a binding return
     * null from getBinding.
     */
    public ViewDataBinding binding;
}
