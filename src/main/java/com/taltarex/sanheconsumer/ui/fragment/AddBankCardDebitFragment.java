/*
 * Binds a debit card in two steps against /User/bindBank. The get-code button checks four card
 * fields and posts them with accttype "00", then stores the thpinfo value from the reply in
 * thpInfo. The add button also requires the SMS code and posts the same fields plus smscode and
 * that stored thpInfo to the same path. On success it shows a toast, posts MeDataRefreshEvent,
 * returns result 502 and finishes the host activity. The layout is bound in onCreateView and
 * unbound in onDestroyView.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.utils.CountDownTimerUtils;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡借记卡
 */

public class AddBankCardDebitFragment extends BaseFragment {
    /**
     * These fields are assigned directly by the view binding, so they cannot be private. They hold
     * views only between onCreateView and onDestroyView.
     */
    @BindView(R.id.et_addBankCardDebit_cardNum)
    EditText etAddBankCardDebitCardNum; // 银行卡号
    @BindView(R.id.et_addBankCardDebit_name)
    EditText etAddBankCardDebitName;// 账户名
    @BindView(R.id.et_addBankCardDebit_identityNum)
    EditText etAddBankCardDebitIdentityNum;// 身份证号
    @BindView(R.id.et_addBankCardDebit_phone)
    EditText etAddBankCardDebitPhone;// 手机号
    @BindView(R.id.et_addBankCardDebit_verifyCode)
    EditText etAddBankCardDebitVerifyCode;// 验证码
    @BindView(R.id.tv_addBankCardDebit_getVerifyCode)
    TextView tvAddBankCardDebitGetVerifyCode;// 获取验证码
    @BindView(R.id.tv_addBankCardDebit_add)
    TextView tvAddBankCardDebitAdd;// 添加

    /**
     * Set in onCreateView and used once in onDestroyView. A second unbind throws.
     */
    Unbinder unbinder;

