/*
 * Collects free-text feedback and posts it under the key "msg", closing the page when the request
 * succeeds. The cancel view finishes the activity, and the commit view triggers submitOpinion,
 * which refuses empty input.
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

/*
    意见反馈页
 */
public class OpinionActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.tv_opinion_commit)
    TextView tvOpinionCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        ButterKnife.bind(this);
        // The title is fixed here, unlike pages that read it from an intent extra.
        tvTopRedTitle.setText("意见反馈");
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_opinion_commit})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_opinion_commit:
                submitOpinion();
                break;
        }
    }

    /*
        提交意见
     */
    private void submitOpinion() {
        // Only zero length is rejected; text made only of spaces passes this check and is sent.
        if (etOpinion.getText() == null || etOpinion.getText().toString().length() == 0) {
            ToastUtils.show("请输入您要反馈的内容");
            return;
        }

        LinkedHashMap<String, String> pMap = new LinkedHashMap<>();
        pMap.put("msg", etOpinion.getText().toString());
        OkGoUtil.post("https://api.feedback.example/owner/set_opinion", pMap, new DialogCallBack() {
            @Override
            public void mySuccess(String data) {
                Logger.e("意见反馈数据：" + data);
                ToastUtils.show("反馈成功");
                OpinionActivity.this.finish();
            }

            @Override
            public void myFailure(String error) {

            }

            @Override
            public void againRequest() {
                // The retry reads the field again, so any edits made since the first attempt are
                // what get sent.
                submitOpinion();
            }
        });
    }
}
