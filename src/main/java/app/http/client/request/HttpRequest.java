/*
 * Builds a GET URL from url and params, sends it on the shared client without blocking and reports
 * to a Callback. The network callbacks choose success or error and convert the body off the main
 * thread. deliver then posts success or error, always followed by finish, to the main looper.
 */
package app.http.client.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.http.client.HttpManager;
import app.http.client.callback.Callback;
import app.http.client.model.HttpResponse;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    public final String url;
    /**
     * Insertion order is kept, so query parameters go out in the order they were put.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();

    public HttpRequest(String url) {
        this.url = url;
    }

    // An async GET with the query parameters. A call cancelled on the shared client reports nothing.
    public <T> void execute(Callback<T> callback) {
        // HttpUrl.get throws on a url it cannot parse, before start runs, so the callback then
        // hears nothing.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        Handler main = new Handler(Looper.getMainLooper());
        // start runs synchronously on the thread calling execute, before the call is queued.
        callback.start(this);
        HttpManager.Holder.INSTANCE.client().newCall(new Request.Builder().url(builder.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, false, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T body = null;
                boolean ok = false;
                try {
                    // Only a 2xx status is converted: a 500 skips convert and is reported as an
                    // error with a null body.
                    if (response.isSuccessful()) {
                        body = callback.convert(response);
                        ok = true;
                    }
                } catch (Throwable e) {
                    // A body that does not convert is reported as an error.
                } finally {
                    response.close();
                }
                deliver(call, ok, body);
            }

            private void deliver(Call call, boolean ok, T body) {
                // The cancel check runs on the network thread, so a call cancelled after the post
                // still reaches the callback.
                if (call.isCanceled()) {
                    return;
                }
                HttpResponse<T> result = new HttpResponse<>(body);
                main.post(() -> {
                    if (ok) {
                        callback.success(result);
                    } else {
                        callback.error(result);
                    }
                    callback.finish();
                });
            }
        });
    }
}
