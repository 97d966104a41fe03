/*
 * Builds the single OkHttpClient the app shares; the Holder class creates it on first use, and its
 * interceptor can steer every request to another server.
 */
package app.http.client;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpManager {
    // System property "http.redirect.base" (e.g. http://localhost:8080): when set, every request goes to that server with its own path and query.
    public static final String REDIRECT_BASE = "http.redirect.base";

    private final OkHttpClient client;

    private HttpManager() {
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The property is read per request, so changes apply without a new client; when parse
            // gives null the request goes out unchanged.
            HttpUrl base = HttpUrl.parse(System.getProperty(REDIRECT_BASE, ""));
            if (base != null) {
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }).build();
    }

    public OkHttpClient client() {
        return client;
    }

    public static final class Holder {
        public static final HttpManager INSTANCE = new HttpManager();
    }
}
