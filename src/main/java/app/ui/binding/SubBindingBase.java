/*
 * Base binding for a list item layout with an icon, a title, a subtitle, a divider and a
 * container, plus one Item variable. The constructor only stores the view references, and an
 * implementation supplies them and defines setData, which decides how the item reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Item;

public abstract class SubBindingBase extends ViewDataBinding {
    
    // views
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final View dividerView;
    public final LinearLayout container;
    // variables
    public Item data;

    // constructor
    public SubBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , TextView titleText
        , View dividerView
        , TextView subtitleText
        , LinearLayout container
        ) {
        // localFieldCount comes from the implementation and sizes the base class's table of
        // observed fields; assigning the public data field directly schedules nothing here.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    // variable setter abstract methods
    
    public abstract void setData(Item data);
}
