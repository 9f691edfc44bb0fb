/*
 * Response type with a service name, an integer code and a PageData payload; it overrides the base
 * getServiceName to return its own field.
 */
package app.model;

public class DataResponse extends BaseResponse {

    public static class PageData {
        public int getCount() {
            throw null;
        }

        public String getMessage() {
            throw null;
        }
    }

    @Override
    public String getServiceName() {
        return this.serviceName;
    }

    public PageData getData() {
        return this.data;
    }

    public int getCode() {
        return this.code;
    }

    public String serviceName;
    public PageData data;
    public int code;
}
