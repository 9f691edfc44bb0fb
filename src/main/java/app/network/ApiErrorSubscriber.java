/*
 * RxJava observer base that sends every error to onApiError. An ApiException passes through
 * unchanged, and any other Throwable is wrapped in a new ApiException with code 123.
 */
package app.network;

import com.main.online.data.exception.ApiException;

public abstract class ApiErrorSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {
    @Override
    public void onError(Throwable t) {
        if (t instanceof ApiException) {
            onApiError((ApiException) t);
        } else {
            onApiError(new ApiException(t, 123));
        }
    }

    public abstract void onApiError(ApiException apiException);
}
