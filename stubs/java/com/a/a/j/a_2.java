/*
 * Stand-in for OkGo 3.0.4's HttpHeaders (com.lzy.okgo.model.HttpHeaders, not served on the
 * registry), under the obfuscated name com.a.a.j.a_2: an ordered set of header names and values.
 */
package com.a.a.j;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class a_2 {

    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /** Sets a header (put); a later value for the same name replaces the earlier one. */
    public synchronized void a(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    /** Copies every header of other into this set (putAll). */
    public synchronized void a(a_2 other) {
        for (Map.Entry<String, String> e : other.copy().entrySet()) {
            a(e.getKey(), e.getValue());
        }
    }

    /** Sets these headers on an OkHttp request. */
    public void applyTo(Request.Builder builder) {
        for (Map.Entry<String, String> e : copy().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
    }

    private synchronized LinkedHashMap<String, String> copy() {
        return new LinkedHashMap<>(headers);
    }
}
