/*
 * Wraps an Observable in a RequestObserver bound to a presenter and a tag, then hands it to
 * ApiClient to subscribe. The observer is returned so the caller can dispose it later.
 */
package app.presenter;

import app.network.ApiClient;
import app.network.ApiErrorSubscriber;
import io.reactivex.Observable;

/**
 * 通用Presenter请求服务
 */
public class RequestHelper {

    public static ApiErrorSubscriber subscribe(BasePresenter presenter, Observable observable) {
        // Uses the empty tag, which LoginPresenter.onErrorWithTag sends to its login retry branch.
        return subscribe(presenter, observable, "");
    }

    public static ApiErrorSubscriber subscribe(BasePresenter presenter, Observable observable, String tag) {
        ApiErrorSubscriber requestObserver = new RequestObserver(presenter, tag);
        ApiClient.getInstance().subscribe(observable, requestObserver);
        return requestObserver;
    }

}
