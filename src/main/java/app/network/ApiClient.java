package app.network;

import app.network.cache.CacheProviders;
import app.error.ApiExceptionMapper;
import app.util.GsonFactory;

import c.j.b.k_2;

import com.main.online.App;

import e.a.d.o_2;
import e.a.l_2;
import e.b.a.u;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.G;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Retrofit retrofit;
    public final k_2 gson = new k_2();
    public final File cacheDir;
    public final CacheProviders api;

    public ApiClient(SyntheticTag tag) {
        this();
    }

    public static ApiClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public void subscribe2(l_2 flowable, ApiErrorSubscriber subscriber) {
        flowable.onErrorResumeNext(new ErrorMapper(null)).subscribeOn(e.a.i.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(subscriber);
    }

    public CacheProviders getApi() {
        return api;
    }

    public ApiService getApiService() {
        return retrofit.create(ApiService.class);
    }

    public void rebuildRetrofit() {
        retrofit = new Retrofit.Builder().client(httpClient).addConverterFactory(GsonConverterFactory.create(createGson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(ApiManager.apiUrl).build();
    }

    public G httpClient = null;

    public ApiClient() {
        this.cacheDir = App.getInstance().getExternalCacheDir();
        this.api = new u.a_2().a(this.cacheDir, new e.c.a.a_2()).a(CacheProviders.class);

        HeaderInterceptor header_interceptor = new HeaderInterceptor();

        G.a_2 builder = new G.a_2();
        builder.a(5L, TimeUnit.SECONDS);
        builder.a(header_interceptor);

        httpClient = builder.a();

        retrofit = new Retrofit.Builder().client(httpClient).addConverterFactory(GsonConverterFactory.create(createGson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(ApiManager.apiUrl).build();

    }

    public static k_2 createGson() {
        return GsonFactory.createGson();
    }

    private static class ErrorMapper implements o_2<Throwable, l_2> {
        public ErrorMapper() {
        }

        @Override
        public l_2 apply(Throwable throwable) throws Exception {
            return l_2.error(ApiExceptionMapper.toApiException(throwable));
        }

        public ErrorMapper(SyntheticTag tag) {
            this();
        }
    }

    public static class SingletonHolder {
        public static final ApiClient INSTANCE = new ApiClient(null);

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }
}
