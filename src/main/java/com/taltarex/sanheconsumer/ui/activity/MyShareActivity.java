/*
 * Shows a share page whose invite code and QR image come from a POST to /User/getAffiliateQRCode,
 * and lets the user save or share a bitmap drawn from the scrollable content view. A long press on
 * the content and the share button both go through requestStoragePermission. Once storage is
 * granted, that path either saves the bitmap to the gallery or opens a bottom dialog of share
 * targets. Sharing builds a progress dialog on demand; the share callback or onStop dismisses it
 * and sets it back to null. onActivityResult hands results to UMShareAPI so the share SDK can
 * finish and report to shareListener.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.MyBottomDialog;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.PermissionListener;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.DensityUtil;
import com.taltarex.sanheconsumer.utils.GlideUtil;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
            我的分享页
 */
public class MyShareActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_myShare_cancel)
    RelativeLayout relativeMyShareCancel;
    @BindView(R.id.tv_myShare_title)
    TextView tvMyShareTitle;
    @BindView(R.id.tv_myShare_share)
    TextView tvMyShareShare;
    /**
     * The bitmap drawn from this view is the exact image that is both saved and shared, so
     * whatever it contains at that moment is what the user gets.
     */
    @BindView(R.id.ns_myShare_save)
    NestedScrollView nsMyShareSave;
    @BindView(R.id.linear_myShare_longClick)
    LinearLayout linearMyShareLongClick;
    @BindView(R.id.tv_myShare_inviteCode)
    TextView tvMyShareInviteCode;
    @BindView(R.id.iv_myShare_qrCode)
    ImageView ivMyShareQrCode;

    /**
     * Null except while a share is pending; initProgressDialog creates it, and every place that
     * dismisses it also sets it back to null, so each share builds a fresh one.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myshare);
        // Binding must follow setContentView because lookups search the decor view, and loadQrCode
        // must follow binding because its callback writes into bound views.
        ButterKnife.bind(this);
        // If the starter passes no "activity_title" extra, getStringExtra returns null and the
        // title shows no text.
        tvMyShareTitle.setText(getIntent().getStringExtra("activity_title"));
        initSaveLongClick();
        loadQrCode();
    }

    /*
        加载二维码
     */
    private void loadQrCode() {
        // The map is left empty, so the request sends no parameters of its own.
        LinkedHashMap<String, String> pMap = new LinkedHashMap<>();
        OkGoUtil.post("/User/getAffiliateQRCode", pMap, new DialogCallBack(this) {
            @Override
            public void mySuccess(String data) {
                Logger.e("获取含邀请码下载二维码接口数据: " + data);
                try {
                    JSONObject jSONObject = new JSONObject(data);
                    // The response must hold string keys "code" and "qrcode_url"; the code text is
                    // set before the URL is read, so a reply with only "code" still shows the
                    // invite code while the image stays as the layout left it.
                    tvMyShareInviteCode.setText("您的邀请码：" + jSONObject.getString("code"));

                    //更换二维码图片
                    GlideUtil.loadNormalImg(MyShareActivity.this.mContext, jSONObject.getString("qrcode_url"), ivMyShareQrCode);

                } catch (JSONException e) {
                    // A JSONException is only printed, so bad data leaves the views unchanged
                    // rather than ending the activity.
                    e.printStackTrace();
                }
            }

            // A failed request is ignored here, so the invite code and QR views keep their layout
            // defaults.
            @Override
            public void myFailure(String error) {

            }

            @Override
            public void againRequest() {
                // Retrying issues the same request with a new callback, so a repeated success
                // simply overwrites the same two views.
                loadQrCode();
            }
        });
    }


    private void initSaveLongClick() {
        linearMyShareLongClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                requestStoragePermission("saveImg");
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }

    @OnClick({R.id.relative_myShare_cancel, R.id.tv_myShare_share})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_myShare_cancel:
                finish();
                break;
            case R.id.tv_myShare_share:
                // Sharing asks for storage first because every share target, including the
                // dialog's save option, works from a bitmap written out of this view.
                requestStoragePermission("share");
                break;
        }
    }

    /*
        请求存储权限
     */
    private void requestStoragePermission(String action) {
        // Both storage permissions are requested together, and the no-argument onGranted only runs
        // when the whole request is granted.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        requestRunTimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                Logger.e("所有权限授权成功");

                // The action string picks the outcome: "saveImg" saves at once, and any other
                // value, here only "share", opens the share dialog.
                if (action.equals("saveImg")) {
                    int result = PublicMethodUtils.saveImageToGallery(MyShareActivity.this, PublicMethodUtils.viewConversionBitmap(nsMyShareSave));
                    // Only a return value of 2 counts as saved; every other value shows the
                    // failure toast.
                    if (result == 2) {
                        ToastUtils.show("保存成功");
                    } else {
                        ToastUtils.show("保存失败");
                    }
                } else {
                    showShareDialog();
                }
            }

            @Override
            public void onGranted(List<String> grantedPermissions) {
                for (String string : grantedPermissions) {
                    Logger.e(string + "权限请求成功-----");
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                for (String string : deniedPermissions) {
                    Logger.e(string + "权限请求失败++++++");
                }

                // On denial nothing is saved or shared; the user only gets a toast asking for the
                // permissions.
                ToastUtils.show("请给予必要的权限用以分享和保存图片!");
            }

            @Override
            public void onReject() {
                Logger.e("用户拒绝但为点击不再提示++++++");
                ToastUtils.show("请给予必要的权限用以分享和保存图片!");
            }
        });
    }

    /*
        弹出分享dialog
     */
    private void showShareDialog() {
        // Inflating with a null parent ignores the layout root's own size parameters, which is why
        // the width is forced on the window below.
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_invite_share, null);
        MyBottomDialog dialog = new MyBottomDialog(this, mView);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

        //这两个设置是横向满屏的关键
        layoutParams.width = DensityUtil.getScreenWidth(this);
        // The changed width only takes effect once the parameters are written back to the window.
        dialog.getWindow().setAttributes(layoutParams);

        dialog.setCancelable(true);//允许取消
        dialog.show();

        //微信好友分享
        mView.findViewById(R.id.tv_inviteShare_wx_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the install check, so it disappears even when the
                // toast says sharing cannot go ahead.
                dialog.dismiss();
                if (PublicMethodUtils.isWeixinAvilible(MyShareActivity.this)) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.show("请安装微信后分享");
                }
            }
        });

        //朋友圈分享
        mView.findViewById(R.id.tv_inviteShare_pyq_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PublicMethodUtils.isWeixinAvilible(MyShareActivity.this)) {
                    // Moments sharing follows the same path as the friend share; only the
                    // SHARE_MEDIA target differs.
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.show("请安装微信后分享");
                }
            }
        });

        //保存图片
        mView.findViewById(R.id.tv_inviteShare_save_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No permission request here, because this dialog can only be opened from the
                // granted branch of requestStoragePermission.
                int result = PublicMethodUtils.saveImageToGallery(MyShareActivity.this, PublicMethodUtils.viewConversionBitmap(nsMyShareSave));
                if (result == 2) {
                    ToastUtils.show("保存成功");
                } else {
                    ToastUtils.show("保存失败");
                }

                // The dialog stays open until the save result toast has been queued.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here stops a pending share's dialog from outliving the visible activity;
        // nulling it means the next share builds a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void initProgressDialog() {
        // Built only when null and made non-cancelable, so the spinner stays until a share
        // callback or onStop removes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载分享资源...");
        }
    }

    /*    进行分享    */
    private void shareToPlatform(SHARE_MEDIA share_media) {
        initProgressDialog();
        // The isShowing check keeps a second share tap from calling show on a dialog that is
        // already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        UMImage thumb;
        UMImage image;
        // One bitmap, drawn at the moment of sharing, serves as both the image and its own
        // thumbnail, so it reflects the current content.
        Bitmap bitmap = PublicMethodUtils.viewConversionBitmap(nsMyShareSave);
        thumb = new UMImage(MyShareActivity.this, bitmap);
        image = new UMImage(MyShareActivity.this, bitmap);
        image.setThumb(thumb);

        new ShareAction(MyShareActivity.this)
                .setPlatform(share_media)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    /*
      分享的回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.e("开始分享 ---  分享平台：" + platform.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            Logger.e("分享失败：" + t.getMessage());

            // The throwable's message is added to the toast as is; a null message appears as the
            // text "null".
            ToastUtils.show("分享失败: " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            ToastUtils.show("取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform's share screen returns through this callback, and forwarding it lets
        // UMShareAPI complete the share and fire shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
