/*
 * Base binding for the login screen, keeping the views mapped from its layout plus the
 * LoginViewModel and LoginPresenter variables. RegisterBindingImpl supplies the views and
 * implements the setters. The two text watchers read accountInput, passwordInput and the data
 * field directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.deadline.statebutton.StateButton;

import app.model.LoginViewModel;
import app.presenter.LoginPresenter;

public abstract class RegisterBindingBase extends ViewDataBinding {
    
    // views
    public final LinearLayout buttonLayout;
    public final EditText accountInput;
    public final ImageView arrowImage;
    public final StateButton registerButton;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final CardView formCard;
    public final LinearLayout inputLayout;
    public final EditText passwordInput;
    public final ImageView logoImage;
    public final StateButton loginButton;
    public final ImageView flagImage;
    // variables
    public LoginViewModel data;
    /**
     * data fills the two input fields and receives the user's typing back through the watchers;
     * viewModel receives every click handled on this screen.
     */
    public LoginPresenter viewModel;

    // constructor
    public RegisterBindingBase(Object bindingComponent, View root, int localFieldCount
        , StateButton registerButton
        , LinearLayout buttonLayout
        , ImageView logoImage
        , ImageView flagImage
        , ImageView arrowImage
        , LinearLayout contentLayout
        , ScrollView scrollView
        , StateButton loginButton
        , LinearLayout inputLayout
        , EditText accountInput
        , EditText passwordInput
        , CardView formCard
        ) {
        // localFieldCount is 1 from the implementation, the only observed field being data.
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.buttonLayout = buttonLayout;
        this.logoImage = logoImage;
        this.flagImage = flagImage;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.loginButton = loginButton;
        this.inputLayout = inputLayout;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.formCard = formCard;
    }

    // variable setter abstract methods
    
    public abstract void setData(LoginViewModel data);
    
    /**
     * The setters are abstract because setting a field alone would neither mark a dirty bit nor
     * request a rebind.
     */
    public abstract void setViewModel(LoginPresenter viewModel);
}
