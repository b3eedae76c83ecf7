/*
 * Runs the after-sale application screen for one order item. On creation it picks a data endpoint
 * and a submit endpoint from the "type" intent extra, then loads the item, the service types and
 * the causes into three adapters. Taps on the type and cause lists write the shared returnType and
 * causeId fields. Picked or captured photos are uploaded first and then added to proofList ahead
 * of its trailing "add" placeholder. Submitting needs a chosen cause and a confirm dialog. A
 * successful submit posts an OrderChangeEvent and closes the screen.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.AfterSaleStartCauseAdapter;
import com.taltarex.sanheconsumer.adapter.AfterSaleStartProofAdapter;
import com.taltarex.sanheconsumer.adapter.AfterSaleStartTypeAdapter;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.PermissionListener;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.base.WaitDialog;
import com.taltarex.sanheconsumer.bean.AfterSaleStartPageBean;
import com.taltarex.sanheconsumer.bean.AfterSaleStartProofBean;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.utils.FileSizeUtil;
import com.taltarex.sanheconsumer.utils.GlideUtil;
import com.taltarex.sanheconsumer.utils.ImgEscapeUtils;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后申请界面
 */
public class AfterSaleStartActivity extends TransparencyBarActivity {
    @BindView(R.id.recycler_afterSaleStart_serviceType)
    RecyclerView recyclerAfterSaleStartServiceType;
    @BindView(R.id.recycler_afterSaleStart_cause)
    RecyclerView recyclerAfterSaleStartCause;
    @BindView(R.id.recycler_afterSaleStart_proof)
    RecyclerView recyclerAfterSaleStartProof;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.iv_afterSaleStart_ico)
    ImageView ivAfterSaleStartIco; //商品图标
    @BindView(R.id.tv_afterSaleStart_name)
    TextView tvAfterSaleStartName;  //商品名称
    @BindView(R.id.tv_afterSaleStart_price)
    TextView tvAfterSaleStartPrice;  //商品价格
    @BindView(R.id.tv_afterSaleStart_count)
    TextView tvAfterSaleStartCount; //商品数量
    @BindView(R.id.tv_afterSaleStart_company)
    TextView tvAfterSaleStartCompany; //本次售后服务将由卖家某某为您提供
    @BindView(R.id.tv_afterSaleStart_causeTitle)
    TextView tvAfterSaleStartCauseTitle; //原因标题   退货原因  退款原因
    @BindView(R.id.tv_afterSaleStart_explainTitle)
    TextView tvAfterSaleStartExplainTitle;  //说明标题 退货说明 退款说明
    @BindView(R.id.linear_afterSaleStart_num)
    LinearLayout linearAfterSaleStartNum; //包裹退货产品数量的容器
    @BindView(R.id.tv_afterSaleStart_num)
    TextView tvAfterSaleStartNum;    //商品退货数量
    @BindView(R.id.tv_afterSaleStart_deal)
    TextView tvAfterSaleStartDeal;      //商品售后说明
    @BindView(R.id.et_afterSaleStart_explain)
    EditText etAfterSaleStartExplain;  //填写售后自有说明
    @BindView(R.id.tv_afterSaleStart_add)
    TextView tvAfterSaleStartAdd;
    @BindView(R.id.relative_afterSaleStart_sub)
    RelativeLayout relativeAfterSaleStartSub;
    @BindView(R.id.tv_afterSaleStart_commit)
    TextView tvAfterSaleStartCommit;
    /**
     * Adapters are created in initRecyclerViews before bindItemListeners attaches click handlers,
     * so that order in onCreate must stay.
     */
    private AfterSaleStartTypeAdapter typeAdapter;
    private AfterSaleStartCauseAdapter causeAdapter;
    private AfterSaleStartProofAdapter proofAdapter;
    /**
     * Null until loadApplyPage succeeds; the quantity buttons and the refund branch of submit read
     * goods_number from it.
     */
    private AfterSaleStartPageBean pageBean;
    /**
     * Replaced by the server list on load; click handlers index this field, so it must be passed
     * to typeAdapter.setNewData whenever it is reassigned.
     */
    private List<AfterSaleStartPageBean.ServicelistBean> serviceList = new ArrayList<>();
    private List<AfterSaleStartPageBean.CauselistBean> causeList = new ArrayList<>();
    /**
     * Holds the selected service type's getCause_id value; "3" marks a refund and switches titles,
     * hides the quantity row, and submits the full goods count.
     */
    private String returnType = "";
    /**
     * Stays empty until the user taps a cause, because nothing is preselected; validateAndSubmit
     * refuses to submit while it is empty.
     */
    private String causeId = "";
    /**
     * Starts with a single "add" placeholder; uploaded images are inserted before it, so a size of
     * 4 means three images.
     */
    private List<AfterSaleStartProofBean> proofList = new ArrayList<>();
    private String submitUrl; //提交地址
    private String dataUrl; //数据接口地址
    private WaitDialog waitDialog;
    /**
     * Set in onCreate but not read anywhere else in this class.
     */
    private boolean isBestItem = false; //type是否为bestitem

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_start);
        ButterKnife.bind(this);
        // Only the exact value "bestitem" selects the Youpinorder endpoints; a missing, empty or
        // any other type falls back to the Order endpoints.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0) {
            if (getIntent().getStringExtra("type").equals("bestitem")) {
                isBestItem = true;
                submitUrl = "/Youpinorder/createApplyReturn";
                dataUrl = "/Youpinorder/getOrderReturnApplyData";
            } else {
                isBestItem = false;
                submitUrl = "/Order/createApplyReturn";
                dataUrl = "/Order/getOrderReturnApplyData";
            }
        } else {
            isBestItem = false;
            submitUrl = "/Order/createApplyReturn";
            dataUrl = "/Order/getOrderReturnApplyData";
        }
        tvTopRedTitle.setText("申请售后");
        // Adapters must exist before bindItemListeners and before the load callback calls
        // setNewData on them.
        initRecyclerViews();
        bindItemListeners();
        loadApplyPage();
        // The return message is cached in UserCache, so the site config request runs only when
        // that cache is still empty.
        if (UserCache.getSalesReturnMsg().length() > 0) {
            tvAfterSaleStartDeal.setText(UserCache.getSalesReturnMsg());
        } else {
            loadSiteConfig();
        }
    }

    //加载申请页面的数据接口
    private void loadApplyPage() {
        // Sends the order item's recId as rec_id; the response fills the goods header, the service
        // types and the causes.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("rec_id", getIntent().getStringExtra("recId"));
        OkGoUtil.post(dataUrl, map, new DialogCallBack(this) {
            @Override
            public void mySuccess(String responseData) {
                Logger.e("售后页面接口数据: " + responseData, new Object[0]);
                pageBean = new Gson().fromJson(responseData, AfterSaleStartPageBean.class);
                GlideUtil.loadNormalImg(AfterSaleStartActivity.this, pageBean.getOrder_goods().getGoods_img(),
                        ivAfterSaleStartIco, R.drawable.shop_placeholder_ico);
                tvAfterSaleStartName.setText(pageBean.getOrder_goods().getGoods_name());
                tvAfterSaleStartPrice.setText("￥" + pageBean.getOrder_goods().getGoods_price());
                tvAfterSaleStartCount.setText("×" + pageBean.getOrder_goods().getGoods_number());
                // Builds coloured HTML so the shop name shows red between grey text, rendered
                // through Html.fromHtml.
                String messageStr = "<font color=\"#333333\">本次售后服务将由卖家 </font>"
                        + "<font color=\"#EB5151\">" + pageBean.getOrder_goods().getShop_name() + "</font>"
                        + "<font color=\"#333333\"> 为您提供</font>";
                tvAfterSaleStartCompany.setText(Html.fromHtml(messageStr));
                // Preselects the first service type and sets returnType from it, so submit always
                // has a type once at least one exists; refreshCauseLabels runs before the adapter
                // refresh so titles match the selection.
                if (pageBean.getServicelist().size() > 0) {  //刷新售后服务类型列表
                    serviceList = pageBean.getServicelist();
                    returnType = serviceList.get(0).getCause_id();
                    serviceList.get(0).setSelect(true);
                    refreshCauseLabels();
                    typeAdapter.setNewData(serviceList);
                }

                // Causes are shown without a selection, leaving causeId empty until tapped.
                causeList = pageBean.getCauselist();
                causeAdapter.setNewData(causeList);
            }

            @Override
            public void againRequest() {
                // Retries by re-issuing the same load with the same recId.
                loadApplyPage();
            }

            @Override
            public void myFailure(String errorMsg) {
            }
        });
    }

    //加载配置信息的接口
    private void loadSiteConfig() {
        // Posts with no parameters; the reply is JSON from which three site values are cached.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        OkGoUtil.post("http://shop.example/Publicon/getSiteConfig", map, new CommonCallBack() {
            @Override
            public void mySuccess(String responseData) {
                Logger.e("获取分站基础配置接口数据: " + responseData, new Object[0]);
                try {
                    // getString throws if a key is missing, so values after a missing key are not
                    // cached and the deal text is left unchanged.
                    JSONObject siteInfo = new JSONObject(responseData);
                    UserCache.setSubstService(siteInfo.getString("service_phone"));
                    UserCache.setSubstHotSearchKeyword(siteInfo.getString("search_keywords"));
                    UserCache.setSalesReturnMsg(siteInfo.getString("return_msg"));
                    tvAfterSaleStartDeal.setText(UserCache.getSalesReturnMsg());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void againRequest() {
                loadSiteConfig();
            }

            @Override
            public void myFailure(String errorMsg) {
            }
        });
    }


    @OnClick({R.id.relative_topRed_cancel, R.id.tv_afterSaleStart_add, R.id.relative_afterSaleStart_sub, R.id.tv_afterSaleStart_commit})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_afterSaleStart_add:
                // Compares the shown count with the ordered goods_number; for example with 2
                // ordered and 2 shown, a tap only shows the limit toast, while 1 shown becomes 2.
                if (Integer.valueOf(tvAfterSaleStartNum.getText().toString()).intValue() ==
                        Integer.valueOf(pageBean.getOrder_goods().getGoods_number()).intValue()) {
                    ToastUtils.show("已到最大值了 亲");
                } else {
                    tvAfterSaleStartNum.setText("" + (Integer.valueOf(tvAfterSaleStartNum.getText().toString()) + 1));
                }
                break;
            case R.id.relative_afterSaleStart_sub:
                // Floors the count at 1; a value of 1 shows a toast and lower values are left as
                // they are.
                if (Integer.valueOf(tvAfterSaleStartNum.getText().toString()) == 1) {
                    ToastUtils.show("不能再减了 亲");
                } else if (Integer.valueOf(tvAfterSaleStartNum.getText().toString()) > 1) {
                    tvAfterSaleStartNum.setText("" + (Integer.valueOf(tvAfterSaleStartNum.getText().toString()) - 1));
                }
                break;
            case R.id.tv_afterSaleStart_commit:
                //验证和提交申请信息到服务器处理
                validateAndSubmit();
                break;
        }
    }

    //验证和提交申请信息到服务器处理
    private void validateAndSubmit() {
        // Only the cause is checked here; returnType is already set by the load when any service
        // type exists.
        if (causeId.length() == 0) {
            ToastUtils.show("请选择退款或退货原因");
            return;
        }

        PublicMethodUtils.showSureDialog(AfterSaleStartActivity.this,
                "确定要提交申请吗?", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("rec_id", getIntent().getStringExtra("recId"));
                        map.put("return_type", returnType);

                        // For refunds the quantity row is hidden, so the full ordered goods_number
                        // is sent instead of the displayed count.
                        if (!returnType.equals("3")) { //3为退款
                            map.put("goods_number", tvAfterSaleStartNum.getText().toString());
                        } else {
                            map.put("goods_number", pageBean.getOrder_goods().getGoods_number());
                        }

                        map.put("cause_id", causeId);
                        // The explanation is optional and omitted from the request when blank.
                        if (etAfterSaleStartExplain.getText() != null && etAfterSaleStartExplain.getText().toString().length() > 0) {
                            map.put("return_brief", etAfterSaleStartExplain.getText().toString());
                        }
                        // A size above 1 means at least one image sits beside the placeholder; OSS
                        // paths of "img" items are joined with commas and the trailing comma is
                        // cut, so paths a and b give "a,b".
                        if (proofList.size() > 1) {
                            String imgUrl = "";
                            for (AfterSaleStartProofBean bean : proofList) {
                                if (bean.getType().equals("img")) {
                                    imgUrl += (bean.getOssPath() + ",");
                                }
                            }
                            if (imgUrl.length() > 0) {
                                map.put("img_url", imgUrl.substring(0, imgUrl.length() - 1));
                            }
                        }
                        postApply(map);
                    }
                });
    }

    //发送申请数据到服务器
    private void postApply(LinkedHashMap map) {
        // On success notifies order lists through EventBus and closes the screen; the same map is
        // reused on retry.
        OkGoUtil.post(submitUrl, map, new DialogCallBack(AfterSaleStartActivity.this) {
            @Override
            public void mySuccess(String responseData) {
                ToastUtils.show("提交成功");
                EventBus.getDefault().post(new OrderChangeEvent());
                finish();
            }

            @Override
            public void againRequest() {
                postApply(map);
            }

            @Override
            public void myFailure(String errorMsg) {
            }
        });
    }

    //item、child的单击或者其他监听
    private void bindItemListeners() {
        //售后类型标签的监听
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so only the tapped type stays selected, then updates
                // returnType and the titles before redrawing.
                for (AfterSaleStartPageBean.ServicelistBean bean : serviceList) {
                    bean.setSelect(false);
                }
                returnType = serviceList.get(position).getCause_id();
                serviceList.get(position).setSelect(true);
                refreshCauseLabels();
                typeAdapter.setNewData(serviceList);
            }
        });
        //原因标签的监听
        causeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: all causes are cleared, the tapped one is marked, and its id
                // becomes causeId.
                for (AfterSaleStartPageBean.CauselistBean bean : causeList) {
                    bean.setSelect(false);
                }
                causeId = causeList.get(position).getCause_id();
                causeList.get(position).setSelect(true);
                causeAdapter.setNewData(causeList);
            }
        });
        //上传凭证图片的监听
        proofAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_afterSaleStartProof_delete_item:
                        PublicMethodUtils.showSureDialog(AfterSaleStartActivity.this,
                                "您确定要删除这张照片吗?", new PublicMethodUtils.SureDialog() {
                                    @Override
                                    public void sureDialog() {
                                        // Removes the tapped item only after the user confirms,
                                        // then redraws the strip from the same list.
                                        proofList.remove(position);
                                        proofAdapter.setNewData(proofList);
                                    }
                                });
                        break;
                    case R.id.relative_afterSaleStartProof_add_item:
                        //选择相册或者拍照
                        if (proofList.get(position).getType().equals("add")) {
                            if (proofList.size() < 4) {
                                checkPermissionsThenPick();
                            } else {
                                ToastUtils.show("最多上传三张凭证照片");
                            }
                        }
                        break;
                }

            }
        });
    }

    //刷新原因标签 根据当前选择的售后类型刷新文本标题
    private void refreshCauseLabels() {
        // "3" is the refund type; every other type is treated as a return and shows the quantity
        // row.
        if (returnType.equals("3")) {
            tvAfterSaleStartCauseTitle.setText("退款原因");
            tvAfterSaleStartExplainTitle.setText("退款说明：");
            linearAfterSaleStartNum.setVisibility(View.GONE);
        } else {
            tvAfterSaleStartCauseTitle.setText("退货原因");
            tvAfterSaleStartExplainTitle.setText("退货说明：");
            linearAfterSaleStartNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nested scrolling and focus are turned off on all three lists so they scroll with the page
     * and do not take focus.
     */
    private void initRecyclerViews() {
        recyclerAfterSaleStartServiceType.setNestedScrollingEnabled(false);
        recyclerAfterSaleStartServiceType.setFocusable(false);
        recyclerAfterSaleStartServiceType.setFocusableInTouchMode(false);
        recyclerAfterSaleStartCause.setNestedScrollingEnabled(false);
        recyclerAfterSaleStartCause.setFocusable(false);
        recyclerAfterSaleStartCause.setFocusableInTouchMode(false);
        recyclerAfterSaleStartProof.setNestedScrollingEnabled(false);
        recyclerAfterSaleStartProof.setFocusable(false);
        recyclerAfterSaleStartProof.setFocusableInTouchMode(false);
        typeAdapter = new AfterSaleStartTypeAdapter(serviceList);
        LinearLayoutManager typeManager = new LinearLayoutManager(AfterSaleStartActivity.this);
        typeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerAfterSaleStartServiceType.setLayoutManager(typeManager);
        recyclerAfterSaleStartServiceType.setAdapter(typeAdapter);
        causeAdapter = new AfterSaleStartCauseAdapter(causeList);
        // Causes are laid out as a grid three columns wide.
        recyclerAfterSaleStartCause.setLayoutManager(new GridLayoutManager(AfterSaleStartActivity.this, 3));
        recyclerAfterSaleStartCause.setAdapter(causeAdapter);
        // The placeholder is added before the adapter is built so the strip opens with the add
        // button.
        proofList.add(new AfterSaleStartProofBean("", "", "add"));
        proofAdapter = new AfterSaleStartProofAdapter(proofList);
        LinearLayoutManager proofManager = new LinearLayoutManager(AfterSaleStartActivity.this);
        proofManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerAfterSaleStartProof.setLayoutManager(proofManager);
        recyclerAfterSaleStartProof.setAdapter(proofAdapter);
    }

    private void checkPermissionsThenPick() {
        // Asks for storage and camera access together; only the all-granted callback opens the
        // picker, and the partial or denied callbacks just log and toast.
        requestRunTimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Logger.e("所有权限授权成功", new Object[0]);
                        showPickImgDialog();
                    }

                    @Override
                    public void onGranted(List<String> grantedPermission) {
                        for (String permission : grantedPermission) {
                            Logger.e(permission + "权限请求成功-----", new Object[0]);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        for (String permission : deniedPermission) {
                            Logger.e(permission + "权限请求失败++++++", new Object[0]);
                        }
                        ToastUtils.show("请给予必要的权限用以上传图片!");
                    }

                    @Override
                    public void onReject() {
                        Logger.e("用户拒绝但为点击不再提示++++++", new Object[0]);
                        ToastUtils.show("请给予必要的权限用以上传图片!");
                    }
                });
    }

    //显示选择图片方式的对话框
    private void showPickImgDialog() {
        PublicMethodUtils.showSelectImgDialog(AfterSaleStartActivity.this, new PublicMethodUtils.SelectImgType() {
            @Override
            public void selectImgType(String type) {
                // "take" opens the camera and "photo" opens the gallery in single-select mode;
                // both compress and return under request code 188, which onActivityResult checks.
                if (type.equals("take")) {  //直接的拍照功能
                    PictureSelector.create(AfterSaleStartActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(false)         // 是否裁剪 true or false
                            .compress(true)            // 是否压缩 true or false
                            .minimumCompressSize(800) //小于800kb的图片不压缩
                            .freeStyleCropEnabled(false)     // 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(false)    // 是否圆形裁剪 true or false
                            .openClickSound(false)      // 是否开启点击声音 true or false
                            .imageFormat(".png")
                            .scaleEnabled(false)   //裁剪是否可放大缩小图片 true or false
                            .rotateEnabled(false)//裁剪页面是否可旋转
                            .forResult(188);        //结果回调onActivityResult code
                } else if (type.equals("photo")) {//从相册选择图片
                    PictureSelector.create(AfterSaleStartActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)//最大图片选择数量如果设置了1 则为单选
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                            .previewImage(false) //是否可预览图片
                            .isCamera(false)// 是否显示拍照按钮
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true) // 是否压缩 true or false
                            .minimumCompressSize(800) //小于800kb的图片不压缩
                            .isGif(false)//是否显示gif图片
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                            .openClickSound(false) // 是否开启点击声音 true or false
                            .scaleEnabled(false)   //裁剪是否可放大缩小图片 true or false
                            .rotateEnabled(false)//裁剪页面是否可旋转
                            .forResult(188);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188 is handled, and only the first selected item is
        // used.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            final String compressPath;
            // Path priority is cropped, then compressed, then the original file; the compressed
            // case logs both sizes.
            if (selectList.get(0).isCut()) {
                compressPath = selectList.get(0).getCutPath();
            } else if (selectList.get(0).isCompressed()) {
                // 压缩过,取压缩路径
                compressPath = selectList.get(0).getCompressPath();
                Logger.e("未压缩的文件大小: " + FileSizeUtil.getAutoFileOrFilesSize(selectList.get(0).getPath()), new Object[0]);
                Logger.e("压缩后的文件大小: " + FileSizeUtil.getAutoFileOrFilesSize(selectList.get(0).getCompressPath()), new Object[0]);
            } else {
                // 原图的绝对路径
                compressPath = selectList.get(0).getPath();
            }

            // A non-cancelable wait dialog stays up until the upload callback fires.
            ensureWaitDialog();
            if (waitDialog != null && !waitDialog.isShowing()) {
                waitDialog.show();
            }
            PublicMethodUtils.OSSUpdata(compressPath, new PublicMethodUtils.OSSUpdataResul() {
                @Override
                public void onSuccess(final String fileUrl) {
                    // The dialog is dismissed and nulled in both callbacks, so ensureWaitDialog
                    // builds a new one for the next upload.
                    if (waitDialog != null && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                        waitDialog = null;
                    }
                    // List and adapter changes are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AfterSaleStartProofBean bean = new AfterSaleStartProofBean(compressPath,
                                    ImgEscapeUtils.bitmapToString(compressPath).trim(), "img");
                            bean.setOssPath(fileUrl);
                            // Inserting at size minus one keeps the add placeholder last; with
                            // only the placeholder, the image goes to index 0.
                            proofList.add(proofList.size() - 1, bean);
                            proofAdapter.setNewData(proofList);
                            recyclerAfterSaleStartProof.scrollToPosition(proofAdapter.getItemCount() - 1);
                            // Clears the picker's cache directory once the image has been added.
                            PictureFileUtils.deleteCacheDirFile(AfterSaleStartActivity.this);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    if (waitDialog != null && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                        waitDialog = null;
                    }
                }
            });
        }
    }

    /**
     * Creates the dialog lazily and makes it non-cancelable by back press or outside touch.
     */
    private void ensureWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(AfterSaleStartActivity.this);
            waitDialog.setCancelable(false);
            waitDialog.setCanceledOnTouchOutside(false);
        }
    }
}
