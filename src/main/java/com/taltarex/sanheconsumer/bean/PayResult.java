/*
 * Copies three entries of a payment result map into fields once, in the constructor, and exposes
 * them as non-null strings. A null map leaves all three fields null.
 */
package com.taltarex.sanheconsumer.bean;

import java.util.Map;

/**
 * The result map of an Alipay payment: resultStatus ("9000" paid, "6001" cancelled), result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus == null ? "" : resultStatus;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    @Override
    public String toString() {
        // memo has no getter, so this is the only place it is read. With every field null the
        // output is resultStatus={};memo={};result={}.
        return "resultStatus={" + getResultStatus() + "};memo={" + (memo == null ? "" : memo)
                + "};result={" + getResult() + "}";
    }
}
