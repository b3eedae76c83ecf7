/*
 * Stand-in for OkGo 3.0.4's StringCallback (not served on the registry): the callback that
 * com.a.a.PostRequest.b(callback) (execute) reports to. Every method runs on the main thread,
 * in this order: onStart(), then exactly one of onSuccess(body) / onError(code, message),
 * then onFinish().
 */
package com.a.a.c;

public abstract class StringCallback {

    /** Before the request is sent. */
    public void onStart() {
    }

    /** The server answered with an HTTP 2xx status; body is the response text. */
    public abstract void onSuccess(String body);

    /**
     * The request failed: httpCode is the HTTP status of a non-2xx answer, or 0 when no answer
     * came (network error, bad URL); message is a readable description.
     */
    public void onError(int httpCode, String message) {
    }

    /** After onSuccess or onError. */
    public void onFinish() {
    }
}
