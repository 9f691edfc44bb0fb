/*
 * Converts any Throwable raised by a network call into an ApiException that carries a numeric code
 * and a display message, so callers handle a single error type. toApiException tests the
 * throwable's type in a fixed order and returns on the first match. HTTP errors get 1003, the
 * three parse exception types get 1001, connection failures get 1002, and anything unmatched falls
 * through to 1000.
 */
package app.error;

import com.google.gson.JsonParseException;
import com.main.online.data.exception.ApiException;
import com.main.online.data.exception.ServerException;

import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiExceptionMapper {
    public static ApiException toApiException(Throwable t) {
        if (t instanceof HttpException) {
            ApiException apiException = new ApiException(t, 1003);
            apiException.setDisplayMessage("网络错误");
            return apiException;
        }
        // Unlike the other branches, this one takes the code and message from the server's own
        // error rather than from a fixed constant.
        if (t instanceof ServerException) {
            ServerException resultException = (ServerException) t;
            ApiException apiException = new ApiException(resultException, resultException.getCode());
            apiException.setDisplayMessage(resultException.getMsg());
            return apiException;
        }
        if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException) {

            ApiException apiException= new ApiException(t, 1001);
            apiException.setDisplayMessage("解析错误");
            return apiException;
        }
        if (t instanceof ConnectException) {

            ApiException apiException= new ApiException(t, 1002);
            apiException.setDisplayMessage("连接失败");
            return apiException;
        }
        ApiException apiException= new ApiException(t, 1000);
        apiException.setDisplayMessage("未知错误");
        return apiException;
    }
}
