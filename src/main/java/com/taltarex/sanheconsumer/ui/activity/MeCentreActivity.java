/*
 * Shows the user's profile screen. It fills the header from a MeCentreBean.BaseBean passed in the
 * starting Intent under "baseData", then asks the server for the real-name and qualification
 * status texts. One click handler sends each row to another screen, to a logout confirmation or to
 * the avatar flow. The avatar flow runs in order: runtime permissions, a take-or-pick dialog,
 * PictureSelector returning to onActivityResult, an upload through PublicMethodUtils.OSSUpdata
 * behind a wait dialog, then a /User/updateInfo post that redraws the icon and posts
 * MeDataRefreshEvent. A NameApproveEvent only sets a flag, so both status requests rerun on the
 * next onResume.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.app.App;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.PermissionListener;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.base.WaitDialog;
import com.taltarex.sanheconsumer.bean.MeCentreBean;
import com.taltarex.sanheconsumer.bean.MeDataRefreshEvent;
import com.taltarex.sanheconsumer.bean.NameApproveEvent;
import com.taltarex.sanheconsumer.bean.NameApproveStatusBean;
import com.taltarex.sanheconsumer.utils.FileSizeUtil;
import com.taltarex.sanheconsumer.utils.GlideUtil;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：我的->个人中心
 */
public class MeCentreActivity extends TransparencyBarActivity {

    @BindView(R.id.iv_meCentre_ico)
    ImageView ivMeCentreIco;
    @BindView(R.id.tv_meCentre_name)
    TextView tvMeCentreName;
    @BindView(R.id.tv_meCentre_phone)
    TextView tvMeCentrePhone;
    @BindView(R.id.linear_meCentre_top)
    LinearLayout linearMeCentreTop;
    @BindView(R.id.relative_meCentre_cancel)
    RelativeLayout relativeMeCentreCancel;
    @BindView(R.id.tv_meCentre_firmName)
    TextView tvMeCentreFirmName;
    @BindView(R.id.tv_meCentre_address)
    TextView tvMeCentreAddress;
    @BindView(R.id.linear_meCentre_receiving)
    LinearLayout linearMeCentreReceiving;
    /**
     * Text is replaced by loadNameApproveStatus with the server's application_msg; until that
     * succeeds the layout's own text shows.
     */
    @BindView(R.id.tv_meCentre_approveStatus)
    TextView tvMeCentreApproveStatus;
    @BindView(R.id.linear_meCentre_nameApprove)
    LinearLayout linearMeCentreNameApprove;
    /**
     * Text is replaced by loadCertificationStatus with the "application_msg" field of the server
     * reply.
     */
    @BindView(R.id.tv_meCentre_certificationStatus)
    TextView tvMeCentreCertificationStatus;
    @BindView(R.id.linear_meCentre_certificationImg)
    LinearLayout linearMeCentreCertificationImg;
    @BindView(R.id.linear_meCentre_invoice)
    LinearLayout linearMeCentreInvoice;
    @BindView(R.id.linear_meCentre_help)
    LinearLayout linearMeCentreHelp;
    @BindView(R.id.linear_meCentre_about)
    LinearLayout linearMeCentreAbout;
    @BindView(R.id.tv_meCentre_exit)
    TextView tvMeCentreExit;
    @BindView(R.id.linear_meCentre_changePwd)
    LinearLayout linearMeCentreChangePwd;

    /**
     * Profile taken from the starting Intent. It stays null when the extra is absent, and then the
     * header views keep their layout text.
     */
    private MeCentreBean.BaseBean baseData;

    /**
     * Built lazily by initWaitDialog and set back to null after every upload result, so each
     * upload gets a fresh dialog.
     */
    private WaitDialog waitDialog;//上传图片等待框
    /**
     * Used only to turn the real-name status reply into a NameApproveStatusBean.
     */
    private Gson gson = new Gson();

