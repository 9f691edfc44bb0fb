/*
 * Concrete data binding for the registration content screen: it maps the layout's views, wires
 * three included form layouts, and pushes the presenter and the per-region models into them.
 * Setters and include change callbacks only set bits in dirtyFlags under the object lock and
 * request a rebind. executeBindings() later takes and clears those bits in one step and applies
 * only the parts whose mask matches. invalidateAll() forces a full pass and also resets the
 * includes, and each pass ends by flushing the three includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.online.view.base.TitleBar;
import com.mytalk.online.R;
import com.youth.banner.Banner;

import app.model.CsrRegisterForm;
import app.model.EmailLoginForm;
import app.model.RegisterForm;
import app.presenter.RegisterPresenter;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 mean field 0 of regEng, regBrazil or regChina
 * changed; 0x8 engData, 0x10 brazilData, 0x20 chinaData, 0x40 viewModel, 0x80 full rebind from
 * invalidateAll().
 */
public class ContentBindingImpl extends ContentBindingBase {

    // view listeners
    public HideKeyboardClickListener hideKeyboardListener;
    /**
     * The listener objects are created on first need and then kept, so later passes rebind the
     * same instances to the current presenter.
     */
    public AboutUsClickListener aboutUsListener;

    // includes
    public final static IncludedLayouts sIncludes =
            new IncludedLayouts(17);

    static {
        // Slot 2, the form card, holds the includes. Names, slots and layouts line up pairwise:
        // reg_eng to slot 4, reg_china to 5 and reg_brazil to 6, matching the casts in the
        // three-argument constructor.
        sIncludes.setIncludes(2, new String[]{"reg_eng", "reg_china","reg_brazil"}, new int[]{4,5,6}, new int[]{R.layout.reg_eng, R.layout.reg_china,R.layout.reg_brazil});
    }
    // view ids
    public final static SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final LinearLayout rootLayout;
    public final ConstraintLayout rootConstraint;

