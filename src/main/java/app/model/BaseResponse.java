/*
 * Base type for API responses; getServiceName gives null unless a subclass overrides it.
 */
package app.model;

public class BaseResponse<T> implements ResponseMarker {
    public String getServiceName() {
        return null;
    }
}
