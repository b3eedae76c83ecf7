/*
 * Collects a free-text complaint or suggestion and posts it as "content" to /User/adduserreport.
 * Empty input is rejected with a toast before any request is sent. Success shows a thank-you toast
 * and closes the screen. Failure does nothing, so the text stays for another try. A retry calls
 * submitSuggest again, so it re-reads and re-checks the current text.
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

import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;

import java.util.LinkedHashMap;

public class SuggestActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.et_suggest_input)
    EditText etSuggestInput;
    @BindView(R.id.tv_suggest_commit)
    TextView tvSuggestCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        // The header text is fixed here rather than taken from the intent.
        tvTopRedTitle.setText("投诉与建议");
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_suggest_commit})
    void mClick(View v) {
        switch (v.getId()) {
            case R.id.relative_topRed_cancel:
                SuggestActivity.this.finish();
                break;
            case R.id.tv_suggest_commit:
                submitSuggest();
                break;
        }
    }

    private void submitSuggest() {
        // Only zero-length input is rejected; whitespace is sent as entered.
        if (etSuggestInput.getText() == null || etSuggestInput.getText().toString().length() == 0) {
            ToastUtils.show("请输入投诉或建议内容");
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("content", etSuggestInput.getText().toString());
        OkGoUtil.post("/User/adduserreport", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("投诉建议接口数据: " + response, new Object[0]);
                ToastUtils.show("感谢您的反馈，我们将不断改进！");
                SuggestActivity.this.finish();
            }

            @Override
            public void myFailure(String error) {

            }

            @Override
            public void againRequest() {
                submitSuggest();
            }
        });
    }

}
