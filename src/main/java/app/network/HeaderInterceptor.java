package app.network;

import android.webkit.WebSettings;

import app.presenter.UserSession;
import app.util.AppUtils;
import app.util.LogUtils;

import com.main.online.App;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 功能描述: 请求拦截器, 添加signature参数和请求头
 */

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String requestMethod = request.method();
        RequestBody oldBody = request.body();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        urlBuilder.scheme(request.url().scheme());
        urlBuilder.host(request.url().host());
        LogUtils.debug(request.url().toString());

        if (this.postMethod.equals(requestMethod)) {
            if (oldBody instanceof FormBody) { // 重建FormBody并增加signature
                FormBody.Builder builder = new FormBody.Builder();
                FormBody oldFormBody = (FormBody) oldBody;
                for (int i = 0; i < oldFormBody.size(); i++) {
                    builder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                }
                oldBody = builder.add(ApiManager.signatureKey, ApiManager.appType).build();
            }
        } else if (this.getMethod.equals(requestMethod)) {
            oldBody = request.body();
            urlBuilder.addQueryParameter(ApiManager.signatureKey, ApiManager.appType);
        }

        Request.Builder request_builder = request.newBuilder();
        request_builder.method(request.method(), oldBody); // 修改过的body
        request_builder.url(urlBuilder.build()); // 修改过的url

        request_builder.removeHeader("Content-Type");
        request_builder.addHeader("Content-Type", "application/x-www-form-urlencoded");

        String userAgent = WebSettings.getDefaultUserAgent(App.getInstance());
        request_builder.removeHeader("User-Agent");
        request_builder.addHeader("User-Agent", userAgent);
        request_builder.addHeader("deviceType", "Android");
        request_builder.addHeader("appVersion", UserSession.getVersionName());
        request_builder.addHeader("versionCode", AppUtils.getVersionCode(App.getInstance()) + "");

        return chain.proceed(request_builder.build());
    }

    public String postMethod = "POST";
    public String getMethod = "GET";

}
