/*
 * Copies the second input's text into the password of the owner's current EmailLoginForm each time
 * the watcher added by ActionBinding reports a change. The model is fetched from the owner on
 * every call, so edits follow a replaced model. While no model is set, the edit is dropped.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.EmailLoginForm;

public class ActionSecondFieldListener implements InverseBindingListener {
    public final ActionBinding owner;
    public ActionSecondFieldListener(ActionBinding owner) {
            this.owner = owner;
    }
    @Override
    public void onChange() {
        java.lang.String callbackArg0inputSecond = TextViewBindingAdapter.getTextString(owner.inputSecond);
        // localize variables for thread safety
        // actionModel
        EmailLoginForm actionModel = owner.actionModel;
        // actionModel != null
        boolean actionModelJavaLangObjectNull = false;

        actionModelJavaLangObjectNull = (actionModel) != (null);
        if (actionModelJavaLangObjectNull) {
            actionModel.setPassword(callbackArg0inputSecond);
        }
    }
}
