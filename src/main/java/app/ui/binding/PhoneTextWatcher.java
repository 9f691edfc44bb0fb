package app.ui.binding;

import a.j.a.c_2;
import a.j.h_2;
import app.model.Item;

public class PhoneTextWatcher implements h_2 {
    public final ItemInfoBinding binding;

    public PhoneTextWatcher(ItemInfoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String value = c_2.a(binding.titleText);
        Item data = binding.data;
        boolean isSet = data != null;
        // Text typed while no Item is bound is not stored anywhere.
        if (isSet) {
            data.setLabel(value);
        }
    }
}
