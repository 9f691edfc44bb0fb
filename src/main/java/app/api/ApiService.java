package app.api;

import app.model.ErrorResponse;
import app.model.PersonResponse;
import app.model.ServiceInfoResponse;

import com.main.online.bean.BeanBanner;
import com.main.online.bean.BeanLanguage;
import com.main.online.bean.BeanLogin;

import e.a.l_2;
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
public interface ApiService {

    /**
     * All six entries carry the same zero-duration h_2 setting; keep new entries consistent with
     * them.
     */
    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    l_2<BeanLanguage> getLanguages(l_2<BeanLanguage> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    l_2<ServiceInfoResponse> getConfig(l_2<ServiceInfoResponse> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    l_2<ErrorResponse> getPolicy(l_2<ErrorResponse> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    l_2<PersonResponse> getProfile(l_2<PersonResponse> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    l_2<BeanLogin> getLogin(l_2<BeanLogin> observable, b_2 key, f_2 evictProvider);

    @h_2(duration=0, timeUnit= TimeUnit.MINUTES)
    l_2<BeanBanner> getBanners(l_2<BeanBanner> observable, b_2 key, f_2 evictProvider);
}
