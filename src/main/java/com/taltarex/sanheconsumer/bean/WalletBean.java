/*
 * Two money amounts kept as strings; each getter returns "" instead of null.
 */
package com.taltarex.sanheconsumer.bean;

public class WalletBean {

    private String user_money;
    private String frozen_money;

    public String getUser_money() {
        return user_money == null ? "" : user_money;
    }

    public String getFrozen_money() {
        return frozen_money == null ? "" : frozen_money;
    }
}
