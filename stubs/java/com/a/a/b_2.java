/*
 * Stand-in for OkGo 3.0.4 (com.lzy.okgo.OkGo, not served on the registry), under the obfuscated
 * name the app uses: com.a.a.b_2. Requests run on the OkHttp client that App hands in.
 *
 * The call the project's own classes (OkGoUtil, DialogCallBack, CommonCallBack) should use:
 *
 *   com.a.a.b_2.b(url)                      // a POST request to url (com.a.a.PostRequest)
 *       .a("Accept-Encoding", "identity")   // optional: a header for this request only
 *       .a(params)                          // Map<String, String>: sent as a form body
 *       .b(callback);                       // send it; callback is a com.a.a.c.StringCallback
 *
 * StringCallback runs on the main thread: onStart(), then onSuccess(String body) for an HTTP 2xx
 * answer or onError(int httpCode, String message) otherwise (httpCode 0 when no answer came),
 * then onFinish().
 */
package com.a.a;

import android.app.Application;

import okhttp3.OkHttpClient;

public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private Application application;
    private OkHttpClient client;
    private final com.a.a.j.a_2 commonHeaders = new com.a.a.j.a_2();

    private b_2() {
    }

    /** The single instance (getInstance). */
    public static b_2 a() {
        return INSTANCE;
    }

    /** Remembers the application (init). */
    public b_2 a(Application application) {
        this.application = application;
        return this;
    }

    /** The client every request is sent with (setOkHttpClient). */
    public b_2 a(OkHttpClient client) {
        this.client = client;
        return this;
    }

    /** Headers sent with every request (addCommonHeaders). */
    public b_2 a(com.a.a.j.a_2 headers) {
        commonHeaders.a(headers);
        return this;
    }

    /** A POST request to url (post). */
    public static PostRequest b(String url) {
        return new PostRequest(url);
    }

    /** The client set by App, or a default one when none was set. */
    synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    com.a.a.j.a_2 commonHeaders() {
        return commonHeaders;
    }
}
