/*
 * Builds and owns the networking stack as a singleton reached through SingletonHolder. The stack
 * has an OkHttp client with a five-second connect timeout and HeaderInterceptor, and a Retrofit
 * instance with Gson and RxJava 2 adapters against ApiManager.apiUrl. It also has an RxCache
 * provider persisted in the app's external cache dir. subscribe maps any stream error to an API
 * exception, runs work on the IO scheduler and delivers results on the Android main thread.
 */
package app.network;

import app.network.cache.CacheProviders;
import app.error.ApiExceptionMapper;
import app.util.GsonFactory;

import com.google.gson.Gson;

import com.main.online.App;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Static and replaced by rebuildRetrofit; services created before a rebuild stay bound to the
     * old instance.
     */
    public static Retrofit retrofit;

    static {
        // ApiManager's static block asks for the instance: it is loaded first, so that the holder
        // is not still building the instance (reading ApiManager's URL) when it is asked for it.
        String firstUrl = ApiManager.apiUrl;
    }
    public final Gson gson = new Gson();
    public final File cacheDir;
    public final CacheProviders api;

    public ApiClient(SyntheticTag tag) {
        this();
    }

    public static ApiClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public void subscribe(Observable observable, ApiErrorSubscriber subscriber) {
        // Errors are mapped before observeOn, so the subscriber's onError receives the mapped
        // exception on the main thread.
        observable.onErrorResumeNext(new ErrorMapper(null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public CacheProviders getApi() {
        return api;
    }

    public ApiService getApiService() {
        return retrofit.create(ApiService.class);
    }

    /**
     * Needed after ApiManager changes apiUrl, because Retrofit fixes its base URL when built; it
     * reuses the existing OkHttp client.
     */
    public void rebuildRetrofit() {
        retrofit = new Retrofit.Builder().client(httpClient).addConverterFactory(GsonConverterFactory.create(createGson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(ApiManager.apiUrl).build();
    }

    public OkHttpClient httpClient = null;

    public ApiClient() {
        this.cacheDir = App.getInstance().getExternalCacheDir();
        this.api = new RxCache.Builder().persistence(this.cacheDir, new GsonSpeaker()).using(CacheProviders.class);

        HeaderInterceptor headerInterceptor = new HeaderInterceptor();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5L, TimeUnit.SECONDS);
        builder.addInterceptor(headerInterceptor);

        httpClient = builder.build();

        retrofit = new Retrofit.Builder().client(httpClient).addConverterFactory(GsonConverterFactory.create(createGson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(ApiManager.apiUrl).build();

    }

    public static Gson createGson() {
        return GsonFactory.createGson();
    }

    /**
     * Replaces any upstream Throwable with an error Observable carrying the ApiExceptionMapper
     * result, so downstream only ever sees mapped exceptions.
     */
    private static class ErrorMapper implements Function<Throwable, Observable> {
        public ErrorMapper() {
        }

        @Override
        public Observable apply(Throwable throwable) throws Exception {
            return Observable.error(ApiExceptionMapper.toApiException(throwable));
        }

        public ErrorMapper(SyntheticTag tag) {
            this();
        }
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once and under
         * its class-initialization lock.
         */
        public static final ApiClient INSTANCE = new ApiClient(null);

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }
}
