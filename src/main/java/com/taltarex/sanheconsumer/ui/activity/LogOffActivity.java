/*
 * Runs the account-deletion screen. It binds the top-bar back control, the title and a confirm
 * button. A tap on confirm opens a confirmation dialog, and only the dialog's confirm callback
 * posts the deletion request. A success callback shows a toast and closes the screen.
 * DialogCallBack's retry hook calls applyLogOff again, and the back control simply finishes the
 * activity.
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

import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.LinkedHashMap;

/**
 * 注销账号
 */
public class LogOffActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_logOff_sure)
    TextView tvLogOffSure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_off);
        // Binding has to follow setContentView so the views exist; tvTopRedTitle is non-null only
        // after this call.
        ButterKnife.bind(this);
        tvTopRedTitle.setText("注销账号");
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_logOff_sure})
    void mClick(View view){
        switch (view.getId()){
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_logOff_sure:
                // Tapping the button by itself sends nothing; the request starts only when the
                // user confirms inside the dialog.
                PublicMethodUtils.showSureDialog(LogOffActivity.this, "您确定要发起注销账号吗?发起后您的所有信息都将被清空且无法恢复", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        applyLogOff();
                    }
                });
                break;
        }
    }

    /**
     * 申请注销
     */
    private void applyLogOff() {
        // No entries are ever put into this map, so the request goes out with an empty parameter
        // set.
        final LinkedHashMap<String, String> requestInfo = new LinkedHashMap<>();

        OkGoUtil.post("http://api.example/public/applylogoff", requestInfo, new DialogCallBack() {
            @Override
            public void mySuccess(String resultInfo) {
                ToastUtils.show("提交成功,您的账号将在三个工作日内注销完毕");
                LogOffActivity.this.finish();
            }

            @Override
            public void myFailure(String message) {
                //请求失败
            }

            @Override
            public void againRequest() {
                // A retry runs the whole method again, so each attempt builds a fresh empty map
                // and a new callback.
                applyLogOff();
            }
        });
    }
}
