/*
 * Stand-in for OkGo 3.0.4's HttpLoggingInterceptor (not served on the registry), under the
 * obfuscated name com.a.a.i.a_2: an OkHttp interceptor that logs each request and answer to
 * java.util.logging under the given tag. a(a_3) = setPrintLevel, a(Level) = setColorLevel.
 */
package com.a.a.i;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class a_2 implements Interceptor {

    /** How much is logged (Level): nothing, the first lines, plus headers, plus bodies. */
    public enum a_3 { NONE, BASIC, HEADERS, BODY }

    private static final long MAX_BODY = 64 * 1024;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Logger logger;
    private volatile a_3 printLevel = a_3.NONE;
    private volatile Level logLevel = Level.INFO;

    public a_2(String tag) {
        logger = Logger.getLogger(tag);
    }

    /** What to log. */
    public void a(a_3 level) {
        printLevel = level == null ? a_3.NONE : level;
    }

    /** The java.util.logging level the lines are logged at. */
    public void a(Level level) {
        logLevel = level == null ? Level.INFO : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        a_3 level = printLevel;
        if (level == a_3.NONE) {
            return chain.proceed(request);
        }
        boolean headers = level == a_3.HEADERS || level == a_3.BODY;
        boolean bodies = level == a_3.BODY;

        log("--> " + request.method() + " " + request.url());
        if (headers) {
            logHeaders(request.headers());
        }
        RequestBody body = request.body();
        if (bodies && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            log(buffer.readString(UTF8));
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000L;
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + ms + "ms)");
        if (headers) {
            logHeaders(response.headers());
        }
        if (bodies && response.body() != null) {
            log(response.peekBody(MAX_BODY).string());
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private void log(String message) {
        logger.log(logLevel, message);
    }
}
