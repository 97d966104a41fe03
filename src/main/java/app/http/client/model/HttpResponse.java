/*
 * Carries the converted body from HttpRequest to a callback's success or error.
 */
package app.http.client.model;

public final class HttpResponse<T> {
    // The converted body; null when the request failed.
    public final T body;

    public HttpResponse(T body) {
        this.body = body;
    }
}
