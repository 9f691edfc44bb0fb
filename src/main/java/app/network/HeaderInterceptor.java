package app.network;

import android.webkit.WebSettings;

import app.presenter.UserSession;
import app.util.AppUtils;
import app.util.LogUtils;

import com.main.online.App;

import java.io.IOException;

import k.C;
import k.I;
import k.M;
import k.N;
import k.y;

import okhttp3.HttpUrl;

/**
 * 功能描述: 请求拦截器, 添加signature参数和请求头
 */

public class HeaderInterceptor implements C {
    @Override
    public N intercept(C.a_2 chain) throws IOException {
        I request = chain.request();
        String requestMethod = request.e();
        M oldBody = request.a();
        HttpUrl.Builder urlBuilder = request.g().i();
        urlBuilder.f(request.g().n());
        urlBuilder.b(request.g().g());
        LogUtils.debug(request.g().toString());

        if (this.postMethod.equals(requestMethod)) {
            if (oldBody instanceof y) { // 重建FormBody并增加signature
                y.a_2 builder = new y.a_2();
                y oldFormBody = (y) oldBody;
                for (int i = 0; i < oldFormBody.a(); i++) {
                    builder.b(oldFormBody.a(i), oldFormBody.b(i));
                }
                oldBody = builder.a(ApiManager.signatureKey, ApiManager.appType).a();
            }
        } else if (this.getMethod.equals(requestMethod)) {
            oldBody = request.a();
            urlBuilder.b(ApiManager.signatureKey, ApiManager.appType);
        }

        I.a_2 request_builder = request.f();
        request_builder.a(request.e(), oldBody); // 修改过的body
        request_builder.a(urlBuilder.a()); // 修改过的url

        request_builder.a("Content-Type");
        request_builder.a("Content-Type", "application/x-www-form-urlencoded");

        String userAgent = WebSettings.getDefaultUserAgent(App.getInstance());
        request_builder.a("User-Agent");
        request_builder.a("User-Agent", userAgent);
        request_builder.a("deviceType", "Android");
        request_builder.a("appVersion", UserSession.getDeviceId());
        request_builder.a("versionCode", AppUtils.getVersionCode(App.getInstance()) + "");

        return chain.proceed(request_builder.a());
    }

    public String postMethod = "POST";
    public String getMethod = "GET";

}
