/*
 * Base response handler for the HTTP client that turns an OkHttp response body into the type given
 * as the subclass's type argument. Parsing uses Gson with a lenient JsonReader. The target type is
 * read from the runtime class's generic superclass, so only a direct subclass naming a concrete
 * type, such as JsonCallback<AdConfigModel>, gets parsed. Subclasses supply success and error,
 * while the lifecycle hooks here do nothing.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.http.client.callback.Callback;
import app.http.client.model.HttpResponse;
import app.http.client.request.HttpRequest;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> implements Callback<T> {


    public void finish() {
    }

    public void start(HttpRequest request) {

    }

    public void c(HttpResponse<T> response) {
    }


    // Parses the body leniently into the subclass's type argument; an empty body gives null.
    @SuppressWarnings("unchecked")
    public T convert(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        } else {

            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(body.charStream());
            // For RewardAdCallback this is JsonCallback<AdConfigModel>, so the first type argument
            // is AdConfigModel. A class whose superclass is not parameterized yields a plain
            // Class, and the method returns null.
            Type genericSuperclass = JsonCallback.this.getClass().getGenericSuperclass();
            if (!(genericSuperclass instanceof ParameterizedType)) {
                return null;
            }
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            boolean isLenient = jsonReader.isLenient();
            // Lenient mode accepts loosely formed JSON; the previous setting is restored in the
            // finally block.
            jsonReader.setLenient(true);
            boolean hasContent;
            try {
                try {
                    // Peeking at an empty stream throws EOFException, which is turned into a null
                    // result rather than an error.
                    jsonReader.peek();
                    hasContent = true;
                } catch (EOFException e) {
                    hasContent = false;
                }

                if (hasContent) {
                    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                    return (T) adapter.read(jsonReader);
                } else {
                    return null;
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                jsonReader.setLenient(isLenient);
            }

        }
    }
}
