/*
 * Streams a response body to a file, reporting whole-percent progress and then one result through
 * the Callback. OkHttp runs the call on its own thread, and every callback is posted to
 * mainHandler. As a result, onProgress, onSuccess and onError reach the caller on the main thread
 * in the order they were posted.
 */
package com.taltarex.sanheconsumer.utils;

import android.os.Handler;
import android.os.Looper;

import com.taltarex.sanheconsumer.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载 to dir/fileName with OkHttp (to api.server when that is set); the callbacks run on the main thread.
 */
public class DownloadUtil {
    /**
     * Shared by every instance; its interceptor rewrites each request's address through
     * AppConfig.toApiServer before the call goes out.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(AppConfig.toApiServer(chain.request().url())).build()))
            .build();

    public interface Callback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onError(Throwable e);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param tag the request's tag
     */
    public void download(String tag, final String dir, final String fileName, String url, final Callback callback) {
        final Request request;
        try {
            // A malformed url makes the builder throw IllegalArgumentException, which is reported
            // through onError like a network failure.
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (IllegalArgumentException e) {
            error(callback, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException, so it reaches
                    // onError through the same catch as write failures.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File folder = new File(dir);
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    final File file = new File(folder, fileName);
                    // This is -1 when the server sends no length, and in that case every progress
                    // value below is 0.
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    // FileOutputStream replaces any existing file of that name; both streams are
                    // closed before onSuccess is posted.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // For example, 8192 bytes of a 204800-byte body give 4; multiplying
                            // before dividing keeps whole percents.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the percentage changes, giving one update per new
                            // percentage rather than one per buffer.
                            if (progress != shown) {
                                shown = progress;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(progress);
                                    }
                                });
                            }
                        }
                    }
                    // Sent only after the whole body was written without an IOException.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    error(callback, e);
                }
            }
        });
    }

    private void error(final Callback callback, final Throwable e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }
}
