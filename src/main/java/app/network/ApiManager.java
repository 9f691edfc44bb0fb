/*
 * Static entry point for API calls that holds the base URLs and request-signing values and exposes
 * one method per endpoint. Each endpoint method logs an analytics event and builds the Retrofit
 * call from apiService. It then routes the call through the matching RxCache provider, keyed by
 * the parameter map, and maps the result through ResponseMapper. setSiteUrl, useRegisterUrl and
 * usePipedriveUrl change the base URL, then rebuild Retrofit and replace apiService, so later
 * calls go to the new host.
 */
package app.network;

import app.network.cache.CacheProviders;

import com.main.online.App;
import com.main.online.bean.BeanBanner;
import com.main.online.bean.BeanLanguage;
import com.main.online.bean.BeanLogin;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import app.util.AnalyticsUtils;

public class ApiManager {
    public static String apiUrl;
    public static String appType;
    public static String fallbackUrl;
    public static ApiService apiService;
    public static String pipedriveUrl;
    public static String registerUrl;
    public static CacheProviders rxApi;
    public static String signatureKey;
    public static String siteUrl;
    public static String videoUrlFirst;
    public static String videoUrlSecond;

    static {
        siteUrl = "https://www.school.example/q/";
        // The API base is siteUrl plus a versioned path; setSiteUrl repeats this same derivation.
        apiUrl = siteUrl + "api/1/";
        registerUrl = "https://register.signup.example/";
        fallbackUrl = "https://cn.lessons.example/k/";
        pipedriveUrl = "https://api.pipedrive.com/v1/";
        signatureKey = "signature";
        appType = "APP";
        videoUrlFirst = "https://www.school.example/files/videos/1001/Video_IT_01.mp4";
        videoUrlSecond = "https://www.school.example/files/videos/1001/Video_SF_02.mp4";

        // Must run after the URLs above are set, because creating the ApiClient singleton builds
        // Retrofit from apiUrl.
        apiService = ApiClient.getInstance().getApiService();
        rxApi = ApiClient.getInstance().getApi();
    }

    public static void refreshApi() {
        ApiClient.getInstance().rebuildRetrofit();
        // Only apiService is replaced; rxApi keeps the provider obtained during class setup.
        apiService = ApiClient.getInstance().getApiService();
    }

    public static void setSiteUrl(String url) {
        siteUrl = url;
        apiUrl = siteUrl + "api/1/";
        refreshApi();
    }

    public static void useRegisterUrl() {
        // Sends all later requests to the registration host; siteUrl is left untouched, so
        // setSiteUrl(siteUrl) restores the site API base.
        apiUrl = registerUrl;
        refreshApi();
    }

    public static Observable registerBrazil(Map<String, String> map, boolean showError) {
        logRequest("regBrazilStep1");
        // The parameter map also serves as the DynamicKey, so identical maps share a cache entry;
        // EvictProvider(true) evicts that entry and forces a network call.
        return rxApi.getBrazilRegistration(apiService.createPerson(map), new DynamicKey(map), new EvictProvider(showError)).map(new ResponseMapper(BeanBanner.class));
    }

    public static Observable registerChina(Map<String, String> map, boolean showError) {
        logRequest("regCNQQenglish");
        return rxApi.getChinaRegistration(apiService.newMobileAddCustomer(map), new DynamicKey(map), new EvictProvider(showError)).map(new ResponseMapper(BeanBanner.class));
    }

    public static Observable registerByEmail(Map<String, String> map, boolean showError) {
        logRequest("regQQenglish");
        return rxApi.getEmailRegistration(apiService.sendActivationEmail(map), new DynamicKey(map), new EvictProvider(showError)).map(new ResponseMapper(BeanBanner.class));
    }

    public static Observable getBanner(Map<String, String> map, boolean showError) {
        logRequest("getBanner");
        return rxApi.getBanners(apiService.findBannerList(map), new DynamicKey(map), new EvictProvider(showError)).map(new ResponseMapper(BeanBanner.class));
    }

    public static Observable goLogin(Map<String, String> map, boolean showError) {
        logRequest("goLogin");
        return rxApi.getLogin(apiService.oauthByLoginIdAndPasswd(map), new DynamicKey(map), new EvictProvider(showError)).map(new ResponseMapper(BeanLogin.class));
    }

    public static void usePipedriveUrl() {
        apiUrl = pipedriveUrl;
        refreshApi();
    }

    public static Observable getLanguage(Map<String, String> map, boolean showError) {
        logRequest("getLanguage");
        return rxApi.getLanguages(apiService.findLanguageList(map), new DynamicKey(map), new EvictProvider(showError)).map(new ResponseMapper(BeanLanguage.class));
    }

    public static void logRequest(String url) {
        AnalyticsUtils.trackHttpUrl(App.getInstance().getApplicationContext(), url);
    }
}
