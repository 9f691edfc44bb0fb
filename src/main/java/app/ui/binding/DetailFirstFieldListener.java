/*
 * Copies the first input's text into the nickname of the owner's current CsrRegisterForm each time
 * its watcher reports a change. The form is fetched from the owner on every call, so edits follow
 * a replaced form. While no form is set, the edit is dropped.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.CsrRegisterForm;

public class DetailFirstFieldListener implements InverseBindingListener {
    public final DetailBinding owner;
    public DetailFirstFieldListener(DetailBinding owner) {
            this.owner = owner;
    }
    @Override
    public void onChange() {
        java.lang.String callbackArg0inputFirst = TextViewBindingAdapter.getTextString(owner.inputFirst);
        // localize variables for thread safety
        // cInfo
        CsrRegisterForm cInfo = owner.detailModel;
        // cInfo != null
        boolean cInfoJavaLangObjectNull = false;

        cInfoJavaLangObjectNull = (cInfo) != (null);
        if (cInfoJavaLangObjectNull) {
            cInfo.setNickname(callbackArg0inputFirst);
        }
    }
}
