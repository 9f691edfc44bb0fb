/*
 * Copies the first input's text into the email of the owner's current EmailLoginForm each time the
 * watcher added by ActionBinding reports a change. The model is fetched from the owner on every
 * call, so edits follow a replaced model. While no model is set, the edit is dropped.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.EmailLoginForm;

public class ActionFirstFieldListener implements InverseBindingListener {
    public final ActionBinding owner;
    public ActionFirstFieldListener(ActionBinding owner) {
            this.owner = owner;
    }
    @Override
    public void onChange() {
        java.lang.String callbackArg0inputFirst = TextViewBindingAdapter.getTextString(owner.inputFirst);
        // localize variables for thread safety
        // actionModel
        EmailLoginForm actionModel = owner.actionModel;
        // actionModel != null
        boolean actionModelJavaLangObjectNull = false;

        actionModelJavaLangObjectNull = (actionModel) != (null);
        if (actionModelJavaLangObjectNull) {
            actionModel.setEmail(callbackArg0inputFirst);
        }
    }
}
