/*
 * Declares the views and variables of a registration details layout: two text inputs, an age text,
 * an icon, a submit button and a title inside a linear container. It also holds a CsrRegisterForm
 * and a RegisterPresenter. DetailBinding fills the view fields once through the constructor and
 * implements both setters. getDetailModel returns the stored form, which stays null until
 * setDetailModel runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.CsrRegisterForm;
import app.presenter.RegisterPresenter;
import com.deadline.statebutton.StateButton;

public abstract class DetailBaseBinding extends ViewDataBinding {
    public final TextView ageText;
    public final ImageView iconView;
    public final EditText inputFirst;
    public final LinearLayout container;
    public final StateButton submitButton;
    public final EditText inputSecond;
    public final TextView titleView;
    /**
     * The two Detail field listeners read this field on every edit, so replacing it changes where
     * later input is written.
     */
    public CsrRegisterForm detailModel;
    public RegisterPresenter viewModel;

    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView ageText, ImageView iconView, EditText inputFirst,
                                LinearLayout container, StateButton submitButton, EditText inputSecond,
                                TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageText = ageText;
        this.iconView = iconView;
        this.inputFirst = inputFirst;
        this.container = container;
        this.submitButton = submitButton;
        this.inputSecond = inputSecond;
        this.titleView = titleView;
    }

    public abstract void setViewModel(RegisterPresenter viewModel);

    public abstract void setDetailModel(CsrRegisterForm detailModel);

    public CsrRegisterForm getDetailModel() {
        return detailModel;
    }
}
