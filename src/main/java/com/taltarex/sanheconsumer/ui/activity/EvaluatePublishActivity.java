/*
 * Lets a user rate and review one ordered item and attach photos before posting the review.
 * onCreate picks the endpoint from the "type" extra, shows the item from the serialized
 * "commentBean" extra and sets up a horizontal photo strip backed by imgList, which starts with an
 * "add" placeholder. Tapping the placeholder requests storage and camera permissions and then
 * opens the camera or the gallery. The chosen file comes back in onActivityResult, is uploaded
 * through PublicMethodUtils.OSSUpdata and is inserted ahead of the placeholder along with its
 * returned path. Submitting asks for confirmation, builds a form from the rating, the text, the
 * item ids and the joined uploaded paths, and posts it. On success it posts an OrderChangeEvent
 * and moves to the success screen.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.EvaluatePublishImgAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.PermissionListener;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.base.WaitDialog;
import com.taltarex.sanheconsumer.bean.CommentListBean;
import com.taltarex.sanheconsumer.bean.EvaluatePublishImgBean;
import com.taltarex.sanheconsumer.bean.OrderChangeEvent;
import com.taltarex.sanheconsumer.utils.FileSizeUtil;
import com.taltarex.sanheconsumer.utils.GlideUtil;
import com.taltarex.sanheconsumer.utils.ImgEscapeUtils;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 晒单评价界面
 */
