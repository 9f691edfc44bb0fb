/*
 * Two-way binding callback for the password field. On each text change it copies the field's
 * current text into the bound LoginViewModel's password, and it does nothing while the binding has
 * no model.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.LoginViewModel;

public class PasswordTextWatcher implements InverseBindingListener {
    public final RegisterBindingImpl binding;

    public PasswordTextWatcher(RegisterBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String value = TextViewBindingAdapter.getTextString(binding.passwordInput);
        LoginViewModel data = binding.data;
        boolean isSet = data != null;
        if (isSet) {
            data.setPassword(value);
        }
    }
}
