/*
 * Response type holding only a success flag read from the success JSON key.
 */
package app.model;

public class SuccessResponse extends BaseResponse {
    public boolean isSuccess() {
        return this.success;
    }

    @com.google.gson.annotations.SerializedName("success")
    public boolean success;
}
