/*
 * Shows an Item's label and text in two text views and keeps them in step: executeBindings copies
 * the label into titleText and the text into subtitleText. Watchers added on the first full pass
 * report edits on those views to labelListener and textListener. The views and the data variable
 * are held by SubBindingBase, whose constructor receives the views by slot. mDirtyFlags uses 0x1
 * for new data and 0x2 for a full rebind, and the combined mask 0x3 covers the text branch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Item;
import com.mytalk.online.R;

public class ItemInfoBinding extends SubBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.textView, 4);
        // Slots 3, 4 and 5 are found by view id. Slots 0, 1 and 2 come from layout tags, so they
        // are the views cleared below.
        sViewsWithIds.put(R.id.imageView, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public InverseBindingListener labelListener=new app.ui.binding.ItemLabelWatcher(this);
    public InverseBindingListener textListener=new app.ui.binding.ItemTextWatcher(this);

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 through 5, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.titleText.setTag(null);
        // The root view in slot 0 is not passed to the base class, so this class keeps it as
        // rootLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the 0x3 and 0x2 tests, so the next pass sets the texts and adds
                // the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(Item Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 passes only the 0x3 test, so the texts are refreshed and the watchers are
            // left in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared under the lock, so a setData during the pass is
            // picked up by the next one.
            mDirtyFlags = 0;
        }
        java.lang.String modelTextState =null;
        java.lang.String modelTextLabel =null;
        // data variable
        Item data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data both strings stay null and the two text views are cleared.
                if (data != null) {
                    // read data.label
                    modelTextLabel = data.getLabel();
                    // read data.text
                    modelTextState = data.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass these are set before the watchers exist, so they are not reported.
            // Later text changes from setData do fire the watchers.
            TextViewBindingAdapter.setText(this.titleText, modelTextLabel);
            TextViewBindingAdapter.setText(this.subtitleText, modelTextState);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Watchers are added only on a full rebind. setTextWatcher replaces the watcher it
            // added earlier on the same view.
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, labelListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
