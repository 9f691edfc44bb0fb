/*
 * Records on the LoginPresenter which input has focus: focusedView is set to the view when it
 * gains focus and to null when it loses it.
 */
package app.presenter;

import android.view.View;

public class FocusListener implements View.OnFocusChangeListener {
    public final LoginPresenter presenter;

    public FocusListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            presenter.focusedView = v;
        } else {
            presenter.focusedView = null;
        }
    }
}
