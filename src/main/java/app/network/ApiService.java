/*
 * Retrofit interface declaring the HTTP endpoints, each returning an RxJava Observable of the
 * parsed response. Form-encoded POSTs send their map as form fields, and GETs send it as query
 * parameters. createPerson sends its map as the request body, serialized by the Gson converter.
 */
package app.network;

import app.model.ErrorResponse;
import app.model.PersonResponse;
import app.model.ServiceInfoResponse;

import com.main.online.bean.BeanBanner;
import com.main.online.bean.BeanLanguage;
import com.main.online.bean.BeanLogin;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    @FormUrlEncoded
    @POST("app/send_activation_email")
    Observable<ServiceInfoResponse> sendActivationEmail(@FieldMap Map<String, String> map);

    /**
     * GET query parameters also get the signature parameter that HeaderInterceptor appends.
     */
    @GET("app/find_language_list")
    Observable<BeanLanguage> findLanguageList(@QueryMap Map<String, String> map);

    @GET("app/find_banner_list")
    Observable<BeanBanner> findBannerList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Register_Action/new_mobile_add_customer_action")
    Observable<ErrorResponse> newMobileAddCustomer(@FieldMap Map<String, String> params);


    @POST("persons?api_token=YOUR_API_TOKEN")
    Observable<PersonResponse> createPerson(@Body Map<String, String> body);

    @FormUrlEncoded
    @POST("student/oauth_by_login_id_and_passwd")
    Observable<BeanLogin> oauthByLoginIdAndPasswd(@FieldMap Map<String, String> params);

}
