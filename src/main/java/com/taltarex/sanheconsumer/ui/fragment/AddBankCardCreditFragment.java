/*
 * Binds a credit card in two steps against /User/bindBank. The get-code button checks six fields
 * and posts them without a code, then keeps the thpinfo string parsed from the reply in thpInfo.
 * The add button repeats those checks, also requires the SMS code, and posts every field with the
 * code and the stored thpInfo to the same path. On success it posts MeDataRefreshEvent, returns
 * result 502 to the host activity and finishes it. The views are bound in onCreateView and
 * released in onDestroyView, and every other method depends on that binding.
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
 * 添加银行卡信用卡
 */

public class AddBankCardCreditFragment extends BaseFragment {
    @BindView(R.id.et_addBankCardCredit_cardNum)
    EditText etAddBankCardCreditCardNum;// 银行卡号
    @BindView(R.id.et_addBankCardCredit_name)
    EditText etAddBankCardCreditName;// 账户名
    @BindView(R.id.et_addBankCardCredit_identityNum)
    EditText etAddBankCardCreditIdentityNum;// 身份证号
    @BindView(R.id.et_addBankCardCredit_valid)
    EditText etAddBankCardCreditValid;// 有效期
    @BindView(R.id.et_addBankCardCredit_cvv2)
    EditText etAddBankCardCreditCvv2;// CVV2
    @BindView(R.id.et_addBankCardCredit_phone)
    EditText etAddBankCardCreditPhone;// 手机号
    @BindView(R.id.et_addBankCardCredit_verifyCode)
    EditText etAddBankCardCreditVerifyCode;// 验证码
    @BindView(R.id.tv_addBankCardCredit_getVerifyCode)
    TextView tvAddBankCardCreditGetVerifyCode;// 获取验证码
    @BindView(R.id.tv_addBankCardCredit_add)
    TextView tvAddBankCardCreditAdd;// 添加按钮

    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, and unbinding the same
     * binding a second time throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Starts empty and changes only when postVerifyCode gets a reply. submitBankCard reads it
     * without checking, so a submit before any successful send posts thpinfo as an empty string.
     */
    private String thpInfo = "";// 发送验证码接口返回的thpinfo

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_add_bankcard_credit, container, false);
        // Binding must follow inflation, since it looks up each id inside view and points both
        // buttons at mClick.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.tv_addBankCardCredit_getVerifyCode, R.id.tv_addBankCardCredit_add})
    void mClick(View view) {
        // Both buttons share this handler and the view id picks the branch. Any other id falls to
        // default and is ignored.
        switch (view.getId()) {
            case R.id.tv_addBankCardCredit_getVerifyCode:
                requestVerifyCode();
                break;
            case R.id.tv_addBankCardCredit_add:
                submitBankCard();
                break;
            default:
                break;
        }
    }

    // 获取验证码
    private void requestVerifyCode() {
        // The checks run in field order and stop at the first empty one. For example, with the
        // card number typed and the name blank, only the account-name toast shows and nothing is
        // posted. Only a length of zero fails, so a value of spaces passes.
        if (etAddBankCardCreditCardNum.getText() == null || etAddBankCardCreditCardNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入银行卡号");
            return;
        }

        if (etAddBankCardCreditName.getText() == null || etAddBankCardCreditName.getText().toString().length() == 0) {
            ToastUtils.show("请输入账户名");
            return;
        }

        if (etAddBankCardCreditIdentityNum.getText() == null || etAddBankCardCreditIdentityNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入身份证号");
            return;
        }

        if (etAddBankCardCreditValid.getText() == null || etAddBankCardCreditValid.getText().toString().length() == 0) {
            ToastUtils.show("请输入有效期");
            return;
        }

        if (etAddBankCardCreditCvv2.getText() == null || etAddBankCardCreditCvv2.getText().toString().length() == 0) {
            ToastUtils.show("请输入cvv2");
            return;
        }

        if (etAddBankCardCreditPhone.getText() == null || etAddBankCardCreditPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入发卡银行预留手机号");
            return;
        }

        // This map has no smscode or thpinfo, and that is the only difference from the bind call
        // to the same path. accttype is fixed at "02" here, while the debit fragment sends "00".
        // The LinkedHashMap keeps the fields in the order they are put.
        LinkedHashMap map = new LinkedHashMap();
        map.put("accttype", "02");
        map.put("acctno", etAddBankCardCreditCardNum.getText().toString());// 银行卡号
        map.put("acctname", etAddBankCardCreditName.getText().toString());// 账户名
        map.put("idno", etAddBankCardCreditIdentityNum.getText().toString());// 身份证号
        map.put("validdate", etAddBankCardCreditValid.getText().toString());// 有效期
        map.put("cvv2", etAddBankCardCreditCvv2.getText().toString());// cvv2
        map.put("mobile", etAddBankCardCreditPhone.getText().toString());// 发卡银行预留手机号
        postVerifyCode(map);
    }

    /**
     * map is final so that againRequest can post the same fields again. A retry does not re-read
     * the EditTexts.
     */
    private void postVerifyCode(final LinkedHashMap map) {
        OkGoUtil.post("/User/bindBank", map, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                Logger.e("绑定银行卡发送验证码接口数据: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // On a JSONException thpInfo is cleared, a failure toast shows, and the
                    // toast and countdown below do not run.
                    thpInfo = object.getString("thpinfo");
                } catch (JSONException e) {
                    e.printStackTrace();
                    thpInfo = "";
                    ToastUtils.show("发送失败");
                    return;
                }
                // A new CountDownTimerUtils, given 60000 and 1000, is built on each successful
                // send and tied to the get-code TextView.
                ToastUtils.show("发送成功");
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(mActivity, tvAddBankCardCreditGetVerifyCode, 60000, 1000);
                timerUtils.start();
            }

            // Failure is not handled, so thpInfo keeps the value left by the last parsed reply.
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
        // Runs the same checks as requestVerifyCode in the same order and checks the SMS code
        // last. A missing code is therefore reported only after every card field is filled.
        if (etAddBankCardCreditCardNum.getText() == null || etAddBankCardCreditCardNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入银行卡号");
            return;
        }

        if (etAddBankCardCreditName.getText() == null || etAddBankCardCreditName.getText().toString().length() == 0) {
            ToastUtils.show("请输入账户名");
            return;
        }

        if (etAddBankCardCreditIdentityNum.getText() == null || etAddBankCardCreditIdentityNum.getText().toString().length() == 0) {
            ToastUtils.show("请输入身份证号");
            return;
        }

        if (etAddBankCardCreditValid.getText() == null || etAddBankCardCreditValid.getText().toString().length() == 0) {
            ToastUtils.show("请输入有效期");
            return;
        }

        if (etAddBankCardCreditCvv2.getText() == null || etAddBankCardCreditCvv2.getText().toString().length() == 0) {
            ToastUtils.show("请输入cvv2");
            return;
        }

        if (etAddBankCardCreditPhone.getText() == null || etAddBankCardCreditPhone.getText().toString().length() == 0) {
            ToastUtils.show("请输入发卡银行预留手机号");
            return;
        }

        if (etAddBankCardCreditVerifyCode.getText() == null || etAddBankCardCreditVerifyCode.getText().toString().length() == 0) {
            ToastUtils.show("请输入短信验证码");
            return;
        }

        // The keys and their order match the send-code map, with smscode and thpinfo added at the
        // end.
        LinkedHashMap map = new LinkedHashMap();
        map.put("accttype", "02");
        map.put("acctno", etAddBankCardCreditCardNum.getText().toString());// 银行卡号
        map.put("acctname", etAddBankCardCreditName.getText().toString());// 账户名
        map.put("idno", etAddBankCardCreditIdentityNum.getText().toString());// 身份证号
        map.put("validdate", etAddBankCardCreditValid.getText().toString());// 有效期
        map.put("cvv2", etAddBankCardCreditCvv2.getText().toString());// cvv2
        map.put("mobile", etAddBankCardCreditPhone.getText().toString());// 发卡银行预留手机号
        map.put("smscode", etAddBankCardCreditVerifyCode.getText().toString());// 短信验证码
        // Carries the token from the most recent send-code response, or empty if it failed to parse.
        map.put("thpinfo", thpInfo);// 发送验证码接口返回的thpinfo
        postBindBank(map);
    }

    /**
     * A retry through againRequest posts the captured map unchanged, including the thpInfo value
     * that was read at submit time.
     */
    private void postBindBank(final LinkedHashMap map) {
        OkGoUtil.post("/User/bindBank", map, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                Logger.e("添加银行卡接口数据: " + response);
                // The reply body is only logged, not parsed. The refresh event is posted before
                // the activity finishes, so subscribers receive it while this screen is still
                // open.
                EventBus.getDefault().post(new MeDataRefreshEvent());
                ToastUtils.show("添加成功");
                // The launching intent goes back as result data with code 502. finish then closes
                // the host activity and this fragment with it.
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
        // super runs first. unbind then sets every bound view to null and removes both click
        // listeners.
        super.onDestroyView();
        unbinder.unbind();
    }
}
