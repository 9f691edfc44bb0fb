/*
 * Response type that Gson fills from the is_success, error and service_name keys. is_success is
 * kept as an int, and getServiceName overrides the base to return the parsed service name.
 */
package app.model;

public class ServiceInfoResponse extends BaseResponse {
    @Override
    public String getServiceName() {
        return this.serviceName;
    }

    public String getError() {
        return this.error;
    }

    public int getIsSuccess() {
        return this.isSuccess;
    }

    @com.google.gson.annotations.SerializedName("is_success")
    public int isSuccess;
    @com.google.gson.annotations.SerializedName("error")
    public String error;
    @com.google.gson.annotations.SerializedName("service_name")
    public String serviceName;
}
