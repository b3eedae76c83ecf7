/*
 * Carries a list of records whose fields are all strings. getList returns an empty list when
 * nothing was set, and each ListBean getter and setter turns null into the empty string, so
 * callers can call string methods on any field without a null check.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailsBean {

    /**
     * Stays null until setList is called; getList is what keeps that null from reaching callers.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        // When unset, a fresh ArrayList comes back on every call, so items added to that returned
        // list are not kept in the bean; only setList stores a list.
        return list == null ? new ArrayList<ListBean>():list;
    }

    /**
     * Stores the reference as given, including null, which getList then hides.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record. Values such as user_money, frozen_money or pay_points are kept as text, so any
     * arithmetic needs the caller to parse them first, and "" must be handled as a possible value.
     */
    public static class ListBean {

        private String log_id;
        private String user_id;
        private String user_money;
        private String deposit_fee;
        private String frozen_money;
        private String rank_points;
        private String pay_points;
        private String change_time;
        private String change_desc;
        private String change_type;
        private String related_id;
        private String operator;
        private String balance_user_money;
        private String balance_pay_points;
        private String format_change_time;

        /**
         * All getters and setters below follow one rule: null becomes "". An unset field and a
         * field set to null therefore both read back as "" and cannot be told apart.
         */
        public String getLog_id() {
            return log_id == null ? "":log_id;
        }

        public void setLog_id(String log_id) {
            // Because the setter normalizes on write, the field is never null after any setter
            // call. The getter's own check covers fields that no setter has touched.
            this.log_id = log_id == null ? "":log_id;
        }

        public String getUser_id() {
            return user_id == null ? "":user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id == null ? "":user_id;
        }

        public String getUser_money() {
            return user_money == null ? "":user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money == null ? "":user_money;
        }

        public String getDeposit_fee() {
            return deposit_fee == null ? "":deposit_fee;
        }

        public void setDeposit_fee(String deposit_fee) {
            this.deposit_fee = deposit_fee == null ? "":deposit_fee;
        }

        public String getFrozen_money() {
            return frozen_money == null ? "":frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money == null ? "":frozen_money;
        }

        public String getRank_points() {
            return rank_points == null ? "":rank_points;
        }

        public void setRank_points(String rank_points) {
            this.rank_points = rank_points == null ? "":rank_points;
        }

        public String getPay_points() {
            return pay_points == null ? "":pay_points;
        }

        public void setPay_points(String pay_points) {
            this.pay_points = pay_points == null ? "":pay_points;
        }

        public String getChange_time() {
            return change_time == null ? "":change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time == null ? "":change_time;
        }

        public String getChange_desc() {
            return change_desc == null ? "":change_desc;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc == null ? "":change_desc;
        }

        public String getChange_type() {
            return change_type == null ? "":change_type;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type == null ? "":change_type;
        }

        public String getRelated_id() {
            return related_id == null ? "":related_id;
        }

        public void setRelated_id(String related_id) {
            this.related_id = related_id == null ? "":related_id;
        }

        public String getOperator() {
            return operator == null ? "":operator;
        }

        public void setOperator(String operator) {
            this.operator = operator == null ? "":operator;
        }

        public String getBalance_user_money() {
            return balance_user_money == null ? "":balance_user_money;
        }

        public void setBalance_user_money(String balance_user_money) {
            this.balance_user_money = balance_user_money == null ? "":balance_user_money;
        }

        public String getBalance_pay_points() {
            return balance_pay_points == null ? "":balance_pay_points;
        }

        public void setBalance_pay_points(String balance_pay_points) {
            this.balance_pay_points =  balance_pay_points == null ? "": balance_pay_points;
        }

        public String getFormat_change_time() {
            return format_change_time == null ? "":format_change_time;
        }

        public void setFormat_change_time(String format_change_time) {
            this.format_change_time = format_change_time == null ? "":format_change_time;
        }
    }
}
