/*
 * Forwards each network result or API error to a presenter, calling the untagged callback first
 * and then the tagged one with the tag the observer was built with.
 */
package app.presenter;

import app.model.BaseResponse;
import app.network.ApiErrorSubscriber;
import app.util.LogUtils;

import com.main.online.data.exception.ApiException;

public final class RequestObserver extends ApiErrorSubscriber<BaseResponse> {
    public final BasePresenter presenter;
    public final String tag;

    public RequestObserver(BasePresenter presenter, String tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public void onNext(BaseResponse data) {
        // onData always runs before onDataWithTag, so a presenter that overrides both sees each
        // result twice, untagged first.
        presenter.onData(data);
        presenter.onDataWithTag(data, tag);
    }

    @Override
    public void onApiError(ApiException error) {
        presenter.onError(error);
        presenter.onErrorWithTag(error, tag);
        // The error code and text go to the debug log only after both presenter callbacks have
        // run.
        LogUtils.debug(  ""+error.getCode());
        LogUtils.debug(""+error.toString());
    }

    @Override
    public void onComplete() {
        LogUtils.debugWithTag("访问网络","完成");
    }

}
