/*
 * Base binding for the registration content screen, holding the views mapped from its layout,
 * three included form bindings, and the model and presenter variables. The constructor only stores
 * references and links the includes. ContentBindingImpl supplies the views from its bindings array
 * and implements the abstract setters, which schedule the rebind that pushes these variables into
 * the includes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.online.view.base.TitleBar;
import com.youth.banner.Banner;

import app.model.CsrRegisterForm;
import app.model.EmailLoginForm;
import app.model.RegisterForm;
import app.presenter.RegisterPresenter;

public abstract class ContentBindingBase extends ViewDataBinding {
    
    // views
    public final CardView bannerCard;
    /**
     * regChina, regBrazil and regEng are bindings of included layouts, not views;
     * the constructor hands each one to setContainedBinding() right after assigning it.
     */
    public final DetailBaseBinding regChina;
    public final RecyclerView recyclerView;
    public final Banner banner;
    public final LinearLayout lineLayout;
    public final CardView videoCard;
    public final FormBaseBinding regBrazil;
    public final TitleBar titleBar;
    public final ListView videoList;
    public final CardView formCard;
    public final ActionBaseBinding regEng;
    public final ScrollView scrollView;
    public final CardView helpCard;
    public final ImageView logoImage;
    public final TextView textView;
    // variables
    public EmailLoginForm engData;
    /**
     * Together with engData above, these models are handed to the includes during
     * executeBindings(): engData goes to regEng, brazilData to regBrazil and chinaData to
     * regChina.
     */
    public RegisterForm brazilData;
    public CsrRegisterForm chinaData;
    /**
     * The presenter is passed to all three includes and bound to the logo and background click
     * listeners; a null value clears those listeners.
     */
    public RegisterPresenter viewModelBinding;

    // constructor
    public ContentBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView logoImage
        , Banner banner
        , CardView bannerCard
        , CardView helpCard
        , LinearLayout lineLayout
        , RecyclerView recyclerView
        , ActionBaseBinding regEng
        , FormBaseBinding regBrazil
        , DetailBaseBinding regChina
        , CardView formCard
        , ScrollView scrollView
        , TextView textView
        , TitleBar titleBar
        , ListView videoList
        , CardView videoCard
        ) {
        // localFieldCount sizes the base class's table of observed fields; ContentBindingImpl
        // passes 3, one slot for each included binding routed in onFieldChange.
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.banner = banner;
        this.bannerCard = bannerCard;
        this.helpCard = helpCard;
        this.lineLayout = lineLayout;
        this.recyclerView = recyclerView;
        this.regEng = regEng;
        setContainedBinding(this.regEng);
        this.regBrazil = regBrazil;
        setContainedBinding(this.regBrazil);
        this.regChina = regChina;
        setContainedBinding(this.regChina);
        this.formCard = formCard;
        this.scrollView = scrollView;
        this.textView = textView;
        this.titleBar = titleBar;
        this.videoList = videoList;
        this.videoCard = videoCard;
    }

    // variable getters
    
    public EmailLoginForm getEngData() {
        return engData;
    }
    
    public RegisterForm getBrazilData() {
        return brazilData;
    }
    
    public CsrRegisterForm getChinaData() {
        return chinaData;
    }

    // variable setter abstract methods
    
    public abstract void setEngData(EmailLoginForm engData);
    
    /**
     * The setters are abstract so the implementation can mark its dirty bit and request a rebind;
     * assigning the public fields directly schedules no pass to apply the change.
     */
    public abstract void setBrazilData(RegisterForm brazilData);
    
    public abstract void setChinaData(CsrRegisterForm chinaData);
    
    public abstract void setViewModel(RegisterPresenter viewModel);
}
