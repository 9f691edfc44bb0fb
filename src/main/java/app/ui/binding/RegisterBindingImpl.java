/*
 * Concrete data binding for the login screen. It fills the account and password fields from a
 * LoginViewModel, copies user edits back through two inverse listeners, and sends clicks on the
 * buttons, the agreement and privacy texts and the background to a LoginPresenter. The model is
 * observed, so its property changes arrive through onFieldChange and onDataChanged as dirty bits,
 * and the setters add bits too. executeBindings() takes the bits under the lock, reads only the
 * properties whose masks match, and updates only those views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.deadline.statebutton.StateButton;
import com.mytalk.online.R;

import app.model.LoginViewModel;
import app.presenter.LoginPresenter;

/**
 * Dirty bits: 0x1 data replaced or its field 0 changed, 0x2 viewModel replaced, 0x4 data field 1,
 * 0x8 data field 4, 0x10 full rebind from invalidateAll().
 */
public class RegisterBindingImpl extends RegisterBindingBase {

    // view listeners
    public LoginClickListener loginListener;
    /**
     * The listener holders start null; each is created on the first pass that has a presenter and
     * then reused and rebound on later passes.
     */
    public RegisterClickListener registerListener;
    public HideKeyboardClickListener hideKeyboardListener;
    public UserAgreementClickListener userAgreementListener;
    public PrivacyClickListener privacyListener;

    // includes
    public final static IncludedLayouts sIncludes = null;

    // views
    public final TextView agreementText;
    /**
     * agreementText and privacyText are held only here, since the base class has no fields for
     * them; they come from tagged slots 6 and 7.
     */
    public final TextView privacyText;
    // view ids
    public final static SparseIntArray sViewsWithIds = new SparseIntArray();

    // listeners
    public androidx.databinding.InverseBindingListener accountWatcher = new AccountTextWatcher(this);
    /**
     * These watchers are created once per binding and kept for its lifetime. When the text
     * changes, each reads its EditText and writes into whatever data is set at that moment.
     */
    public androidx.databinding.InverseBindingListener passwordWatcher = new PasswordTextWatcher(this);

