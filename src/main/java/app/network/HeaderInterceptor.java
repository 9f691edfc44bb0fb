/*
 * OkHttp interceptor that adds a signature parameter and fixed headers to each request. A POST
 * with a form body is rebuilt with the signature field appended, and a GET gets the signature as a
 * query parameter. Other methods and POST bodies that are not forms keep their body as is. It then
 * forces a form-urlencoded Content-Type and sets the User-Agent, deviceType, appVersion and
 * versionCode headers before proceeding.
 */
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

        // Method names are compared case-sensitively against the postMethod and getMethod fields.
        if (this.postMethod.equals(requestMethod)) {
            if (oldBody instanceof FormBody) { // 重建FormBody并增加signature
                FormBody.Builder builder = new FormBody.Builder();
                FormBody oldFormBody = (FormBody) oldBody;
                for (int i = 0; i < oldFormBody.size(); i++) {
                    // addEncoded copies the already-encoded names and values, so they are not
                    // encoded a second time.
                    builder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                }
                oldBody = builder.add(ApiManager.signatureKey, ApiManager.appType).build();
            }
        } else if (this.getMethod.equals(requestMethod)) {
            oldBody = request.body();
            urlBuilder.addQueryParameter(ApiManager.signatureKey, ApiManager.appType);
        }

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.method(request.method(), oldBody); // 修改过的body
        requestBuilder.url(urlBuilder.build()); // 修改过的url

        // Removing first leaves a single Content-Type value, since addHeader appends rather than
        // replaces.
        requestBuilder.removeHeader("Content-Type");
        requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");

        String userAgent = WebSettings.getDefaultUserAgent(App.getInstance());
        requestBuilder.removeHeader("User-Agent");
        requestBuilder.addHeader("User-Agent", userAgent);
        requestBuilder.addHeader("deviceType", "Android");
        requestBuilder.addHeader("appVersion", UserSession.getVersionName());
        requestBuilder.addHeader("versionCode", AppUtils.getVersionCode(App.getInstance()) + "");

        return chain.proceed(requestBuilder.build());
    }

    public String postMethod = "POST";
    public String getMethod = "GET";

}