    // field-dirty flags
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Views found by id take slots 7 to 16, after the tagged views and the includes; the
        // constructor's casts must use the same numbers.
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.bannerview, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.w2, 12);
        sViewsWithIds.put(R.id.videoList, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.buttonhelp, 16);
    }

    // variable-setter methods
    @Override
    public void setEngData(EmailLoginForm newValue) {
        // Each setter works in the same order. It stores the value, marks its bit under the lock
        // shared with executeBindings(), notifies observers with the variable's property id, then
        // schedules a pass. For example, setEngData on a clean binding leaves 0x8, which only the
        // 0x88 mask matches, so only regEng gets a new model.
        this.engData = newValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    public void setBrazilData(RegisterForm newValue) {
        this.brazilData = newValue;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    public void setChinaData(CsrRegisterForm newValue) {
        this.chinaData = newValue;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(RegisterPresenter viewModel) {
        this.viewModelBinding = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // observables

    // 1. regEng
    public final boolean onChangeRegEng(ActionBaseBinding RegEng, int fieldId) {
        // Field id 0 is the data binding library's all-properties id, and only it marks the
        // include dirty; returning true tells the base class a rebind is wanted, while any other
        // id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // 2. regBrazil
    public final boolean onChangeRegBrazil(FormBaseBinding RegBrazil, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // 3. regChina
    public final boolean onChangeRegChina(DetailBaseBinding RegChina, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // view listener methods
    public static class HideKeyboardClickListener implements View.OnClickListener{
        public RegisterPresenter listenerViewModel;
        /**
         * Rebinding reuses this instance. A null presenter yields null, so the view's listener is
         * cleared instead of being left on an instance with no presenter.
         */
        public HideKeyboardClickListener bindTo(RegisterPresenter viewModel){
            this.listenerViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view){
            listenerViewModel.hideKeyboard(view);
        }
    }
    public static class AboutUsClickListener implements View.OnClickListener{
        public RegisterPresenter listenerViewModel;
        public AboutUsClickListener bindTo(RegisterPresenter viewModel){
            this.listenerViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view){
            listenerViewModel.openAboutUs(view);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        // Local field ids follow the order of the dirty bits: 0 is regEng, 1 is regBrazil and 2 is
        // regChina; any other id is ignored.
        switch (localFieldID) {
                case 0 :
                return onChangeRegEng((ActionBaseBinding) object, fieldId);
                case 1 :
                return onChangeRegBrazil((FormBaseBinding) object, fieldId);
                case 2 :
                return onChangeRegChina((DetailBaseBinding) object, fieldId);
        }
        return false;
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock, and the includes are asked
        // separately, so a change pending only inside an include still counts.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (regEng.hasPendingBindings()) {
            return true;
        }
        if (regChina.hasPendingBindings()) {
            return true;
        }
        if (regBrazil.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once, filling 17 slots from the tagged views, the
        // includes and the id table, starting from dirtyFlags with every bit set.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per include. Slots 0 to 3 hold the
        // tagged root layout, inner constraint layout, form card and logo.
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            , (Banner) bindings[11]
            , (CardView) bindings[10]
            , (CardView) bindings[16]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[14]
            , (ActionBaseBinding) bindings[4]
            , (FormBaseBinding) bindings[6]
            , (DetailBaseBinding) bindings[5]
            , (CardView) bindings[2]
            , (ScrollView) bindings[9]
            , (TextView) bindings[15]
            , (TitleBar) bindings[7]
            , (ListView) bindings[13]
            , (CardView) bindings[12]
            );
        // The tags that marked these views for mapBindings are cleared once the views have been
        // picked up.
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootConstraint = (ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        this.formCard.setTag(null);
        setRootTag(root);
        // invalidateAll() marks a full rebind, so the first executeBindings() pass binds the presenter, the models and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x80, which every mask in executeBindings() includes; the includes are reset too, so they
            // rebind alongside.
            dirtyFlags = 0x80L;
        }
        regEng.invalidateAll();
        regChina.invalidateAll();
        regBrazil.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter running during this pass
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.model.EmailLoginForm engData = this.engData;
        app.model.RegisterForm brazilData = this.brazilData;
        app.model.CsrRegisterForm chinaData = this.chinaData;
        app.presenter.RegisterPresenter viewModelBinding = this.viewModelBinding;
        app.ui.binding.ContentBindingImpl.AboutUsClickListener viewModelOpenAboutUsAndroidViewViewOnClickListener = null;
        app.ui.binding.ContentBindingImpl.HideKeyboardClickListener viewModelHideKeyboardAndroidViewViewOnClickListener = null;

        // 0xc0 covers a replaced presenter (0x40) or a full rebind (0x80); with a null presenter
        // both listener locals stay null.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (viewModelBinding != null) {
                    // read viewModel::openAboutUs
                    viewModelOpenAboutUsAndroidViewViewOnClickListener = (((aboutUsListener == null) ? (aboutUsListener = new AboutUsClickListener()) : aboutUsListener).bindTo(viewModelBinding));
                    // read viewModel::hideKeyboard
                    viewModelHideKeyboardAndroidViewViewOnClickListener = (((hideKeyboardListener == null) ? (hideKeyboardListener = new HideKeyboardClickListener()) : hideKeyboardListener).bindTo(viewModelBinding));
                }
        }
        // This runs for the same bits as the block above, applying the listeners and handing the
        // presenter to every include, including a null one.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.logoImage.setOnClickListener(viewModelOpenAboutUsAndroidViewViewOnClickListener);
            this.rootConstraint.setOnClickListener(viewModelHideKeyboardAndroidViewViewOnClickListener);
            this.regEng.setViewModel(viewModelBinding);
            this.regBrazil.setViewModel(viewModelBinding);
            this.regChina.setViewModel(viewModelBinding);
        }
        // 0x88 means a full rebind or engData set; 0x90 and 0xa0 do the same for brazilData and
        // chinaData.
        if ((dirtyFlags & 0x88L) != 0) {

            this.regEng.setActionModel(engData);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.regBrazil.setFormModel(brazilData);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.regChina.setDetailModel(chinaData);
        }
        // Flushes each include now, so its own pending bindings, among them the models just set,
        // are applied before this pass returns.
        executeBindingsOn(regEng);
        executeBindingsOn(regChina);
        executeBindingsOn(regBrazil);
    }
}
