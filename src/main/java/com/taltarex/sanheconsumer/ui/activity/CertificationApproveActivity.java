/*
 * Shows the user's qualification materials as read-only content. onCreate sets the title and posts
 * one request. The response fills the name text and up to three images, and each field is set only
 * when present and non-empty. Both clickable views simply close the screen.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationApproveActivity extends TransparencyBarActivity {

    @BindView(R.id.tv_certificationApprove_name)
    TextView tvCertificationApproveName;
    @BindView(R.id.iv_certificationApprove_mentou)
    ImageView ivCertificationApproveMentou;
    @BindView(R.id.iv_certificationApprove_huanjing)
    ImageView ivCertificationApproveHuanjing;
    @BindView(R.id.iv_certificationApprove_yingye)
    ImageView ivCertificationApproveYingye;
    @BindView(R.id.relative_certificationApprove_mentou)
    RelativeLayout relativeCertificationApproveMentou;
    @BindView(R.id.relative_certificationApprove_huanjing)
    RelativeLayout relativeCertificationApproveHuanjing;
    @BindView(R.id.relative_certificationApprove_yingye)
    RelativeLayout relativeCertificationApproveYingye;
    @BindView(R.id.tv_certificationApprove_commit)
    TextView tvCertificationApproveCommit;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;

    private String material;
    private Gson gson = new Gson();
    private String nickNameText = "";
    private String mentouText = "";
    private String zhizhaoText = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_approve);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("资质照片");

        loadCertificationMaterial();
    }

    /**
     * 请求用户当前的资质认证状态
     */
    private void loadCertificationMaterial() {
        // Posts an empty parameter map, so the server identifies the user without parameters from
        // this screen.
        LinkedHashMap map = new LinkedHashMap();

        OkGoUtil.post("/User/getUserMaterial", map, new DialogCallBack(this) {
            @Override
            public void mySuccess(String data) {
                Logger.e("资质认证状态接口数据: " + data);
                try {
                    // If data is not a JSON object, the constructor throws and the catch only
                    // prints the stack trace, so nothing on screen changes.
                    JSONObject object = new JSONObject(data);
                    // JSONObject.optString returns an empty string for a missing key, so the length
                    // check skips missing and empty fields alike and the other fields still load.
                    if (object.optString("nick_name") != null && object.optString("nick_name").length() > 0) {
                        // getString is only reached after optString has confirmed a non-empty
                        // value for the same key.
                        tvCertificationApproveName.setText(object.getString("nick_name"));
                    }
                    if (object.optString("mentou_img") != null && object.optString("mentou_img").length() > 0) {
                        // Each image is loaded independently into its own view, so a missing key
                        // leaves only that view untouched.
                        GlideUtil.loadNormalImg(CertificationApproveActivity.this, object.getString("mentou_img"), ivCertificationApproveMentou);
                    }
                    if (object.optString("gongzuo_img") != null && object.optString("gongzuo_img").length() > 0) {
                        // The gongzuo_img value is shown in ivCertificationApproveHuanjing, not in
                        // a view named after the key.
                        GlideUtil.loadNormalImg(CertificationApproveActivity.this, object.getString("gongzuo_img"), ivCertificationApproveHuanjing);
                    }
                    if (object.optString("zhizhao_img") != null && object.optString("zhizhao_img").length() > 0) {
                        GlideUtil.loadNormalImg(CertificationApproveActivity.this, object.getString("zhizhao_img"), ivCertificationApproveYingye);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String errorCode) {
            }

            @Override
            public void againRequest() {
                // The retry re-runs the whole load, so every field is set again from the new
                // response.
                loadCertificationMaterial();
            }
        });
    }

    /**
     * Both views fall through to finish(), so the commit view sends no request.
     */
    @OnClick({R.id.relative_topRed_cancel, R.id.tv_certificationApprove_commit})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.tv_certificationApprove_commit:
            case R.id.relative_topRed_cancel:
                finish();
                break;

        }
    }
}
