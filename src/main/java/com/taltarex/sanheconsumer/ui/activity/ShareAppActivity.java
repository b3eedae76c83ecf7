/*
 * Renders the content of linearShareAppSave into a bitmap, then either shares it to WeChat chat or
 * WeChat Moments through the UMeng ShareAction API or saves it to the gallery. A tap on the share
 * view first requests storage permissions, and only the no-argument onGranted callback opens the
 * bottom dialog offering the three actions. The progressDialog field is shared by shareToPlatform,
 * the shareListener callbacks and onStop, and each of these dismisses it and resets it to null so
 * the next share builds a new one.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.taltarex.sanheconsumer.base.MyBottomDialog;
import com.taltarex.sanheconsumer.base.PermissionListener;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.DensityUtil;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.List;

//分享App图片
public class ShareAppActivity extends TransparencyBarActivity {

	/**
	 * These views are assigned when ButterKnife.bind runs in onCreate and stay null before that
	 * call.
	 */
	@BindView(R.id.tv_shareApp_title)
	TextView tvShareAppTitle;
	@BindView(R.id.tv_shareApp_share)
	TextView tvShareAppShare;
	@BindView(R.id.iv_shareApp_qrCode)
	ImageView ivShareAppQrCode;
	@BindView(R.id.relative_shareApp_cancel)
	RelativeLayout relativeShareAppCancel;
	/**
	 * The block drawn into the bitmap for both saving and sharing, so whatever it shows at tap
	 * time is what leaves the app.
	 */
	@BindView(R.id.linear_shareApp_save)
	LinearLayout linearShareAppSave;

	/**
	 * Created lazily by showProgressDialog and set back to null each time it is dismissed, so a
	 * non-null value means a dialog exists for the current share.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_app);
		ButterKnife.bind(this);

		// A missing activity_title extra gives null, which the TextView displays as empty text.
		tvShareAppTitle.setText(getIntent().getStringExtra("activity_title"));


	}

	@OnClick({R.id.relative_shareApp_cancel, R.id.tv_shareApp_share})
	void mClick(View v) {
		switch (v.getId()) {
			case R.id.relative_shareApp_cancel:
				this.finish();
				break;
			case R.id.tv_shareApp_share:
				checkPermissionAndShare();
				break;
		}
	}

	//先检查权限，再分享
	private void checkPermissionAndShare() {
		// Only the no-argument onGranted continues to the share dialog; the list variants and
		// onReject only log and toast, so a denied request leaves nothing pending.
		requestRunTimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
			@Override
			public void onGranted() {
				Logger.e("所有权限授权成功", new Object[0]);
				showShareDialog();
			}

			@Override
			public void onGranted(List<String> grantedPermissions) {
				for (String s : grantedPermissions) {
					Logger.e(s + "权限请求成功-----", new Object[0]);
				}
			}

			@Override
			public void onDenied(List<String> deniedPermission) {
				for (String s : deniedPermission) {
					Logger.e(s + "权限请求失败++++++", new Object[0]);
				}
				ToastUtils.show("请给予必要的权限用以分享和保存图片!");
			}

			@Override
			public void onReject() {
				Logger.e("用户拒绝但为点击不再提示++++++", new Object[0]);
				ToastUtils.show("请给予必要的权限用以分享和保存图片!");
			}
		});
	}

	//展示分享弹窗
	private void showShareDialog() {
		// Inflated without a parent, so the dialog width is set explicitly to the screen width
		// below instead of coming from the layout root.
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_invite_share, null);
		final MyBottomDialog dialog = new MyBottomDialog(this, dialogView);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = DensityUtil.getScreenWidth(this);
		dialog.getWindow().setAttributes(lp);
		dialog.setCancelable(true);
		dialog.show();
		dialogView.findViewById(R.id.tv_inviteShare_wx_dialog).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each WeChat option closes the dialog first, then shares only if WeChat is found,
				// otherwise it just shows a toast.
				dialog.dismiss();
				if (PublicMethodUtils.isWeixinAvilible(ShareAppActivity.this)) {
					shareToPlatform(SHARE_MEDIA.WEIXIN);
				} else {
					ToastUtils.show("请安装微信后分享");
				}
			}
		});
		dialogView.findViewById(R.id.tv_inviteShare_pyq_dialog).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (PublicMethodUtils.isWeixinAvilible(ShareAppActivity.this)) {
					shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
				} else {
					ToastUtils.show("请安装微信后分享");
				}
			}
		});
		dialogView.findViewById(R.id.tv_inviteShare_save_dialog).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The save path renders the same view as sharing; only a returned state of 2
				// counts as success, and any other value is reported as failure.
				int state = PublicMethodUtils.saveImageToGallery(ShareAppActivity.this, PublicMethodUtils.viewConversionBitmap(linearShareAppSave));
				if (state == 2) {
					ToastUtils.show("保存成功");
				} else {
					ToastUtils.show("保存失败");
				}
				dialog.dismiss();
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The share progress dialog is not cancelable, so leaving the screen is one of the places
		// that removes it; nulling it lets showProgressDialog build a fresh one.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	//创建加载提示框
	private void showProgressDialog() {
		// Only builds and configures the dialog; shareToPlatform decides whether to show it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在加载分享资源...");
		}
	}

	//分享图片到各个平台
	private void shareToPlatform(SHARE_MEDIA platform) {
		showProgressDialog();
		// Skipping show when the dialog is already visible avoids a second show call on repeated
		// shares.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
		// The bitmap is captured at tap time and used both as the shared image and as its own
		// thumbnail.
		final Bitmap bitmap = PublicMethodUtils.viewConversionBitmap(linearShareAppSave);
		UMImage imageLocal = new UMImage(this, bitmap);
		UMImage umImage = new UMImage(this, bitmap);
		umImage.setThumb(imageLocal);
		new ShareAction(ShareAppActivity.this).setPlatform(platform)
				.withMedia(umImage).setCallback(shareListener).share();

	}

	/**
	 * Every terminal callback (result, error, cancel) dismisses the progress dialog and nulls the
	 * field; onStart only logs.
	 */
	private UMShareListener shareListener = new UMShareListener() {
		/**
		 * @descrption 分享开始的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
			Logger.e("开始分享 ---  分享平台：" + platform.getName(), new Object[0]);
		}

		/**
		 * @descrption 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			ToastUtils.show("分享成功");
		}

		/**
		 * @descrption 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A null message is concatenated as the text null.
			Logger.e("分享失败：" + t.getMessage(), new Object[0]);
			ToastUtils.show("分享失败: " + t.getMessage());
		}

		/**
		 * @descrption 分享取消的回调
		 * @param platform 平台类型
		 */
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
		// Forwards results so the UMeng SDK can finish a share that returned through another app.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}


}
