/*
 * Response type whose error_code and msg JSON fields are bound by Gson through SerializedName and
 * read back as strings.
 */
package app.model;

public class ErrorResponse extends BaseResponse {
    public String getErrorCode() {
        return this.errorCode;
    }

    public String getMsg() {
        return this.msg;
    }

    @com.google.gson.annotations.SerializedName("error_code")
    public String errorCode;
    @com.google.gson.annotations.SerializedName("msg")
    public String msg;
}
