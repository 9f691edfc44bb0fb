/*
 * Two-way data binding listener: each change of the title text field copies its current text into
 * the bound Item's label.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Item;

public class ItemLabelWatcher implements InverseBindingListener {
    public final ItemInfoBinding binding;

    public ItemLabelWatcher(ItemInfoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // getTextString reads the field's current text as a String.
        String value = TextViewBindingAdapter.getTextString(binding.titleText);
        Item data = binding.data;
        boolean isSet = data != null;
        // Text typed while no Item is bound is not stored anywhere.
        if (isSet) {
            data.setLabel(value);
        }
    }
}
