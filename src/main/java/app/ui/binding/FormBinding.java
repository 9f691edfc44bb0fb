/*
 * Binds a three-input registration layout to a RegisterForm and a RegisterPresenter. Email, name
 * and phone flow both ways: executeBindings pushes them into the first, second and third inputs,
 * and watchers added on the first full pass write edits back through the Form field listeners. The
 * submit button's cached click listener calls the presenter's registerBrazil. mDirtyFlags holds
 * 0x1 for a new form, 0x2 for a new presenter and 0x4 for a full rebind, and each pass redoes only
 * the branches whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.RegisterForm;
import app.presenter.RegisterPresenter;
import com.classroomsdk.R;

public class FormBinding extends FormBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    // Only the title, in slot 5, is found by view id. The rest come from layout tags, which is why
    // titleView alone is not cleared below.
    sViewsWithIds.put(R.id.title, 5);
    }
    // cached click listener
    public FormClickListener clickHandler;
    // listeners
    public InverseBindingListener firstFieldListener=new app.ui.binding.FormFirstFieldListener(this);
    public InverseBindingListener secondFieldListener=new app.ui.binding.FormSecondFieldListener(this);
    public InverseBindingListener thirdFieldListener=new app.ui.binding.FormThirdFieldListener(this);

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 through 5, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: inputFirst is slot 2, inputSecond slot 1, the
        // container slot 0, inputThird slot 3 and the button slot 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.deadline.statebutton.StateButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.formContainer.setTag(null);
        this.submitButton.setTag(null);
        this.inputThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 passes the 0x5, 0x6 and 0x4 tests, so one pass
                // refreshes everything, watchers included.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Bit 0x2 reaches only the click-listener branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFormModel(RegisterForm FormModel) {
        this.formModel = FormModel;
        synchronized(this) {
            // Bit 0x1 reaches only the text branch, so the watchers stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared under the lock, so a setter called meanwhile
            // sets bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelVmodelEmail =null;
        java.lang.String modelVmodelName =null;
        java.lang.String modelVmodelPhone =null;
        RegisterForm formViewModel = this.formModel;
        RegisterPresenter viewModel = this.viewModel;
        FormClickListener modelVHandlerOnClickViewModelJavaLang = null;

        // Example: setFormModel(null) gives 0x1. The strings stay null and all three inputs are
        // cleared, while the button's listener is kept.
        if ((dirtyFlags & 0x5L) != 0) {
                if (formViewModel != null) {
                    // read formViewModel.email
                    modelVmodelEmail = formViewModel.getEmail();
                    // read formViewModel.name
                    modelVmodelName = formViewModel.getName();
                    // read formViewModel.phone
                    modelVmodelPhone = formViewModel.getPhone();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // reuse the cached listener, creating it on first use
                    if (this.clickHandler == null) {
                        this.clickHandler = new FormClickListener();
                    }
                    // The handler is created once, and after that only its presenter is replaced.
                    modelVHandlerOnClickViewModelJavaLang = this.clickHandler.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // A null presenter leaves the local null, which removes the button's listener. The
            // cached handler keeps its old presenter but is not attached.
            this.submitButton.setOnClickListener(modelVHandlerOnClickViewModelJavaLang);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // These run before the watchers exist on the first pass, so the initial texts are not
            // written back. Later, a changed text fires its watcher, which stores the same value
            // in the form.
            TextViewBindingAdapter.setText(this.inputFirst, modelVmodelEmail);
            TextViewBindingAdapter.setText(this.inputSecond, modelVmodelName);
            TextViewBindingAdapter.setText(this.inputThird, modelVmodelPhone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind adds watchers. setTextWatcher removes the one it added earlier on
            // the same view, so they do not pile up.
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.inputThird, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdFieldListener);
        }
    }
    // Listener Stub Implementations
    public static class FormClickListener implements android.view.View.OnClickListener{
        public RegisterPresenter value;
        public FormClickListener setValue(RegisterPresenter value)  {
            this.value = value;
            // Null in, null out, which lets the caller detach the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // This listener is attached only after setValue with a non-null presenter, so value is
            // set when a tap arrives.
            this.value.registerBrazil(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
