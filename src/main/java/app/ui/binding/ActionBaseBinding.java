/*
 * Declares the views and variables of a layout with two text inputs, a submit button and a title
 * inside a linear container, plus an EmailLoginForm and a RegisterPresenter. ActionBinding fills
 * the view fields once through the constructor and implements both setters. getActionModel returns
 * the stored form, which stays null until setActionModel runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.EmailLoginForm;
import app.presenter.RegisterPresenter;
import com.deadline.statebutton.StateButton;

public abstract class ActionBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final StateButton submitButton;
    public final EditText inputFirst;
    public final EditText inputSecond;
    public final TextView titleView;
    /**
     * The two Action field listeners read this field on every edit, so replacing it changes where
     * later input is written.
     */
    public EmailLoginForm actionModel;
    public RegisterPresenter viewModel;

    public ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout container, StateButton submitButton, EditText inputFirst,
                                EditText inputSecond, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.submitButton = submitButton;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.titleView = titleView;
    }

    public abstract void setViewModel(RegisterPresenter viewModel);

    public abstract void setActionModel(EmailLoginForm actionModel);

    public EmailLoginForm getActionModel() {
        return actionModel;
    }
}
