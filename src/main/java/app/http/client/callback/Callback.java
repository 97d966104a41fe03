/*
 * Declares the steps of one request: start before it is sent, convert to build T from a successful
 * response, then success or error, and finish last.
 */
package app.http.client.callback;

import app.http.client.model.HttpResponse;
import app.http.client.request.HttpRequest;
import okhttp3.Response;

// What HttpRequest.execute reports to: convert runs on the network thread, the others on the main looper.
public interface Callback<T> {
    void start(HttpRequest request);

    T convert(Response response) throws Exception;

    void success(HttpResponse<T> response);

    void error(HttpResponse<T> response);

    void finish();
}
