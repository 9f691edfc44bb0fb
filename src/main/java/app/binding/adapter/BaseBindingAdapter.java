/*
 * Inflates each row view through Android data binding where it can, on top of the CommonAdapter
 * base. onCreateViewHolder gets the layout for the view type from the delegate manager and wraps
 * the resulting view in a BindingViewHolder. It attaches the binding when there is one, then runs
 * the creation hook and the listener setup that the base class expects.
 */
package app.binding.adapter;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class BaseBindingAdapter<T> extends CommonAdapter<T> {
    public BaseBindingAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }

    @Override
    public void onViewHolderCreated(ViewHolder baseHolder, View view) {
        super.onViewHolderCreated(baseHolder, view);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mItemViewDelegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(this.mContext), layoutId, parent, false);
        // When inflate gives no binding, the layout is inflated again as a plain view and the
        // holder's binding stays unset.
        final BindingViewHolder viewHolder = dataBinding == null ? BindingViewHolder.inflate(this.mContext, parent, layoutId) : BindingViewHolder.fromView(this.mContext, dataBinding.getRoot());
        if (dataBinding != null) {
            viewHolder.setBinding(dataBinding);
        }
        onViewHolderCreated(viewHolder, viewHolder.getConvertView());
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }
}