    // field-dirty flags
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Indices 8 to 13 must match the bindings casts in the constructor, where 8 becomes
        // logoImage and 13 becomes buttonLayout.
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.w, 9);
        sViewsWithIds.put(R.id.loginview, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.btnview, 13);
    }

    // variable-setter methods
    @Override
    public void setData(LoginViewModel newValue) {
        // The 0 here is the local field id that onFieldChange routes to onDataChanged; the two must stay
        // equal.
        updateRegistration(0, newValue);
        this.data = newValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified with the variable's property id before the rebind
        // is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(LoginPresenter viewModel) {
        // The presenter is not observed, so no registration is made; replacing it only marks 0x2.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // observables

    // 1. data
    public final boolean onDataChanged(LoginViewModel data, int fieldId) {
        // Field 0 is the all-properties id and shares the bit used for replacing data, so both
        // fields are reread. Ids 1 and 4 narrow the reread to one field each, and any other id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // view listener methods
    public static class LoginClickListener implements View.OnClickListener{
        public LoginPresenter listenerViewModel;
        public LoginClickListener bindTo(LoginPresenter viewModel){
            this.listenerViewModel = viewModel;
            // A null presenter yields null, so executeBindings() clears the click listener instead of attaching
            // one whose onClick would dereference null.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view){
            listenerViewModel.onLoginClick(view);
        }
    }
    public static class RegisterClickListener implements View.OnClickListener{
        public LoginPresenter listenerViewModel;
        public RegisterClickListener bindTo(LoginPresenter viewModel){
            this.listenerViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view){
            listenerViewModel.onRegisterClick(view);
        }
    }
    public static class HideKeyboardClickListener implements View.OnClickListener{
        public LoginPresenter listenerViewModel;
        public HideKeyboardClickListener bindTo(LoginPresenter viewModel){
            this.listenerViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view){
            listenerViewModel.onHideKeyboardClick(view);
        }
    }
    public static class UserAgreementClickListener implements View.OnClickListener{
        public LoginPresenter listenerViewModel;
        public UserAgreementClickListener bindTo(LoginPresenter viewModel){
            this.listenerViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view){
            listenerViewModel.onUserAgreementClick(view);
        }
    }
    public static class PrivacyClickListener implements View.OnClickListener{
        public LoginPresenter listenerViewModel;
        public PrivacyClickListener bindTo(LoginPresenter viewModel){
            this.listenerViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view){
            listenerViewModel.onPrivacyClick(view);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        // Local field 0, registered by setData, is the only one here; other ids are ignored.
        switch (localFieldID) {
                case 0 :
                return onDataChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the 0x10 left by invalidateAll() before the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 14 slots from the layout's tagged views and the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field. Slots 0 to 7 are tagged views in the layout,
        // and slots 8 to 13 come from the id table.
        super(bindingComponent, root, 1
            , (StateButton) bindings[5]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[1]
            , (ScrollView) bindings[0]
            , (StateButton) bindings[4]
            , (LinearLayout) bindings[10]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (CardView) bindings[9]
            );
        // The tags that marked these views for mapBindings are cleared once the views have been
        // picked up.
        this.registerButton.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        this.loginButton.setTag(null);
        this.agreementText = (TextView) bindings[6];
        this.agreementText.setTag(null);
        this.privacyText = (TextView) bindings[7];
        this.privacyText.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // invalidateAll() marks a full rebind, so the first executeBindings() pass sets the text, the listeners and the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x10 alone still satisfies every mask in executeBindings(), since each
            // mask includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means edits made during this pass set
        // new bits for the next pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataLoginId = null;
        LoginViewModel data = this.data;
        app.presenter.LoginPresenter viewModel = this.viewModel;
        java.lang.String dataPassword = null;
        // 0x1d is the union of the two read masks below. The inner masks pick which property to
        // read, and a null model leaves the value null, so the field is cleared.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x15 combines full rebind 0x10, field 1 (0x4) and model change 0x1. For example,
            // after onDataChanged(data, 1) the flags are 0x4, so the login id is reread and the
            // password is not.
            if ((dirtyFlags & 0x15L) != 0) {
                if (data != null) {
                    // read data.LoginId
                    dataLoginId = data.getLoginId();
                }
            }
            // 0x19 adds field 4 (0x8) to the full-rebind and model bits, so a field-4 change
            // rereads only the password.
            if ((dirtyFlags & 0x19L) != 0) {
                if (data != null) {
                    // read data.Password
                    dataPassword = data.getPassword();
                }
            }
        }
        app.ui.binding.RegisterBindingImpl.PrivacyClickListener viewModelOnPrivacyClickAndroidViewViewOnClickListener = null;
        app.ui.binding.RegisterBindingImpl.LoginClickListener viewModelOnLoginClickAndroidViewViewOnClickListener = null;
        app.ui.binding.RegisterBindingImpl.RegisterClickListener viewModelOnRegisterClickAndroidViewViewOnClickListener = null;
        app.ui.binding.RegisterBindingImpl.HideKeyboardClickListener viewModelOnHideKeyboardClickAndroidViewViewOnClickListener = null;
        app.ui.binding.RegisterBindingImpl.UserAgreementClickListener viewModelOnUserAgreementClickAndroidViewViewOnClickListener = null;

        // 0x12 covers a replaced presenter (0x2) or a full rebind (0x10); a plain data change such
        // as 0x1 skips the listener work entirely.
        if ((dirtyFlags & 0x12L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onPrivacyClick
                    viewModelOnPrivacyClickAndroidViewViewOnClickListener = (((privacyListener == null) ? (privacyListener = new PrivacyClickListener()) : privacyListener).bindTo(viewModel));
                    // read viewModel::onLoginClick
                    viewModelOnLoginClickAndroidViewViewOnClickListener = (((loginListener == null) ? (loginListener = new LoginClickListener()) : loginListener).bindTo(viewModel));
                    // read viewModel::onRegisterClick
                    viewModelOnRegisterClickAndroidViewViewOnClickListener = (((registerListener == null) ? (registerListener = new RegisterClickListener()) : registerListener).bindTo(viewModel));
                    // read viewModel::onHideKeyboardClick
                    viewModelOnHideKeyboardClickAndroidViewViewOnClickListener = (((hideKeyboardListener == null) ? (hideKeyboardListener = new HideKeyboardClickListener()) : hideKeyboardListener).bindTo(viewModel));
                    // read viewModel::onUserAgreementClick
                    viewModelOnUserAgreementClickAndroidViewViewOnClickListener = (((userAgreementListener == null) ? (userAgreementListener = new UserAgreementClickListener()) : userAgreementListener).bindTo(viewModel));
                }
        }
        // Each view gets its listener or null, so a null presenter detaches every click handler in
        // the same pass.
        if ((dirtyFlags & 0x12L) != 0) {

            this.registerButton.setOnClickListener(viewModelOnRegisterClickAndroidViewViewOnClickListener);
            this.contentLayout.setOnClickListener(viewModelOnHideKeyboardClickAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(viewModelOnLoginClickAndroidViewViewOnClickListener);
            this.agreementText.setOnClickListener(viewModelOnUserAgreementClickAndroidViewViewOnClickListener);
            this.privacyText.setOnClickListener(viewModelOnPrivacyClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, so echoing a watcher's own edit back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, dataLoginId);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only on a full rebind, so each invalidateAll() attaches them once rather
            // than on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The account text is set before the watchers are attached, but this one is set after.
            // On a full pass the password watcher therefore sees this change and writes the same
            // value back into data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, dataPassword);
        }
    }
}
