package com.taltarex.sanheconsumer.base;

/**
 * 请求回调 for quiet requests: the same answer handling as DialogCallBack, without a wait dialog or retry offer.
 */
public abstract class CommonCallBack extends DialogCallBack {

    public CommonCallBack() {
        super(null);
    }
}
