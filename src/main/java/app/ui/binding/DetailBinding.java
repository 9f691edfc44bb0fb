/*
 * Binds a registration details layout to a CsrRegisterForm and a RegisterPresenter. Nickname and
 * mobile go both ways: executeBindings pushes them into the two inputs, and watchers added on the
 * first full pass write edits back through the Detail field listeners. Age goes only from the
 * model to the view. A tap on the age views calls the presenter's selectAge, and the submit button
 * calls registerCN. mDirtyFlags holds 0x1 for a new form, 0x2 for a new presenter and 0x4 for a
 * full rebind, so each pass redoes only the affected branches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.CsrRegisterForm;
import app.presenter.RegisterPresenter;
import com.classroomsdk.R;

public class DetailBinding extends DetailBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    sViewsWithIds.put(R.id.title, 6);
    // The title and icon are found by view id rather than by layout tag, so they are the two views
    // not cleared below.
    sViewsWithIds.put(com.mytalk.online.R.id.imageView3, 7);
    }
    // views
    public final LinearLayout ageLayout;
    // cached click listeners
    public DetailClickListener secondClickHandler;
    public DetailFirstClickListener firstClickHandler;
    // listeners
    public InverseBindingListener firstFieldListener=new app.ui.binding.DetailFirstFieldListener(this);
    public InverseBindingListener secondFieldListener=new app.ui.binding.DetailSecondFieldListener(this);

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 through 7, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outer container and slot 3 the inner one kept in ageLayout. Slot 4 is the
        // age text and slot 6 the title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.deadline.statebutton.StateButton) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.ageText.setTag(null);
        // ageLayout is not passed to the base class, so this class keeps it in its own field.
        this.ageLayout = (android.widget.LinearLayout) bindings[3];
        this.ageLayout.setTag(null);
        this.inputFirst.setTag(null);
        this.container.setTag(null);
        this.submitButton.setTag(null);
        this.inputSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone passes the 0x5, 0x6 and 0x4 tests, so
                // the next pass refreshes texts, click listeners and watchers.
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
    public void setDetailModel(CsrRegisterForm DetailModel) {
        this.detailModel = DetailModel;
        synchronized(this) {
            // Bit 0x1 reaches only the text branch, so the watchers stay in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so this never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter that runs during this
            // pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelVmodelAge =null;
        java.lang.String modelVmodelNickname =null;
        java.lang.String modelVmodelMobile =null;
        CsrRegisterForm formViewModel = this.detailModel;
        RegisterPresenter viewModel = this.viewModel;
        DetailClickListener modelVHandlerOnClickViewModelJavaLang2 = null;
        DetailFirstClickListener modelVHandlerOnClickViewModelJavaLang = null;

        // Example: setDetailModel then setViewModel before a pass gives 0x3. Both 0x3 & 0x5 and
        // 0x3 & 0x6 are nonzero, so texts and listeners are refreshed. 0x3 & 0x4 is zero, so the
        // watchers are not touched.
        if ((dirtyFlags & 0x5L) != 0) {
                if (formViewModel != null) {
                    // read detailModel.nickname
                    modelVmodelNickname = formViewModel.getNickname();
                    // read detailModel.mobile
                    modelVmodelMobile = formViewModel.getMobile();
                    // read detailModel.age
                    modelVmodelAge = formViewModel.getAge();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // reuse the cached listeners, creating them on first use
                    if (this.firstClickHandler == null) {
                        this.firstClickHandler = new DetailFirstClickListener();
                    }
                    modelVHandlerOnClickViewModelJavaLang = this.firstClickHandler.setValue(viewModel);
                    // Both handlers get the same presenter and are kept between passes, so a new
                    // presenter reuses the same objects.
                    if (this.secondClickHandler == null) {
                        this.secondClickHandler = new DetailClickListener();
                    }
                    modelVHandlerOnClickViewModelJavaLang2 = this.secondClickHandler.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener serves both the age text and ageLayout, so a tap on either one calls
            // selectAge.
            this.ageText.setOnClickListener(modelVHandlerOnClickViewModelJavaLang);
            this.ageLayout.setOnClickListener(modelVHandlerOnClickViewModelJavaLang);
            // Submit gets the second handler. With a null presenter both locals stay null, so all
            // three views lose their click listeners.
            this.submitButton.setOnClickListener(modelVHandlerOnClickViewModelJavaLang2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Age is shown in a text view rather than in an input. It has no watcher, so it
            // only flows from the model to the view.
            TextViewBindingAdapter.setText(this.ageText, modelVmodelAge);
            // On the first pass the texts are set before the watchers below exist, so they are not
            // echoed into the model. Later, a changed text fires its watcher, which writes the
            // same string back.
            TextViewBindingAdapter.setText(this.inputFirst, modelVmodelNickname);
            TextViewBindingAdapter.setText(this.inputSecond, modelVmodelMobile);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Watchers are added only on a full rebind. setTextWatcher swaps out the watcher it
            // added earlier on the same view, so they do not stack.
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.inputSecond, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondFieldListener);
        }
    }
    // Listener Stub Implementations
    public static class DetailFirstClickListener implements android.view.View.OnClickListener{
        public RegisterPresenter value;
        public DetailFirstClickListener setValue(RegisterPresenter value)  {
            this.value = value;
            // A null presenter returns a null listener, so the caller detaches it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // This listener is attached only after setValue with a non-null presenter, so value is
            // set when a tap arrives.
            this.value.selectAge(arg0); 
        }
    }
    public static class DetailClickListener implements android.view.View.OnClickListener{
        public RegisterPresenter value;
        public DetailClickListener setValue(RegisterPresenter value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // This is the submit handler, and like the age handler it is attached only with a
            // non-null presenter.
            this.value.registerCN(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
