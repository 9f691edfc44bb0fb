/*
 * Base for presenters that receive network results. Every callback is an empty default, so
 * subclasses override only what they need, and RequestObserver calls both the plain and the tagged
 * form.
 */
package app.presenter;

import android.content.Context;

import app.model.BaseResponse;
import app.util.ContextHelper;

import com.main.online.data.exception.ApiException;

public abstract class BasePresenter {
    /**
     * Stays null with the no-argument constructor, and clearContext then does nothing.
     */
    public Context context=null;
    public void onData(BaseResponse data) {
    }

    public void onDataWithTag(BaseResponse data, String tag) {
    }

    public void onError(ApiException error) {
    }

    public BasePresenter() {
    }
    public BasePresenter(Context context) {
        this.context=context;
    }

    public void clearContext(){
        if(context==null)return;
        ContextHelper.clearAll(context);
    }

    public void onErrorWithTag(ApiException error, String tag) {
    }
}
