/*
 * Response type with a success flag and a PersonData payload, which Gson fills from the success
 * and data JSON keys.
 */
package app.model;

import java.util.Map;

public class PersonResponse extends BaseResponse {
    public boolean isSuccess() {
        return this.success;
    }

    public static class PersonData {
        public Map<String, String> getParams() {
            throw null;
        }
    }

    public PersonData getData() {
        return this.data;
    }

    @com.google.gson.annotations.SerializedName("success")
    public boolean success;
    @com.google.gson.annotations.SerializedName("data")
    public PersonData data;
}
