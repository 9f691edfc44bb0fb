package app.network.cache;

import app.model.ErrorResponse;
import app.model.PersonResponse;
import app.model.ServiceInfoResponse;

import com.main.online.bean.BeanBanner;
import com.main.online.bean.BeanLanguage;
import com.main.online.bean.BeanLogin;

import io.reactivex.Observable;
import e.b.b_2;
import e.b.e_2;
import e.b.f_2;
import e.b.h_2;

import java.util.concurrent.TimeUnit;

/**
 * Every method takes the source observable plus a key and an evict provider, and returns an
 * observable of the same element type it was given.
 */
@e_2("123")
public interface CacheProviders {

    /**
     * All six entries carry the same zero-duration h_2 setting; keep new entries consistent with
     * them.
     */
    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<BeanLanguage> getLanguages(Observable<BeanLanguage> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<ServiceInfoResponse> getConfig(Observable<ServiceInfoResponse> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<ErrorResponse> getPolicy(Observable<ErrorResponse> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<PersonResponse> getProfile(Observable<PersonResponse> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<BeanLogin> getLogin(Observable<BeanLogin> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<BeanBanner> getBanners(Observable<BeanBanner> observable, b_2 key, f_2 evictProvider);
}
