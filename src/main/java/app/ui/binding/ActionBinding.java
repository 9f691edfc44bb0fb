/*
 * Keeps an email and password form in step with an EmailLoginForm and connects its submit button
 * to a RegisterPresenter. Each setter records which variable changed as a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values into the views. Text watchers added on the first full pass send edits back into
 * the model through the two field listeners. The button's cached click listener forwards taps to
 * the presenter's register method.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.EmailLoginForm;
import app.presenter.RegisterPresenter;
import com.classroomsdk.R;

public class ActionBinding extends ActionBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    // Only the title, in slot 4, is found by view id. The other views come from layout tags, which
    // is why titleView is the one view not cleared below.
    sViewsWithIds.put(R.id.title, 4);
    }
    // cached click listener
    public ActionClickListener clickHandler;
    // listeners
    public InverseBindingListener firstFieldListener=new app.ui.binding.ActionFirstFieldListener(this);
    public InverseBindingListener secondFieldListener=new app.ui.binding.ActionSecondFieldListener(this);

    public ActionBinding(DataBindingComponent bindingComponent, View root) {
        // Gathers the five views into an array indexed by slot before the main constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.deadline.statebutton.StateButton) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.submitButton.setTag(null);
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces the all-ones start value when called
                // from the constructor. 0x4 alone passes the 0x5, 0x6 and 0x4 tests, so the next
                // pass refreshes texts, the click listener and the watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(RegisterPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches only the click-listener branch of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActionModel(EmailLoginForm ActionModel) {
        this.actionModel = ActionModel;
        synchronized(this) {
            // Bit 0x1 reaches only the text branch, so the watchers are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so this
        // never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are taken and cleared in one locked step. A setter that runs during
            // this pass therefore sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterPresenter viewModel = this.viewModel;
        java.lang.String actionModelEmail =null;
        java.lang.String actionModelPassword =null;
        EmailLoginForm actionModel = this.actionModel;
        ActionClickListener modelVHandlerOnClickViewModelJavaLang = null;

        // Example: after setActionModel alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the
        // texts are read, while 0x1 & 0x6 is zero, so the button is left alone. A null model
        // leaves both strings null, which clears the inputs.
        if ((dirtyFlags & 0x5L) != 0) {
                if (actionModel != null) {
                    // read actionModel.email
                    actionModelEmail = actionModel.getEmail();
                    // read actionModel.password
                    actionModelPassword = actionModel.getPassword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // reuse the cached listener, creating it on first use
                    if (this.clickHandler == null) {
                        this.clickHandler = new ActionClickListener();
                    }
                    // The handler is created once, and after that only its presenter is replaced.
                    modelVHandlerOnClickViewModelJavaLang = this.clickHandler.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null presenter the local stays null and the button loses its listener. The
            // cached handler keeps its old presenter but is no longer attached.
            this.submitButton.setOnClickListener(modelVHandlerOnClickViewModelJavaLang);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // On the first pass these run before the watchers below are added, so the initial
            // texts are not echoed into the model. Later, a changed text fires the watcher, which
            // writes the same string back.
            TextViewBindingAdapter.setText(this.inputFirst, actionModelEmail);
            TextViewBindingAdapter.setText(this.inputSecond, actionModelPassword);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Watchers are added only on a full rebind. setTextWatcher removes the watcher it
            // added earlier on the same view, so repeated invalidateAll calls do not stack them.
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondFieldListener);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        public RegisterPresenter value;
        public ActionClickListener setValue(RegisterPresenter value)  {
            this.value = value;
            // A null presenter returns null, which lets the caller detach the listener from the
            // button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // This listener is attached only after setValue with a non-null presenter, so value is
            // set whenever a tap arrives.
            this.value.register(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
