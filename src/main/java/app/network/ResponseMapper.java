package app.network;

import app.model.BaseResponse;
import app.util.LogUtils;

import c.j.b.k_2;

import e.a.d.o_2;

public class ResponseMapper<T> implements o_2 {
    public Class beanClass = null;

    public ResponseMapper(Class beanClass2) {
        this.beanClass = beanClass2;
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

    public final k_2 gson = new k_2();
}
