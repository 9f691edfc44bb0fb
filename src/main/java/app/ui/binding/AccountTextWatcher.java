package app.ui.binding;

import a.j.a.c_2;
import a.j.h_2;
import app.model.LoginViewModel;

public class AccountTextWatcher implements h_2 {
    public final RegisterBindingImpl binding;

    public AccountTextWatcher(RegisterBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String value = c_2.a(binding.accountInput);
        LoginViewModel data = binding.data;
        boolean isSet = data != null;
        // Text typed while no LoginViewModel is bound is not stored anywhere.
        if (isSet) {
            data.setLoginId(value);
        }
    }
}
