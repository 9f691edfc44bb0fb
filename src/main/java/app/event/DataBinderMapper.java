/*
 * Maps layout resource ids to data binding objects for the data binding runtime. A static table
 * turns each of six layout ids into a small internal code. The single-view getDataBinder switches
 * on that code, checks the root view's tag against the tag string expected for that layout, and
 * builds the paired binding class. Unknown layouts give null. collectDependencies reports the base
 * adapters mapper as the one dependency.
 */
package app.event;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ItemInfoBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.ActionBinding;
import app.ui.binding.RegisterBindingImpl;
import app.ui.binding.ContentBindingImpl;

import com.mytalk.online.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so in getDataBinder 0
   * means the layout is not one of the six.
   */
  private static final int LAYOUT_ACTLOGIN = 1;

  private static final int LAYOUT_ACTREGISTER = 2;

  private static final int LAYOUT_ITEMREG = 3;

  private static final int LAYOUT_REGBRAZIL = 4;

  private static final int LAYOUT_REGCHINA = 5;

  private static final int LAYOUT_REGENG = 6;

  /**
   * Its capacity of 6 matches the six entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_register, LAYOUT_ACTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reg, LAYOUT_ITEMREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reg_brazil, LAYOUT_REGBRAZIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reg_china, LAYOUT_REGCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reg_eng, LAYOUT_REGENG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.reg_china gives 5 and reaches the reg_china case, while an unknown id
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is known, a missing tag is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTLOGIN: {
          // Each layout is paired with one binding class here: act_login builds
          // RegisterBindingImpl and act_register builds ContentBindingImpl, so these pairs must be
          // kept together when either side changes. A tag that does not match throws rather than
          // falling back.
          if("layout/act_login_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREGISTER: {
          if("layout/act_register_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREG: {
          if("layout/item_reg_0".equals(tag)) {
            return new ItemInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_REGBRAZIL: {
          if("layout/reg_brazil_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reg_brazil is invalid. Received: " + tag);
        }
        case  LAYOUT_REGCHINA: {
          if("layout/reg_china_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reg_china is invalid. Received: " + tag);
        }
        case  LAYOUT_REGENG: {
          if("layout/reg_eng_0".equals(tag)) {
            return new ActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reg_eng is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag and still returns null,
    // because this method builds no binding for any of the six layouts.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The list holds exactly one entry, the base adapters mapper.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
