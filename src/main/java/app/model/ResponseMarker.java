/*
 * Empty generic marker interface that BaseResponse implements, so every response type shares it.
 */
package app.model;

public interface ResponseMarker<T> {
}
