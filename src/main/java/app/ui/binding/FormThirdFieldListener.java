/*
 * Copies the third input's text into the phone of the owner's current RegisterForm each time the
 * watcher added by FormBinding reports a change. The form is fetched from the owner on every call,
 * so edits follow a replaced form. While no form is set, the edit is dropped.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.RegisterForm;

public class FormThirdFieldListener implements InverseBindingListener {
    public final FormBinding owner;
    public FormThirdFieldListener(FormBinding owner) {
            this.owner = owner;
    }
    @Override
    public void onChange() {
        java.lang.String callbackArg0inputThird = TextViewBindingAdapter.getTextString(owner.inputThird);
        // localize variables for thread safety
        // formViewModel
        RegisterForm formViewModel = owner.formModel;
        // formViewModel != null
        boolean formViewModelJavaLangObjectNull = false;

        formViewModelJavaLangObjectNull = (formViewModel) != (null);
        if (formViewModelJavaLangObjectNull) {
            formViewModel.setPhone(callbackArg0inputThird);
        }
    }
}
