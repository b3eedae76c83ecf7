/*
 * Stand-in for OkGo 3.0.4's PostRequest (not served on the registry), with the obfuscated member
 * names the app uses: a(name, value) = headers, a(map) = params, b(callback) = execute.
 * The params go out as a form body on the client handed to com.a.a.b_2; the callback runs on the
 * main thread (see com.a.a.c.StringCallback).
 */
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import com.a.a.c.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PostRequest {

    private final String url;
    private final com.a.a.j.a_2 headers = new com.a.a.j.a_2();
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    PostRequest(String url) {
        this.url = url;
    }

    /** Sets a header for this request only; it wins over a common header of the same name. */
    public PostRequest a(String name, String value) {
        headers.a(name, value);
        return this;
    }

    /** Adds form fields, in the map's order; entries with a null key or value are left out. */
    public PostRequest a(Map<String, String> fields) {
        if (fields != null) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
        return this;
    }

    /** Sends the request; callback gets onStart, then onSuccess or onError, then onFinish. */
    public void b(final StringCallback callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Request request;
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            Request.Builder builder = new Request.Builder().url(url).post(form.build());
            b_2.a().commonHeaders().applyTo(builder);
            headers.applyTo(builder);
            request = builder.build();
        } catch (IllegalArgumentException e) {
            deliver(callback, false, 0, "Bad URL: " + url);
            return;
        }
        b_2.a().client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, 0, "Network error: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliver(callback, false, 0, "Network error: " + e.getMessage());
                    return;
                }
                if (response.isSuccessful()) {
                    deliver(callback, true, response.code(), body);
                } else {
                    deliver(callback, false, response.code(),
                            "HTTP " + response.code() + " " + response.message());
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final boolean ok, final int code,
                                final String text) {
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ok) {
                        callback.onSuccess(text);
                    } else {
                        callback.onError(code, text);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    private static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
