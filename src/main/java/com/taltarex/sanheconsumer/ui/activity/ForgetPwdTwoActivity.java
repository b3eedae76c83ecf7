/*
 * Second step of the password reset flow: the user types a new password twice, can switch each
 * field between masked and plain text, and submits. The handler mClick routes taps on the back
 * button, the two eye toggles and the confirm button by view id. On confirm, checkAndSubmit
 * validates both fields and builds the request map from the launching intent's extras plus the new
 * password, then resetPassword posts it. Success shows a toast and opens LoginActivity.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;

import java.util.LinkedHashMap;

//修改密码
public class ForgetPwdTwoActivity extends TransparencyBarActivity {

    //头部返回按钮
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    //头部标题
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    //密码1
    @BindView(R.id.et_forgetPwdTwo_pwd1)
    EditText etForgetPwdTwoPwd1;
    //是否显示密码1
    @BindView(R.id.iv_forgetPwdTwo_pwd1)
    ImageView ivForgetPwdTwoPwd1;
    //用于设置是否显示密码1的控件
    @BindView(R.id.relative_forgetPwdTwo_pwd1)
    RelativeLayout relativeForgetPwdTwoPwd1;
    //密码2
    @BindView(R.id.et_forgetPwdTwo_pwd2)
    EditText etForgetPwdTwoPwd2;
    //是否显示密码2
    @BindView(R.id.iv_forgetPwdTwo_pwd2)
    ImageView ivForgetPwdTwoPwd2;
    //用于设置是否显示密码2的控件
    @BindView(R.id.relative_forgetPwdTwo_pwd2)
    RelativeLayout relativeForgetPwdTwoPwd2;
    //确定按钮
    @BindView(R.id.tv_forgetPwdTwo_sure)
    TextView tvForgetPwdTwoSure;
    //是否显示密码1?默认false
    private boolean pwd1Visible = false;
    //是否显示密码2?默认false
    private boolean pwd2Visible = false;


    /**
     * The layout must be set before ButterKnife.bind, because binding looks the annotated views up
     * in it. The title can only be set after binding, since the field is null before.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_two);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("修改密码");
    }

    /**
     * One handler serves all four clickable views and branches on the tapped view's id.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.relative_forgetPwdTwo_pwd1, R.id.relative_forgetPwdTwo_pwd2, R.id.tv_forgetPwdTwo_sure})
    void mClick(View v) {
        switch (v.getId()) {
            case R.id.relative_forgetPwdTwo_pwd1:
                // The flag is flipped before the branch, so the branch applies the new state. It
                // starts false, so the first tap shows the text as plain.
                pwd1Visible = !pwd1Visible;
                if (pwd1Visible) {
                    etForgetPwdTwoPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivForgetPwdTwoPwd1.setImageDrawable(getResources().getDrawable(R.drawable.pwd_yes_ico));
                } else {
                    etForgetPwdTwoPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivForgetPwdTwoPwd1.setImageDrawable(getResources().getDrawable(R.drawable.pwd_no_ico));
                }
                // After swapping the transformation method, the cursor is placed after the last
                // character. This is skipped when the field is empty, because there is no text to
                // move past.
                if (etForgetPwdTwoPwd1.getText() != null && etForgetPwdTwoPwd1.getText().toString().length() > 0) {
                    etForgetPwdTwoPwd1.setSelection(etForgetPwdTwoPwd1.getText().toString().length());
                }
                break;
            case R.id.relative_forgetPwdTwo_pwd2:
                pwd2Visible = !pwd2Visible;
                if (pwd2Visible) {
                    etForgetPwdTwoPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivForgetPwdTwoPwd2.setImageDrawable(getResources().getDrawable(R.drawable.pwd_yes_ico));
                } else {
                    etForgetPwdTwoPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivForgetPwdTwoPwd2.setImageDrawable(getResources().getDrawable(R.drawable.pwd_no_ico));
                }
                // This is the same cursor step as for the first field, applied to the second
                // field.
                if (etForgetPwdTwoPwd2.getText() != null && etForgetPwdTwoPwd2.getText().toString().length() > 0) {
                    etForgetPwdTwoPwd2.setSelection(etForgetPwdTwoPwd2.getText().toString().length());
                }
                break;
            case R.id.relative_topRed_cancel:
                finish();
                break;
            // The confirm button never sends a request directly; it always goes through validation
            // first.
            case R.id.tv_forgetPwdTwo_sure:
                checkAndSubmit();
                break;
        }
    }


    //检查并提交
    private void checkAndSubmit() {
        // The checks run in order: first field empty, second field empty, then mismatch. The first
        // failing check shows its toast and stops, so nothing is posted. Example: "abc" and "abd"
        // pass both empty checks and stop at the mismatch.
        if (etForgetPwdTwoPwd1.getText() == null || etForgetPwdTwoPwd1.getText().toString().length() == 0) {
            ToastUtils.show("请输入新密码");
            return;
        }
        if (etForgetPwdTwoPwd2.getText() == null || etForgetPwdTwoPwd2.getText().toString().length() == 0) {
            ToastUtils.show("请再输入一次新密码");
            return;
        }
        if (!etForgetPwdTwoPwd1.getText().toString().equals(etForgetPwdTwoPwd2.getText().toString())) {
            ToastUtils.show("两次输入的密码不一致,请重新输入");
            return;
        }
        // An insertion-ordered map holds the fields mobile_phone, code and password. The phone
        // number and code come from the launching intent's extras; getStringExtra yields null when
        // an extra is absent.
        final LinkedHashMap map = new LinkedHashMap();
        map.put("mobile_phone", getIntent().getStringExtra("mobile_phone"));
        map.put("code", getIntent().getStringExtra("code"));
        map.put("password", etForgetPwdTwoPwd1.getText().toString());
        resetPassword(map);
    }

    /**
     * The map is final so the anonymous callback can capture it and resend the identical
     * parameters in againRequest.
     */
    private void resetPassword(final LinkedHashMap map) {
        OkGoUtil.post("https://api.example/User/resetPassword", map, new DialogCallBack(ForgetPwdTwoActivity.this) {
            @Override
            public void mySuccess(String s) {
                ToastUtils.show("修改成功");
                // Login is started from here, but this activity itself is not finished.
                ForgetPwdTwoActivity.this.startActivity(LoginActivity.class);
            }

            @Override
            public void myFailure(String s) {

            }

            @Override
            public void againRequest() {
                // Each retry calls resetPassword again with the same map, which creates a fresh
                // callback for the new request.
                resetPassword(map);
            }
        });
    }
}
