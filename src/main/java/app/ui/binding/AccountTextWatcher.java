/*
 * Two-way binding callback for the account field. When the field's text changes, onChange reads
 * the current text and stores it as the login id on the bound LoginViewModel, skipping the write
 * while no model is set.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.LoginViewModel;

public class AccountTextWatcher implements InverseBindingListener {
    public final RegisterBindingImpl binding;

    public AccountTextWatcher(RegisterBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String value = TextViewBindingAdapter.getTextString(binding.accountInput);
        LoginViewModel data = binding.data;
        boolean isSet = data != null;
        if (isSet) {
            data.setLoginId(value);
        }
    }
}