public class EvaluatePublishActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_topRed_cancel)
  RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title)
  TextView tvTopRedTitle;
  @BindView(R.id.iv_evaluatePublish_ico)
  ImageView ivEvaluatePublishIco;
  @BindView(R.id.tv_evaluatePublish_name)
  TextView tvEvaluatePublishName;
  @BindView(R.id.mb_evaluatePublish)
  SimpleRatingBar mbEvaluatePublish;
  @BindView(R.id.et_evaluatePublish)
  EditText etEvaluatePublish;
  @BindView(R.id.recycler_evaluatePublish)
  RecyclerView recyclerEvaluatePublish;
  @BindView(R.id.tv_evaluatePublish_commit)
  TextView tvEvaluatePublishCommit;
  /**
   * Item being reviewed, read from the "commentBean" extra. Its order, goods and rec ids go into
   * the request, and onCreate dereferences it straight away, so the extra must be present.
   */
  private CommentListBean.ListBean commentItem;
  private EvaluatePublishImgAdapter adapter;
  /**
   * Backing list shared with the adapter. It begins with one "add" entry and uploaded photos are
   * inserted before it, so a size above 1 means at least one photo.
   */
  private List<EvaluatePublishImgBean> imgList = new ArrayList<>();
  /**
   * Endpoint path chosen once in onCreate and reused by every postComment retry.
   */
  private String commentUrl;
  /**
   * Created lazily by ensureWaitDialog. It is set back to null when an upload finishes while it is
   * showing, so the next upload builds a fresh one.
   */
  private WaitDialog waitDialog;
  private boolean isBestItem = false;//是否为bestitem类型的评价

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_evaluate_publish);
    ButterKnife.bind(this);
    // Only an exact "bestitem" type routes to the Youpinorder endpoint; a missing, empty or any
    // other value falls back to the User endpoint.
    if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").length() > 0
            && getIntent().getStringExtra("type").equals("bestitem")) {
      isBestItem = true;
      commentUrl = "/Youpinorder/addComment";
    } else {
      isBestItem = false;
      commentUrl = "/User/addComment";
    }
    tvTopRedTitle.setText("晒单评价");
    commentItem = (CommentListBean.ListBean) getIntent().getSerializableExtra("commentBean");
    GlideUtil.loadNormalImg(mContext, commentItem.getGoods_thumb(), ivEvaluatePublishIco, R.drawable.shop_placeholder_ico);
    tvEvaluatePublishName.setText(commentItem.getGoods_name());
    // initRecycler must run before setListeners, which attaches a child-click listener to the
    // adapter created there.
    initRecycler();
    setListeners();
  }

  /**
   * Both bound views route here: the commit view starts submission, and the cancel area closes the
   * screen without posting.
   */
  @OnClick({R.id.tv_evaluatePublish_commit, R.id.relative_topRed_cancel})
  void mClick(View view) {
    switch (view.getId()) {
      case R.id.tv_evaluatePublish_commit:
        submitComment();
        break;
      case R.id.relative_topRed_cancel:
        finish();
        break;
    }
  }

  private void submitComment() {
    // Empty text stops submission with a toast before any dialog appears; text made only of spaces
    // passes this check.
    if (etEvaluatePublish.getText() == null || etEvaluatePublish.getText().toString().length() == 0) {
      ToastUtils.show("请输入评价内容");
      return;
    }
    PublicMethodUtils.showSureDialog(this, "确定要提交评价吗", new PublicMethodUtils.SureDialog() {
      @Override
      public void sureDialog() {
        LinkedHashMap map = new LinkedHashMap();
        // The float rating is truncated, not rounded, so 3.5 stars is sent as "3".
        map.put("comment_rank", "" + (int) mbEvaluatePublish.getRating());
        map.put("content", etEvaluatePublish.getText().toString());
        map.put("order_id", commentItem.getOrder_id());
        map.put("goods_id", commentItem.getGoods_id());
        map.put("rec_id", commentItem.getRec_id());
        // The trailing "add" entry gives a size of 1 when there are no photos, so image entries
        // are collected only above that, and entries of other types are skipped.
        if (imgList.size() > 1) {
          String imgStr = "";
          for (EvaluatePublishImgBean bean : imgList) {
            if (bean.getType().equals("img")) {
              imgStr = imgStr + bean.getOssPath() + ",";
            }
          }
          // Each path is followed by a comma, so photos a and b build "a,b," and dropping the last
          // character sends "a,b". With no image entries the comment_img key is left out.
          if (imgStr.length() > 0) {
            map.put("comment_img", imgStr.substring(0, imgStr.length() - 1));
          }
        }
        postComment(map);
      }
    });
  }

  /**
   * map is final so that the againRequest retry can resend the same form, unchanged, to
   * commentUrl.
   */
  private void postComment(final LinkedHashMap map) {
    OkGoUtil.post(commentUrl, map, new DialogCallBack(EvaluatePublishActivity.this) {
      @Override
      public void mySuccess(String body) {
        // Posting OrderChangeEvent on the default EventBus lets any subscribers react to the
        // submitted review before this screen finishes.
        EventBus.getDefault().post(new OrderChangeEvent());
        Logger.e("评价商品接口数据: " + body);
        EvaluatePublishActivity.this.startActivity(EvaluateSucceedActivity.class);
        EvaluatePublishActivity.this.finish();
      }

      @Override
      public void myFailure(String body) {
      }

      @Override
      public void againRequest() {
        // Calls postComment again with the same map and a new callback.
        postComment(map);
      }
    });
  }

  private void setListeners() {
    //评分条监听器
    mbEvaluatePublish.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
      }
    });
    //晒图列表监听器
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // position is captured as final because the delete confirmation runs later. It indexes
        // imgList directly, which matches the adapter because the adapter is fed that same list.
        switch (view.getId()) {
          case R.id.iv_evaluatePublishImg_delete_item:
            PublicMethodUtils.showSureDialog(EvaluatePublishActivity.this, "您确定要删除这张照片吗?",
                    new PublicMethodUtils.SureDialog() {
                      @Override
                      public void sureDialog() {
                        // Removing the entry from imgList and passing the list back to setNewData
                        // refreshes the strip with the shorter list.
                        imgList.remove(position);
                        EvaluatePublishActivity.this.adapter.setNewData(imgList);
                      }
                    });
            break;
          case R.id.relative_evaluatePublishImg_add_item:
            // Only the "add" placeholder opens the picker; tapping a photo's container does
            // nothing here.
            if (imgList.get(position).getType().equals("add")) {
              requestImagePermission();
            }
            break;
        }
      }
    });
  }

  //设置晒图列表
  private void initRecycler() {
    // Seeds the single "add" placeholder, so later inserts can use size() - 1 as the spot just
    // before it.
    imgList.add(new EvaluatePublishImgBean("", "", "add"));
    adapter = new EvaluatePublishImgAdapter(imgList);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    // Horizontal orientation lays the photos out in one scrolling row.
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerEvaluatePublish.setLayoutManager(manager);
    recyclerEvaluatePublish.setAdapter(adapter);
  }

  //请求图片读取权限
  private void requestImagePermission() {
    // All three permissions are requested together. selectImage runs only from the all-granted
    // callback, while any denial only logs and shows a toast.
    requestRunTimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionListener() {
      @Override
      public void onGranted() {
        Logger.e("所有权限授权成功");
        selectImage();
      }

      @Override
      public void onGranted(List<String> grantedPermissions) {
        for (String permission : grantedPermissions) {
          Logger.e(permission + "权限请求成功-----");
        }
      }

      @Override
      public void onDenied(List<String> deniedPermission) {
        for (String permission : deniedPermission) {
          Logger.e(permission + "权限请求失败++++++");
        }
        ToastUtils.show("请给予必要的权限用以上传图片!");
      }

      @Override
      public void onReject() {
        Logger.e("用户拒绝但为点击不再提示++++++");
        ToastUtils.show("请给予必要的权限用以上传图片!");
      }
    });
  }

  //选择图片
  private void selectImage() {
    //选择图片类型
    PublicMethodUtils.showSelectImgDialog(EvaluatePublishActivity.this, new PublicMethodUtils.SelectImgType() {
      @Override
      public void selectImgType(String type) {
        // The camera and gallery branches both use request code 188, so onActivityResult handles
        // them the same way. Any other type string opens nothing.
        if (type.equals("take")) {
          //单独拍照
          PictureSelector.create(EvaluatePublishActivity.this).openCamera(PictureMimeType.ofImage())
                  .enableCrop(false)// 是否裁剪
                  .compress(true)// 是否压缩
                  .minimumCompressSize(800)
                  .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                  .circleDimmedLayer(false)// 是否圆形裁剪
                  .openClickSound(false)// 是否开启点击声音
                  .imageFormat(".png")
                  .scaleEnabled(false)// 裁剪是否可放大缩小图片
                  .rotateEnabled(false) // 裁剪是否可旋转图片
                  .forResult(188);
        } else if (type.equals("photo")) {
          // The gallery is limited to one image in single-select mode, which matches
          // onActivityResult reading only the first result.
          PictureSelector.create(EvaluatePublishActivity.this).openGallery(PictureMimeType.ofImage())
                  .maxSelectNum(1)
                  .imageSpanCount(4)// 每行显示个数
                  .selectionMode(1)// 单选
                  .previewImage(false)// 是否可预览图片
                  .isCamera(false)// 是否显示拍照按钮
                  .enableCrop(false)// 是否裁剪
                  .compress(true)// 是否压缩
                  .minimumCompressSize(800)
                  .isGif(false)// 是否显示gif图片
                  .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                  .circleDimmedLayer(false)// 是否圆形裁剪
                  .openClickSound(false)// 是否开启点击声音
                  .scaleEnabled(false)// 裁剪是否可放大缩小图片
                  .rotateEnabled(false) // 裁剪是否可旋转图片
                  .forResult(188);
        }
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK with request code 188 is handled; cancelled or other results do nothing
    // beyond the super call.
    switch (resultCode) {
      case RESULT_OK:
        switch (requestCode) {
          case 188:
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty or missing selection returns before the wait dialog is shown.
            if (selectList == null || selectList.size() == 0) {
              return;
            }
            //拿到选取结果并上传OSS
            String imgUrl;
            // A cropped path is preferred over a compressed one, and a compressed one over the
            // original, so with compression on and cropping off the compressed file is uploaded.
            if (selectList.get(0).isCut()) {
              imgUrl = selectList.get(0).getCutPath();//裁剪的文件地址
            } else if (selectList.get(0).isCompressed()) {
              imgUrl = selectList.get(0).getCompressPath();//压缩的文件地址
              Logger.e("未压缩的文件大小: " + FileSizeUtil.getAutoFileOrFilesSize(selectList.get(0).getPath()));
              Logger.e("压缩后的文件大小: " + FileSizeUtil.getAutoFileOrFilesSize(selectList.get(0).getCompressPath()));
            } else {
              imgUrl = selectList.get(0).getPath();//原图片地址
            }
            // The dialog cannot be cancelled by back or an outside touch, so the user cannot
            // dismiss it while the upload runs.
            ensureWaitDialog();
            if (waitDialog != null) {
              if (!waitDialog.isShowing()) {
                waitDialog.show();
              }
            }
            // Copied into a final local so that the upload callbacks can use the local file path.
            final String filePath = imgUrl;
            PublicMethodUtils.OSSUpdata(imgUrl, new PublicMethodUtils.OSSUpdataResul() {
              @Override
              public void onFailure() {
                // On failure the dialog is closed and nothing is added to the list.
                if (waitDialog != null) {
                  if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                    waitDialog = null;
                  }
                }
              }

              @Override
              public void onSuccess(final String ossImgUrl) {

                if (waitDialog != null) {
                  if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                    waitDialog = null;
                  }
                }
                // List and view changes are posted through runOnUiThread, so they run on the main
                // thread whichever thread delivers onSuccess.
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // Each photo entry stores the local path, the string that
                    // ImgEscapeUtils.bitmapToString returns for that file, and the "img" type that
                    // submitComment filters on.
                    EvaluatePublishImgBean bean = new EvaluatePublishImgBean(filePath, ImgEscapeUtils.bitmapToString(filePath).trim(), "img");
                    bean.setOssPath(ossImgUrl);
                    //插在addItem之前,使addItem保持在最后
                    imgList.add(imgList.size() - 1, bean);
                    adapter.setNewData(imgList);
                    // Scrolling to the last item keeps the placeholder in view after each insert.
                    recyclerEvaluatePublish.scrollToPosition(adapter.getItemCount() - 1);
                    // Picker cache files are cleared only after the upload has succeeded and the
                    // entry has been inserted.
                    PictureFileUtils.deleteCacheDirFile(EvaluatePublishActivity.this);
                  }
                });
              }
            });
            break;
        }
        break;
    }
  }

  //确保等待加载框存在
  private void ensureWaitDialog() {
    // Builds the dialog only when none exists, so repeated calls reuse the one already created.
    if (waitDialog == null) {
      waitDialog = new WaitDialog(this);
      waitDialog.setCancelable(false);
      waitDialog.setCanceledOnTouchOutside(false);
    }
  }
}
