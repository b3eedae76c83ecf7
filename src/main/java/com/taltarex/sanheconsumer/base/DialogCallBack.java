package com.taltarex.sanheconsumer.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.a.a.c.StringCallback;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.app.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求回调 that unwraps the server's {"code","msg","data"} answer: code 1 hands data (a JSON string, "{}"
 * when absent) to mySuccess; any other code shows msg and calls myFailure, and code -1 (not logged in) also
 * logs out. Built with an activity it shows a WaitDialog while the request runs, and after a network or
 * HTTP error offers a retry (againRequest) or gives up (myFailure). Exactly one of the three runs per request.
 */
public abstract class DialogCallBack extends StringCallback {
    private final Context mDialogContext;
    private WaitDialog mWaitDialog;

    public DialogCallBack() {
        this(null);
    }

    public DialogCallBack(Context context) {
        mDialogContext = context;
    }

    public abstract void mySuccess(String data);

    public abstract void myFailure(String message);

    public abstract void againRequest();

    @Override
    public void onStart() {
        Activity activity = liveActivity();
        if (activity != null) {
            mWaitDialog = new WaitDialog(activity);
            mWaitDialog.setCancelable(false);
            mWaitDialog.show();
        }
    }

    @Override
    public void onSuccess(String body) {
        dismissWaitDialog();
        int code;
        String msg;
        String data;
        try {
            JSONObject envelope = new JSONObject(body);
            code = envelope.optInt("code", 0);
            msg = envelope.optString("msg", "");
            Object payload = envelope.opt("data");
            data = payload == null || payload == JSONObject.NULL ? "{}" : payload.toString();
        } catch (JSONException e) {
            fail("数据解析失败");
            return;
        }
        if (code == 1) {
            mySuccess(data);
        } else {
            fail(msg);
            if (code == -1) {
                App.logout();
            }
        }
    }

    @Override
    public void onError(int httpCode, String message) {
        dismissWaitDialog();
        final String readable = httpCode == 0 ? "网络连接失败，请检查网络" : "服务器错误(" + httpCode + ")，请稍后重试";
        Activity activity = liveActivity();
        if (activity == null) {
            fail(readable);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(readable)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        againRequest();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        myFailure(readable);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        myFailure(readable);
                    }
                })
                .show();
    }

    private void fail(String msg) {
        if (msg != null && msg.length() > 0) {
            ToastUtils.show(msg);
        }
        myFailure(msg);
    }

    /** The activity this callback was built with, while it can still show dialogs; else null. */
    private Activity liveActivity() {
        if (!(mDialogContext instanceof Activity)) return null;
        Activity activity = (Activity) mDialogContext;
        return activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }

    private void dismissWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing() && !((Activity) mDialogContext).isDestroyed()) {
            mWaitDialog.dismiss();
        }
        mWaitDialog = null;
    }
}
