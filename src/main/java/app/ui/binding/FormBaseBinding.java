/*
 * Declares the views and variables of a three-field registration layout: three text inputs, a
 * submit button and a title inside a linear container. It also holds a RegisterForm and a
 * RegisterPresenter. FormBinding fills the view fields once through the constructor and implements
 * both setters. getFormModel returns the stored form, which stays null until setFormModel runs,
 * and the three Form field listeners read formModel directly on every edit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.RegisterForm;
import app.presenter.RegisterPresenter;
import com.deadline.statebutton.StateButton;

public abstract class FormBaseBinding extends ViewDataBinding {
    public final EditText inputFirst;
    public final EditText inputSecond;
    public final LinearLayout formContainer;
    public final StateButton submitButton;
    public final EditText inputThird;
    public final TextView titleView;
    public RegisterForm formModel;
    public RegisterPresenter viewModel;

    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              EditText inputFirst, EditText inputSecond, LinearLayout formContainer,
                              StateButton submitButton, EditText inputThird, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.formContainer = formContainer;
        this.submitButton = submitButton;
        this.inputThird = inputThird;
        this.titleView = titleView;
    }

    public abstract void setViewModel(RegisterPresenter viewModel);

    public abstract void setFormModel(RegisterForm formModel);

    public RegisterForm getFormModel() {
        return formModel;
    }
}
