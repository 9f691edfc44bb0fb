/*
 * Declares RxCache providers for languages, registration results, login and banners, each wrapping
 * a loader Observable so RxCache can serve or store its result. Callers pass three things: the
 * network Observable, a DynamicKey that keeps entries for different keys apart, and an
 * EvictProvider that can force the stored entry to be dropped before loading.
 */
package app.network.cache;

import app.model.ErrorResponse;
import app.model.PersonResponse;
import app.model.ServiceInfoResponse;

import com.main.online.bean.BeanBanner;
import com.main.online.bean.BeanLanguage;
import com.main.online.bean.BeanLogin;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EncryptKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

@EncryptKey("123")
public interface CacheProviders {

    /**
     * All six entries carry the same zero-duration LifeCache setting; keep new entries consistent with
     * them.
     */
    @LifeCache(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<BeanLanguage> getLanguages(Observable<BeanLanguage> observable, DynamicKey key, EvictProvider evictProvider);

    /**
     * As with every provider here, the Observable argument is only the source; callers subscribe
     * to the Observable that the method returns.
     */
    @LifeCache(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<ServiceInfoResponse> getEmailRegistration(Observable<ServiceInfoResponse> observable, DynamicKey key, EvictProvider evictProvider);

    @LifeCache(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<ErrorResponse> getChinaRegistration(Observable<ErrorResponse> observable, DynamicKey key, EvictProvider evictProvider);

    @LifeCache(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<PersonResponse> getBrazilRegistration(Observable<PersonResponse> observable, DynamicKey key, EvictProvider evictProvider);

    @LifeCache(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<BeanLogin> getLogin(Observable<BeanLogin> observable, DynamicKey key, EvictProvider evictProvider);

    @LifeCache(duration=0, timeUnit= TimeUnit.MINUTES)
    Observable<BeanBanner> getBanners(Observable<BeanBanner> observable, DynamicKey key, EvictProvider evictProvider);
}
