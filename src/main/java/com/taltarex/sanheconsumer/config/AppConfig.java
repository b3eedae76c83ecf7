package com.taltarex.sanheconsumer.config;

import android.os.Environment;

import java.io.File;

import okhttp3.HttpUrl;

/**
 * 应用配置: server address, download and cache folders.
 */
public class AppConfig {
    //接口地址, joined by OkGoUtil.post to paths that start with "/"
    public static final String BASE_URL = "http://api.shop.example";

    //开屏图片缓存目录, ends with a separator
    public static String cacheDir = Environment.getExternalStorageDirectory().getPath() + "/sanheconsumer/cache" + File.separator;

    //开屏图片地址; empty: no download
    public static String startPageUrl = "";

    //安装包下载目录
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + "/sanheconsumer/download" + File.separator;

    /**
     * The system property api.server (e.g. http://127.0.0.1:8081): when set, every request goes to that
     * scheme, host and port (App's OkHttp client); null when unset.
     */
    public static String getApiServer() {
        String server = System.getProperty("api.server");
        return server == null || server.trim().isEmpty() ? null : server.trim();
    }

    /**
     * url with the scheme, host and port of api.server when that is set (path and query unchanged), else url.
     */
    public static HttpUrl toApiServer(HttpUrl url) {
        HttpUrl server = getApiServer() == null ? null : HttpUrl.parse(getApiServer());
        return server == null ? url : url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
