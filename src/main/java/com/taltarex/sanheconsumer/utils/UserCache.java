/*
 * Stores string values under fixed keys in one private SharedPreferences file. The file is fetched
 * through App.getAppContext() on every call, so the application context must already be available.
 * Each public getter and setter pair goes through get and set for its own key. clearData empties
 * the file but writes the two consent keys back, so they outlive a logout.
 */
package com.taltarex.sanheconsumer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltarex.sanheconsumer.app.App;

/**
 * 用户缓存: the user's and the app's small values, kept in SharedPreferences so they survive restarts.
 * Every getter returns "" for a value never set.
 */
public class UserCache {
    /**
     * Name of the SharedPreferences file. Changing it would lose every value already stored.
     */
    private static final String NAME = "UserCache";

    /**
     * Looked up on each call rather than cached. The platform keeps one instance per file name, so
     * repeated lookups share the same data.
     */
    private static SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return sp().getString(key, "");
    }

    private static void set(String key, String value) {
        // Null is written as "", so a value cleared with null reads the same as one never set.
        // apply() updates memory at once and writes to disk later, so a following get already sees
        // the new value.
        sp().edit().putString(key, value == null ? "" : value).apply();
    }

    /**
     * 清除用户数据 on logout: everything but the consents (Protocol, IsApplyPermission), which belong to the device.
     */
    public static void clearData() {
        // Both consents are read before the editor is created, because the clear below would
        // otherwise lose them.
        String protocol = getProtocol();
        String isApplyPermission = getIsApplyPermission();
        // Within one editor, clear() takes effect before the puts regardless of call order, so the
        // two consents survive while every other key is removed. A consent that was never set
        // comes back as "".
        sp().edit().clear().putString("Protocol", protocol).putString("IsApplyPermission", isApplyPermission).apply();
    }

    //登录token
    public static String getToken() { return get("Token"); }
    public static void setToken(String value) { set("Token", value); }

    //昵称
    public static String getUserNick() { return get("UserNick"); }
    public static void setUserNick(String value) { set("UserNick", value); }

    //是否同意协议
    public static String getProtocol() { return get("Protocol"); }
    public static void setProtocol(String value) { set("Protocol", value); }

    //是否已说明过权限
    public static String getIsApplyPermission() { return get("IsApplyPermission"); }
    public static void setIsApplyPermission(String value) { set("IsApplyPermission", value); }

    //客服电话
    public static String getSanheContact() { return get("SanheContact"); }
    public static void setSanheContact(String value) { set("SanheContact", value); }

    //用户协议地址
    public static String getUserDealAds() { return get("UserDealAds"); }
    public static void setUserDealAds(String value) { set("UserDealAds", value); }

    //隐私政策地址
    public static String getPrivacyAds() { return get("PrivacyAds"); }
    public static void setPrivacyAds(String value) { set("PrivacyAds", value); }

    //分站客服电话 (stored only; the contact dialog dials SanheContact)
    public static void setSubstService(String value) { set("SubstService", value); }

    //热门搜索关键词, comma-separated
    public static String getSubstHotSearchKeyword() { return get("SubstHotSearchKeyword"); }
    /**
     * Read by callers as a comma-separated list, for example "rice,tea". This method itself stores
     * the string as given.
     */
    public static void setSubstHotSearchKeyword(String value) { set("SubstHotSearchKeyword", value); }

    //退货说明
    public static String getSalesReturnMsg() { return get("SalesReturnMsg"); }
    public static void setSalesReturnMsg(String value) { set("SalesReturnMsg", value); }

    //搜索历史, "kw1_kw2_"
    public static String getSearchHistoryTxt() { return get("SearchHistoryTxt"); }
    /**
     * Each keyword is followed by an underscore, including the last one. For example, two searches
     * give "kw1_kw2_".
     */
    public static void setSearchHistoryTxt(String value) { set("SearchHistoryTxt", value); }

    //购物车数量
    public static String getBuyCarCount() { return get("BuyCarCount"); }
    public static void setBuyCarCount(String value) { set("BuyCarCount", value); }

    //优品购物车数量
    public static String getBestitemBuyCarCount() { return get("BestitemBuyCarCount"); }
    public static void setBestitemBuyCarCount(String value) { set("BestitemBuyCarCount", value); }
}