    /**
     * Set by onMessageEvent and consumed once by onResume, so several events before the screen
     * returns cause a single reload.
     */
    private boolean needRefresh = false;//识别是否需要刷新界面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bind, because bind looks up each annotated id in it.
        setContentView(R.layout.activity_me_centre);
        ButterKnife.bind(this);
        // Registered here and unregistered only in onDestroy, so events posted while another
        // screen is on top are still received.
        EventBus.getDefault().register(this);
        if (getIntent().getSerializableExtra("baseData") != null) {
            // The cast relies on the caller having stored a MeCentreBean.BaseBean under
            // "baseData"; the extra is read twice, once for the null check and once for use.
            baseData = (MeCentreBean.BaseBean) getIntent().getSerializableExtra("baseData");
            //加载头像
            GlideUtil.loadRoundnessImg(this, baseData.getUser_picture(), ivMeCentreIco);
            tvMeCentreName.setText(baseData.getNick_name());
            tvMeCentrePhone.setText(baseData.getMobile_phone());
            tvMeCentreFirmName.setText(baseData.getNick_name());
            // Province and city are joined with no separator, e.g. "浙江省" + "杭州市" shows "浙江省杭州市".
            tvMeCentreAddress.setText(baseData.getProvince() + baseData.getCity());
        }
        // The two requests are independent; each sets only its own label, so they may finish in
        // either order.
        loadNameApproveStatus();//加载实名认证状态
        loadCertificationStatus();//加载资质认证状态
    }

    //刷新实名认证状态方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NameApproveEvent nameApproveEvent) {
        // The reload is deferred to onResume so it runs when this screen is visible again, not
        // while another screen is in front.
        needRefresh = true;//识别需要刷新，然后onResume刷新
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before reloading, so one event leads to exactly one pair of
            // requests.
            needRefresh = false;
            loadNameApproveStatus();//加载实名认证状态
            loadCertificationStatus();//加载资质认证状态
        }

    }

    //加载实名认证状态方法
    private void loadNameApproveStatus() {
        // No parameters are put into the map; the endpoint path alone selects the data.
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        // mySuccess parses the whole reply with Gson and shows application_msg. againRequest
        // reissues the same call with a new map and callback. myFailure does nothing, so the label
        // keeps its previous text.
        OkGoUtil.post("/User/getuserreal", paramsMap, new CommonCallBack() {
            @Override
            public void mySuccess(String response) {
                Logger.e("实名认证状态接口数据: " + response);
                NameApproveStatusBean nameApproveStatusBean = gson.fromJson(response, NameApproveStatusBean.class);
                tvMeCentreApproveStatus.setText(nameApproveStatusBean.getApplication_msg());
            }

            @Override
            public void againRequest() {
                loadNameApproveStatus();
            }

            @Override
            public void myFailure(String errorData) {

            }
        });
    }

    //加载资质认证状态方法
    private void loadCertificationStatus() {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        // Same request pattern as the real-name status, but the reply is read with JSONObject.
        OkGoUtil.post("/User/getUserMaterial", paramsMap, new CommonCallBack() {
            @Override
            public void mySuccess(String response) {
                Logger.e("资质认证状态接口数据: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "application_msg" is missing or the body
                    // is not a JSON object. The catch only prints it, leaving the label as it was.
                    tvMeCentreCertificationStatus.setText(jsonObject.getString("application_msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void againRequest() {
                loadCertificationStatus();
            }

            @Override
            public void myFailure(String errorData) {

            }
        });
    }


    /**
     * Every id in this annotation must have a case in the switch below. An id without a case is
     * bound but does nothing when clicked.
     */
    @OnClick({R.id.iv_meCentre_ico, R.id.relative_meCentre_cancel, R.id.linear_meCentre_receiving,
            R.id.linear_meCentre_nameApprove, R.id.linear_meCentre_certificationImg, R.id.linear_meCentre_invoice,
            R.id.linear_meCentre_help, R.id.linear_meCentre_about, R.id.tv_meCentre_exit, R.id.linear_meCentre_changePwd})
    void mClick(View v) {
        switch (v.getId()) {
            case R.id.iv_meCentre_ico:
                // Changing the avatar starts with the permission request; the picker opens only
                // from the listener's all-granted callback.
                requestStoragePermission();//申请存储卡读取权限及相机使用权限
                break;
            case R.id.relative_meCentre_cancel:
                finish();
                break;
            case R.id.linear_meCentre_receiving:
                startActivity(AddressListActivity.class);
                break;
            case R.id.linear_meCentre_nameApprove:

                break;
            case R.id.linear_meCentre_certificationImg:
                startActivity(CertificationApproveActivity.class);
                break;
            case R.id.linear_meCentre_invoice:
                startActivity(BillActivity.class);
                break;
            case R.id.linear_meCentre_help:
                startActivity(UseHelpActivity.class);
                break;
            case R.id.linear_meCentre_about:

                break;
            case R.id.tv_meCentre_exit://退出登录
                // Logout runs only from the dialog's confirm callback; closing the dialog in any
                // other way leaves the session as it is.
                PublicMethodUtils.showSureDialog(this, "确定要退出登录吗", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        App.logout();
                    }
                });
                break;
            case R.id.linear_meCentre_changePwd://修改密码
                startActivity(ChangePwdActivity.class);
                break;
        }
    }

    /**
     * 申请存储卡读取权限及相机使用权限
     */
    private void requestStoragePermission() {
        // Asks for storage write, storage read and camera together. Of the four callbacks, only
        // the no-argument onGranted continues to the picker. The list overloads and onReject only
        // log or show a toast, and requestRunTimePermission decides which of them fires.
        requestRunTimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                Logger.e("所有权限授权成功");
                showSelectImgDialog();//弹出选择图片框
            }

            @Override
            public void onGranted(List<String> grantedPermission) {
                for (String permission : grantedPermission) {
                    Logger.e(permission + "权限请求成功-----");
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                for (String permission : deniedPermission) {
                    Logger.e(permission + "权限请求失败++++++");
                }
                // The same toast is shown for a plain denial and for a reject, so the user gets
                // the same hint in both cases.
                ToastUtils.show("请给予必要的权限用以上传图片!");
            }

            @Override
            public void onReject() {
                Logger.e("用户拒绝但为点击不再提示++++++");
                ToastUtils.show("请给予必要的权限用以上传图片!");
            }
        });
    }

    /**
     * 弹出选择图片框
     */
    private void showSelectImgDialog() {
        // The dialog reports the chosen source as a string: "take" opens the camera and "photo"
        // opens the gallery. Any other value starts nothing.
        PublicMethodUtils.showSelectImgDialog(this, new PublicMethodUtils.SelectImgType() {
            @Override
            public void selectImgType(String type) {
                if (type.equals("take")) {//拍照
                    //调用相机拍照
                    PictureSelector.create(MeCentreActivity.this).openCamera(PictureMimeType.ofImage())
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .minimumCompressSize(800)// 小于多少kb的图片不压缩
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                            .openClickSound(false)// 是否开启点击声音 true or false
                            .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                            .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                            .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else if (type.equals("photo")) {//从相册选择
                    // The gallery is limited to a single image and uses the same compression
                    // settings and request code as the camera. Both paths therefore end in the
                    // same onActivityResult branch.
                    PictureSelector.create(MeCentreActivity.this)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(1)// 最大图片选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .previewImage(false)// 是否可预览图片 true or false
                            .isCamera(false)// 是否显示拍照按钮 true or false
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .minimumCompressSize(800)// 小于多少kb的图片不压缩
                            .isGif(false)// 是否显示gif图片 true or false
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                            .openClickSound(false)// 是否开启点击声音 true or false
                            .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                            .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or gallery returns here with no upload
        // and no dialog.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    if (selectList == null || selectList.size() == 0) {
                        // With an empty or missing result there is nothing to upload, and no wait
                        // dialog has been shown yet.
                        return;
                    }
                    // Path priority is cut, then compressed, then original. For example, a
                    // compressed pick with no crop uploads getCompressPath(), and both file sizes
                    // are logged for comparison.
                    String imgPath;
                    if (selectList.get(0).isCut()) {//如果裁剪了，则使用裁剪后的
                        imgPath = selectList.get(0).getCutPath();
                    } else {
                        if (selectList.get(0).isCompressed()) {//如果压缩了，使用压缩后的
                            imgPath = selectList.get(0).getCompressPath();
                            Logger.e("未压缩的文件大小: " + FileSizeUtil.getAutoFileOrFilesSize(selectList.get(0).getPath()));
                            Logger.e("压缩后的文件大小: " + FileSizeUtil.getAutoFileOrFilesSize(selectList.get(0).getCompressPath()));
                        } else {//以上都没有则使用原路径
                            imgPath = selectList.get(0).getPath();
                        }
                    }
                    // The dialog is created if needed and shown only when not already visible, so
                    // a second result cannot show it twice.
                    initWaitDialog();
                    if (waitDialog != null && !waitDialog.isShowing()) {
                        waitDialog.show();
                    }
                    //将图片上传到OSS服务器，然后使用返回自定义链接刷新图片
                    PublicMethodUtils.OSSUpdata(imgPath, new PublicMethodUtils.OSSUpdataResul() {
                        @Override
                        public void onSuccess(final String imgUrl) {
                            // The dialog is closed and dropped before the view update is posted,
                            // so the next upload builds a new one.
                            if (waitDialog != null && waitDialog.isShowing()) {
                                waitDialog.dismiss();
                                waitDialog = null;
                            }
                            // The profile update and the cache cleanup are posted to the main
                            // thread, whichever thread OSSUpdata uses to report the result.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //调用修改用户信息接口
                                    updateUserPicture(imgUrl);
                                    // 清理图片缓存，包括裁剪、压缩后的图片 注意:必须要在上传完成后调用 必须要获取权限
                                    PictureFileUtils.deleteCacheDirFile(MeCentreActivity.this);
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            // On upload failure the dialog is only closed: the icon stays as it
                            // was and updateInfo is not called.
                            if (waitDialog != null && waitDialog.isShowing()) {
                                waitDialog.dismiss();
                                waitDialog = null;
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 初始化等待框
     */
    private void initWaitDialog() {
        // An existing dialog is reused. It cannot be cancelled by back or outside touch, so it
        // stays up until onSuccess or onFailure dismisses it.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
            waitDialog.setCancelable(false);
            waitDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 调用修改用户信息接口
     */
    private void updateUserPicture(final String imgUrl) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        // The uploaded image URL is the only field sent, under "user_picture".
        paramsMap.put("user_picture", imgUrl);
        OkGoUtil.post("/User/updateInfo", paramsMap, new DialogCallBack() {
            @Override
            public void mySuccess(String response) {
                // The refresh event and the toast come before parsing, so they still happen if the
                // reply lacks "user_picture".
                EventBus.getDefault().post(new MeDataRefreshEvent());//通知刷新个人信息
                Logger.e("修改头像接口返回数据: " + response);
                ToastUtils.show("修改成功");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The icon is reloaded from the URL the server returns, not from the local
                    // imgUrl. A missing field is caught below and leaves the old icon.
                    GlideUtil.loadRoundnessImg(MeCentreActivity.this, jsonObject.getString("user_picture"), ivMeCentreIco);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void againRequest() {
                // The retry reuses the same uploaded URL, so the image is not uploaded again.
                updateUserPicture(imgUrl);
            }

            @Override
            public void myFailure(String errorData) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; after this, no EventBus events reach this
        // instance.
        EventBus.getDefault().unregister(this);
    }

}
