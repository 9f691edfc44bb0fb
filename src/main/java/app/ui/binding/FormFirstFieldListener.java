/*
 * Copies the first input's text into the email of the owner's current RegisterForm each time the
 * watcher added by FormBinding reports a change. The form is fetched from the owner on every call,
 * so edits follow a replaced form. While no form is set, the edit is dropped.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.RegisterForm;

public class FormFirstFieldListener implements InverseBindingListener {
    public final FormBinding owner;
    public FormFirstFieldListener(FormBinding owner) {
            this.owner = owner;
    }
    @Override
    public void onChange() {
        java.lang.String callbackArg0inputFirst = TextViewBindingAdapter.getTextString(owner.inputFirst);
        // localize variables for thread safety
        // formViewModel
        RegisterForm formViewModel = owner.formModel;
        // formViewModel != null
        boolean formViewModelJavaLangObjectNull = false;

        formViewModelJavaLangObjectNull = (formViewModel) != (null);
        if (formViewModelJavaLangObjectNull) {
            formViewModel.setEmail(callbackArg0inputFirst);
        }
    }
}