    /**
     * Only a parsed send-code reply writes this field. If no code has been sent, submitBankCard
     * posts the initial empty string.
     */
    private String thpInfo = "";// 发送验证码接口返回的thpinfo

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bankcard_debit, container, false);
        // This must run after inflation, because every view and both click handlers are looked up
        // inside the inflated root.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.tv_addBankCardDebit_getVerifyCode, R.id.tv_addBankCardDebit_add})
    void mClick(View view) {
        // Chooses between the send-code and submit paths by view id and ignores any other id.
        switch (view.getId()) {
            case R.id.tv_addBankCardDebit_getVerifyCode:
                requestVerifyCode();
                break;
            case R.id.tv_addBankCardDebit_add:
                submitBankCard();
                break;
            default:
                break;
        }
    }

    // 获取验证码
    private void requestVerifyCode() {
        // The first empty field in the order card number, name, ID number, phone shows its toast
        // and ends the method. A value of spaces is not empty, because the check is on length
        // only.
        if (etAddBankCardDebitCardNum.getText() == null || etAddBankCardDebitCardNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入银行卡号");
            return;
        }

        if (etAddBankCardDebitName.getText() == null || etAddBankCardDebitName.getText().toString().length() == 0) {
            ToastUtils.show("请输入账户名");
            return;
        }

        if (etAddBankCardDebitIdentityNum.getText() == null || etAddBankCardDebitIdentityNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入身份证号");
            return;
        }

        if (etAddBankCardDebitPhone.getText() == null || etAddBankCardDebitPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入发卡银行预留手机号");
            return;
        }

        // Only four card fields are sent and the code-related keys are left out. That is how this
        // call differs from the bind call to the same path.
        LinkedHashMap map = new LinkedHashMap();
        map.put("accttype", "00");
        map.put("acctno", etAddBankCardDebitCardNum.getText().toString());// 银行卡号
        map.put("acctname", etAddBankCardDebitName.getText().toString());// 账户名
        map.put("idno", etAddBankCardDebitIdentityNum.getText().toString());// 身份证号
        map.put("mobile", etAddBankCardDebitPhone.getText().toString());// 发卡银行预留手机号
        postVerifyCode(map);
    }

    /**
     * The map is captured as final, so againRequest can post exactly the same fields again without
     * reading the inputs.
     */
    private void postVerifyCode(final LinkedHashMap map) {
        OkGoUtil.post("/User/bindBank", map, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                Logger.e("绑定银行卡发送验证码接口数据: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // On a JSONException thpInfo is cleared, a failure toast shows, and the
                    // success toast and countdown below do not run.
                    thpInfo = object.getString("thpinfo");
                } catch (JSONException e) {
                    e.printStackTrace();
                    thpInfo = "";
                    ToastUtils.show("发送失败");
                    return;
                }
                ToastUtils.show("发送成功");
                // Each successful send builds and starts a new CountDownTimerUtils on the get-code
                // TextView with 60000 and 1000.
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(mActivity, tvAddBankCardDebitGetVerifyCode, 60000, 1000);
                timerUtils.start();
            }

            // Nothing happens on failure, so thpInfo is left at its previous value.
            @Override
            public void myFailure(String error) {

            }

            @Override
            public void againRequest() {
                postVerifyCode(map);
            }
        });
    }

    // 提交银行卡
    private void submitBankCard() {
        // Uses the same checks and order as requestVerifyCode and adds the SMS code check last.
        if (etAddBankCardDebitCardNum.getText() == null || etAddBankCardDebitCardNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入银行卡号");
            return;
        }

        if (etAddBankCardDebitName.getText() == null || etAddBankCardDebitName.getText().toString().length() == 0) {
            ToastUtils.show("请输入账户名");
            return;
        }

        if (etAddBankCardDebitIdentityNum.getText() == null || etAddBankCardDebitIdentityNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入身份证号");
            return;
        }

        if (etAddBankCardDebitPhone.getText() == null || etAddBankCardDebitPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入发卡银行预留手机号");
            return;
        }

        if (etAddBankCardDebitVerifyCode.getText() == null || etAddBankCardDebitVerifyCode.getText().toString().length() == 0) {
            ToastUtils.show("请输入短信验证码");
            return;
        }

        // Uses the four send-code keys in the same order, then adds smscode and the thpInfo
        // captured at this moment.
        LinkedHashMap map = new LinkedHashMap();
        map.put("accttype", "00");
        map.put("acctno", etAddBankCardDebitCardNum.getText().toString());// 银行卡号
        map.put("acctname", etAddBankCardDebitName.getText().toString());// 账户名
        map.put("idno", etAddBankCardDebitIdentityNum.getText().toString());// 身份证号
        map.put("mobile", etAddBankCardDebitPhone.getText().toString());// 发卡银行预留手机号
        map.put("smscode", etAddBankCardDebitVerifyCode.getText().toString());// 短信验证码
        map.put("thpinfo", thpInfo);// 发送验证码接口返回的thpinfo
        postBindBank(map);
    }

    /**
     * A retry posts the same map again, so a thpInfo value that changes later is not picked up.
     */
    private void postBindBank(final LinkedHashMap map) {
        OkGoUtil.post("/User/bindBank", map, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                Logger.e("添加银行卡接口数据: " + response);
                // The toast comes before the refresh event here, which is the reverse of the
                // credit fragment. The response is logged but never parsed.
                ToastUtils.show("添加成功");
                EventBus.getDefault().post(new MeDataRefreshEvent());
                // Hands the launching intent back with result code 502 before finish closes the
                // activity.
                mActivity.setResult(502, mActivity.getIntent());
                mActivity.finish();
            }

            @Override
            public void myFailure(String error) {

            }

            @Override
            public void againRequest() {
                postBindBank(map);
            }
        });
    }

    //解除绑定
    @Override
    public void onDestroyView() {
        // super runs before unbind, and unbind sets each bound view field to null and removes both
        // click listeners.
        super.onDestroyView();
        unbinder.unbind();
    }
}
