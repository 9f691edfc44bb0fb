/*
 * RxJava mapping function that casts each emitted item to BaseResponse, logs its service name at
 * debug level and passes the same object on unchanged. An item that is not a BaseResponse fails
 * the cast with ClassCastException.
 */
package app.network;

import app.model.BaseResponse;
import app.util.LogUtils;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

public class ResponseMapper<T> implements Function {
    public Class beanClass = null;

    public ResponseMapper(Class beanClass) {
        this.beanClass = beanClass;
    }

    public BaseResponse<T> logResponse(BaseResponse<T> t) throws Exception {
        LogUtils.debugWithTag(t.getServiceName() + "", "xx");

        return t;
    }

    @Override
    public Object apply(Object o) throws Exception {
        BaseResponse response = (BaseResponse) o;
        logResponse(response);
        return response;
    }

    public final Gson gson = new Gson();
}
