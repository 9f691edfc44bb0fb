/*
 * Takes a row choice from the language picker and passes the matching SiteLanguagesBean to
 * LoginPresenter.onLanguageItemSelected.
 */
package app.presenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.main.online.bean.BeanLanguage;

import java.util.List;

public class LanguagePickListener implements OnOptionsSelectListener {

    public final LoginPresenter presenter;
    public final List items;

    public LanguagePickListener(LoginPresenter presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int index1, int index2, int index3, View v) {
        // Only the first column index is used, so items must hold SiteLanguagesBean objects in the
        // picker's row order.
        BeanLanguage.SiteLanguagesBean bean = (BeanLanguage.SiteLanguagesBean) this.items.get(index1);
        LoginPresenter.onLanguageItemSelected(presenter,bean);
    }
}
