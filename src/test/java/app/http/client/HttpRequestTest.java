/*
 * Exercises HttpRequest end to end against a JDK HttpServer on a loopback port the system picks.
 * Requests name a host that is never contacted; REDIRECT_BASE sends them to the local server,
 * which answers by path. Each callback step is logged with the thread it ran on. await idles the
 * Robolectric main looper, where HttpRequest posts its results.
 */
package app.http.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.client.model.HttpResponse;
import app.http.client.request.HttpRequest;
import app.util.JsonCallback;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    HttpServer server;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            // /fail gives 500 with {} and /echo gives a JSON object holding the path and raw query
            // it received. /bad gives 200 with the cut-off JSON [1, 2, and any other path gives
            // 200 with {}.
            int status = path.equals("/fail") ? 500 : 200;
            byte[] body = (path.equals("/echo") ? "{\"path\":\"" + path + "\",\"query\":\"" + query + "\"}"
                    : path.equals("/bad") ? "[1, 2" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(HttpManager.REDIRECT_BASE, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    class Recorder<T> extends JsonCallback<T> {
        T body;

        void record(String event) {
            // The suffix tells whether the step ran on the main looper's thread, which the
            // assertions require of all three steps.
            events.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        }

        @Override
        public void start(HttpRequest request) {
            record("start");
        }

        @Override
        public void success(HttpResponse<T> response) {
            body = response.body;
            record("success");
        }

        @Override
        public void error(HttpResponse<T> response) {
            body = response.body;
            record("error");
        }

        @Override
        public void finish() {
            record("finish");
        }
    }

    /**
     * Up to 250 rounds of 20 ms; each idle runs whatever HttpRequest has posted to the main looper
     * so far.
     */
    void await(int count) throws InterruptedException {
        for (int i = 0; i < 250 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theQueryIsSentToTheRedirectedServerAndTheBodyIsParsedIntoTheCallbacksType() throws Exception {
        HttpRequest request = new HttpRequest("http://203.0.113.10/echo");
        request.params.put("packageName", "com.lorsalin.perpetualcalendar");
        request.params.put("versionCode", 7);
        // The empty braces make an anonymous subclass, so Map<String, String> survives in its
        // generic superclass, where reflection can read it.
        Recorder<Map<String, String>> callback = new Recorder<Map<String, String>>() {
        };
        request.execute(callback);
        await(3);
        assertEquals("[start@main, success@main, finish@main]", events.toString());
        assertEquals("/echo", callback.body.get("path"));
        // The query keeps the put order, and versionCode 7 is sent as the text 7.
        assertEquals("packageName=com.lorsalin.perpetualcalendar&versionCode=7", callback.body.get("query"));
    }

    @Test
    public void aServerErrorAndABodyThatDoesNotParseReachErrorOnTheMainLooperThenFinish() throws Exception {
        for (String path : new String[]{"/fail", "/bad"}) {
            // The log is cleared each round, so both paths are checked against the same three
            // events.
            events.clear();
            Recorder<Map<String, String>> callback = new Recorder<Map<String, String>>() {
            };
            new HttpRequest("http://203.0.113.10" + path).execute(callback);
            await(3);
            assertEquals(path, "[start@main, error@main, finish@main]", events.toString());
            // The /fail path never reaches convert and /bad throws inside it, yet both leave the
            // body null.
            assertNull(callback.body);
        }
    }
}
