/*
 * Re-checks the login button on every text event from the inputs it is attached to, so the button
 * follows the form's validity while the user types.
 */
package app.presenter;

import android.text.Editable;
import android.text.TextWatcher;

public class InputWatcher implements TextWatcher {

    public final LoginPresenter presenter;

    public InputWatcher(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        presenter.updateLoginButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        presenter.updateLoginButton();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.updateLoginButton();
    }

}
