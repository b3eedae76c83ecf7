package com.taltarex.sanheconsumer.base;

import com.a.a.b_2;
import com.a.a.c.StringCallback;
import com.taltarex.sanheconsumer.config.AppConfig;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求: POSTs the params as a form, with the login token (field token) once the user is logged in.
 */
public class OkGoUtil {

    /**
     * A path starting with "/" is joined to AppConfig.BASE_URL; a full http(s):// address is sent as it is.
     */
    public static void post(String url, Map<String, ?> params, StringCallback callback) {
        postNoJoint(url.startsWith("/") ? AppConfig.BASE_URL + url : url, params, callback);
    }

    /**
     * Sends to url as it is.
     */
    public static void postNoJoint(String url, Map<String, ?> params, StringCallback callback) {
        LinkedHashMap<String, String> form = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        String token = UserCache.getToken();
        if (token.length() > 0) {
            form.put("token", token);
        }
        b_2.b(url).a(form).b(callback);
    }
}
