/*
 * Screen for changing the account password, with three input fields: the old password, a new one
 * and the new one repeated. Tapping a field's row flips that field alone between masked and plain
 * text and swaps its icon; one boolean per field holds the current state. The confirm button hides
 * the keyboard and runs submit. submit checks the inputs in a fixed order and, only when all
 * checks pass, posts the old and new passwords. A successful response shows a toast and closes the
 * screen.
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

import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.KeyboardUtils;

import java.util.LinkedHashMap;

public class ChangePwdActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_topRed_cancel) RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title) TextView tvTopRedTitle;
  @BindView(R.id.et_changePwd_oldPwd) EditText etChangePwdOldPwd;
  @BindView(R.id.iv_changePwd_oldPwd) ImageView ivChangePwdOldPwd;
  @BindView(R.id.relative_changePwd_oldPwd) RelativeLayout relativeChangePwdOldPwd;
  @BindView(R.id.et_changePwd_pwd1) EditText etChangePwdPwd1;
  @BindView(R.id.iv_changePwd_pwd1) ImageView ivChangePwdPwd1;
  @BindView(R.id.relative_changePwd_pwd1) RelativeLayout relativeChangePwdPwd1;
  @BindView(R.id.et_changePwd_pwd2) EditText etChangePwdPwd2;
  @BindView(R.id.iv_changePwd_pwd2) ImageView ivChangePwdPwd2;
  @BindView(R.id.relative_changePwd_pwd2) RelativeLayout relativeChangePwdPwd2;
  @BindView(R.id.tv_changePwd_sure) TextView tvChangePwdSure;

  /**
   * All three flags start false, so the first tap on any row switches that field to plain text;
   * each flag changes only in its own case of mClick.
   */
  private boolean oldPwdVisible=false,pwd1Visible=false,pwd2Visible=false;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_pwd);
    // Binding must follow setContentView because the bound views are looked up in the layout just
    // set; tvTopRedTitle stays null until this call.
    ButterKnife.bind(this);
    tvTopRedTitle.setText("修改密码");
  }

  @OnClick({R.id.relative_topRed_cancel, R.id.relative_changePwd_oldPwd, R.id.relative_changePwd_pwd1, R.id.relative_changePwd_pwd2,
          R.id.tv_changePwd_sure}) void mClick(View view) {
    // Dispatches on the clicked view's id; only the ids listed in @OnClick reach this method.
    switch (view.getId()) {
      case R.id.relative_topRed_cancel:
        finish();
        break;
      case R.id.relative_changePwd_oldPwd:
        // The flag is flipped before the branch, so the branch applies the new state: from false,
        // a tap gives true, plain text and the pwd_yes_ico icon.
        oldPwdVisible=!oldPwdVisible;
        if (oldPwdVisible){
          etChangePwdOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          ivChangePwdOldPwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_yes_ico));
        }else {
          etChangePwdOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
          ivChangePwdOldPwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_no_ico));
        }
        // Moves the cursor to the end of the text after the switch; the length check skips the
        // call for an empty field.
        if (etChangePwdOldPwd.getText()!=null && etChangePwdOldPwd.getText().toString().length()>0) {
          etChangePwdOldPwd.setSelection(etChangePwdOldPwd.getText().toString().length());
        }
        break;
      case R.id.relative_changePwd_pwd1:
        pwd1Visible=!pwd1Visible;
        if (pwd1Visible){
          etChangePwdPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          ivChangePwdPwd1.setImageDrawable(getResources().getDrawable(R.drawable.pwd_yes_ico));
        }else {
          etChangePwdPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
          ivChangePwdPwd1.setImageDrawable(getResources().getDrawable(R.drawable.pwd_no_ico));
        }
        if (etChangePwdPwd1.getText()!=null && etChangePwdPwd1.getText().toString().length()>0) {
          etChangePwdPwd1.setSelection(etChangePwdPwd1.getText().toString().length());
        }
        break;
      case R.id.relative_changePwd_pwd2:
        pwd2Visible=!pwd2Visible;
        if (pwd2Visible){
          etChangePwdPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          ivChangePwdPwd2.setImageDrawable(getResources().getDrawable(R.drawable.pwd_yes_ico));
        }else {
          etChangePwdPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
          ivChangePwdPwd2.setImageDrawable(getResources().getDrawable(R.drawable.pwd_no_ico));
        }
        if (etChangePwdPwd2.getText()!=null && etChangePwdPwd2.getText().toString().length()>0) {
          etChangePwdPwd2.setSelection(etChangePwdPwd2.getText().toString().length());
        }
        break;
      case R.id.tv_changePwd_sure:
        // Hides the keyboard on every confirm tap, even when submit then stops at a validation
        // toast.
        KeyboardUtils.hideSoftKeyboard(this);
        submit();
        break;
    }
  }

  /**
   * Each check returns right after its toast, so only the first failing rule is reported. For
   * example, with an old password set, a new password of "abc" and a repeat of "abd", the three
   * emptiness checks pass and submit stops at the mismatch without sending a request. The
   * comparison is exact, so leading or trailing spaces count.
   */
  private void submit() {
    if (etChangePwdOldPwd.getText()==null || etChangePwdOldPwd.getText().toString().length()==0){
      ToastUtils.show("请输入旧密码");
      return;
    }

    if (etChangePwdPwd1.getText()==null || etChangePwdPwd1.getText().toString().length()==0){
      ToastUtils.show("请输入新密码");
      return;
    }

    if (etChangePwdPwd2.getText()==null || etChangePwdPwd2.getText().toString().length()==0){
      ToastUtils.show("请再次输入新密码");
      return;
    }

    if (!etChangePwdPwd1.getText().toString().equals(etChangePwdPwd2.getText().toString())){
      ToastUtils.show("两次输入的新密码不一致");
      return;
    }

    // The LinkedHashMap keeps insertion order, which fixes the parameter order; the repeated
    // password is only compared and is never sent.
    LinkedHashMap<String,String> params=new LinkedHashMap<>();
    params.put("oldpassword",etChangePwdOldPwd.getText().toString());
    params.put("newpassword",etChangePwdPwd1.getText().toString());
    requestChangePassword(params);
  }

  /**
   * againRequest re-posts the same params map, so a retry sends the passwords as first entered,
   * even if the fields have changed since.
   */
  private void requestChangePassword(final LinkedHashMap params) {
    OkGoUtil.post("https://shop.example/User/updatePassword",params,new DialogCallBack(this) {
      // Any response that reaches mySuccess counts as a success; the body is only logged.
      @Override public void mySuccess(String data) {
        Logger.e("修改密码接口数据: "+data);
        ToastUtils.show("修改成功");
        ChangePwdActivity.this.finish();
      }

      @Override public void myFailure(String msg) {

      }

      @Override
      public void againRequest() {
        requestChangePassword(params);
      }
    });
  }
}
