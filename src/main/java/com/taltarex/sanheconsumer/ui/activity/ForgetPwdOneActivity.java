/*
 * Password recovery: the user enters a phone number, asks for an SMS code, then types the code and
 * a new password and submits. The get-code button checks only that the phone field is filled,
 * posts it with type "2", and on success starts a 60-second countdown on that button. The next
 * button checks phone, new password and code in that order, stops at the first empty one with a
 * toast, and then posts tel, pass and code. A successful reset shows a dialog that cannot be
 * cancelled, and its confirm button closes both the dialog and the screen. Both failure callbacks
 * do nothing, and each retry hook sends its request again.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.MyDialog;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.CountDownTimerUtils;

import java.util.LinkedHashMap;

public class ForgetPwdOneActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.et_forgetPwdOne_phone)
    EditText etForgetPwdOnePhone;
    @BindView(R.id.et_forgetPwdOne_verifyCode)
    EditText etForgetPwdOneVerifyCode;
    @BindView(R.id.tv_forgetPwdOne_getVerifyCode)
    TextView tvForgetPwdOneGetVerifyCode;
    @BindView(R.id.tv_forgetPwdOne_next)
    TextView tvForgetPwdOneNext;
    @BindView(R.id.et_forgetPwdOne_pwd)
    EditText etForgetPwdOnePwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_one);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("找回密码");

    }

    /**
     * The back area, the get-code button and the next button all come here and are told apart by
     * view id.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.tv_forgetPwdOne_getVerifyCode, R.id.tv_forgetPwdOne_next})
    void mClick(View v) {
        switch (v.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_forgetPwdOne_getVerifyCode:
                // Only emptiness is checked here; the number's format is left to the server.
                if (etForgetPwdOnePhone.getText() == null || etForgetPwdOnePhone.getText().toString().length() == 0) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.tv_forgetPwdOne_next:
                validateAndSubmit();
                break;
        }
    }

    private void validateAndSubmit() {
        // Fields are checked in a fixed order and only the first empty one is reported; for
        // example, with both phone and code empty, only the phone toast appears.
        if (etForgetPwdOnePhone.getText() == null || etForgetPwdOnePhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (etForgetPwdOnePwd.getText() == null || etForgetPwdOnePwd.getText().toString().length() == 0) {
            ToastUtils.show("请输入新的登录密码");
            return;
        }
        if (etForgetPwdOneVerifyCode.getText() == null || etForgetPwdOneVerifyCode.getText().toString().length() == 0) {
            ToastUtils.show("请输入验证码");
            return;
        }

        // Text is read once here, so a retry sends these same values even if the fields change.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("tel", etForgetPwdOnePhone.getText().toString());
        params.put("pass", etForgetPwdOnePwd.getText().toString());
        params.put("code", etForgetPwdOneVerifyCode.getText().toString());
        resetPassword(params);
    }

    /**
     * params is final so the retry hook can resend the same map.
     */
    private void resetPassword(final LinkedHashMap<String, String> params) {
        String url = "https://api.service.example/api/forgot";
        OkGoUtil.post(url, params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                showSuccessDialog();
            }

            @Override
            public void againRequest() {
                resetPassword(params);
            }

            @Override
            public void myFailure(String data) {
            }
        });
    }

    /**
     * 修改密码成功
     */
    private void showSuccessDialog() {
        // Inflated with no parent because MyDialog takes the view directly.
        View view = getLayoutInflater().inflate(R.layout.dialog_register, null);
        TextView tvDialog = (TextView) view.findViewById(R.id.tv_register_content_dialog);
        tvDialog.setText("修改成功,请用新密码登录");
        final MyDialog dialog = new MyDialog(this, view);
        // With cancelling off, back and outside taps do not close the dialog, so the confirm
        // button is the only way out.
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.tv_register_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Closing the screen after the dialog returns the user to whichever screen opened
                // recovery.
                finish();
            }
        });
    }

    private void sendVerifyCode() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The phone is read at send time, so a retry through againRequest uses whatever the field
        // holds by then.
        params.put("mobile", etForgetPwdOnePhone.getText().toString());
        params.put("type", "2");
        String url = "http://api.service.example/api/sendsms";
        OkGoUtil.post(url, params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                ToastUtils.show("发送成功");
                //60秒倒计时
                CountDownTimerUtils downTimerUtils = new CountDownTimerUtils(ForgetPwdOneActivity.this,
                        tvForgetPwdOneGetVerifyCode, 60000L, 1000L);
                downTimerUtils.start();
            }

            @Override
            public void againRequest() {
                sendVerifyCode();
            }

            @Override
            public void myFailure(String data) {
            }
        });
    }

}
