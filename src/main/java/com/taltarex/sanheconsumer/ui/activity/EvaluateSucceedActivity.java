/*
 * Confirmation screen shown after an evaluation; it sets the title, the back area closes the
 * screen and the go-home button opens MainActivity.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;

/**
 * 评价成功
 */
public class EvaluateSucceedActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_evaluateSucceed_goHome)
    TextView tvEvaluateSucceedGoHome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_succeed);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("评价成功");
    }

    /**
     * Both views send their clicks to this one handler, which tells them apart by view id.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.tv_evaluateSucceed_goHome})
    void mClick(View v) {
        switch (v.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_evaluateSucceed_goHome:
                // Opens MainActivity but does not finish this screen, so it stays on the back
                // stack.
                startActivity(MainActivity.class);
                break;
        }
    }

}
