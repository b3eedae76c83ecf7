/*
 * Shows one product, identified by the goods_id extra, in a two-page pager: page 0 holds
 * ShopDetailsShopFragment and page 1 ShopDetailsEvaluateFragment, and the details tab reuses page
 * 0 scrolled to its images. The bottom bar toggles collection through /Product/addCollection, adds
 * to the cart through PublicMethodUtils, and buys now by posting /Cart/addToCart with cart_type
 * 10, then opening CommitOrderActivity with the returned id. The shop fragment calls back through
 * ShopPanelListener to keep the tab highlight in step. The cart badge comes from UserCache at
 * start and on each BuyCarCountRefreshEvent delivered while registered with EventBus.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ViewPagerArrayAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.BuyCarCountRefreshEvent;
import com.taltarex.sanheconsumer.ui.fragment.ShopDetailsEvaluateFragment;
import com.taltarex.sanheconsumer.ui.fragment.ShopDetailsShopFragment;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

// 商品详情页
public class ShopDetailsActivity extends TransparencyBarActivity implements ShopDetailsShopFragment.ShopPanelListener {

	/**
	 * Null when the goods_id extra is missing; it is passed to both fragments and sent as id in
	 * every request.
	 */
	public String goodsId;   //商品id

	@BindView(R.id.relative_topRed_cancel)
	RelativeLayout relativeTopRedCancel;
	@BindView(R.id.tv_topRed_title)
	TextView tvTopRedTitle;
	@BindView(R.id.tv_shopDetails_shop)
	TextView tvShopDetailsShop;         //头部tab - 商品
	@BindView(R.id.tv_shopDetails_details)
	TextView tvShopDetailsDetails;      //头部tab - 详情
	@BindView(R.id.tv_shopDetails_evaluate)
	TextView tvShopDetailsEvaluate;     //头部tab - 评价
	@BindView(R.id.iv_shopDetails_share)
	ImageView ivShopDetailsShare;
	@BindView(R.id.vp_shopDetails)
	NoScrollViewPager vpShopDetails;
	@BindView(R.id.linear_shopDetails_service)
	LinearLayout linearShopDetailsService;
	@BindView(R.id.iv_shopDetails_collect)
	ImageView ivShopDetailsCollect;         //底部收藏按钮图标
	@BindView(R.id.tv_shopDetails_collect)
	TextView tvShopDetailsCollect;          //底部收藏按钮文字
	@BindView(R.id.linear_shopDetails_collect)
	LinearLayout linearShopDetailsCollect;
	@BindView(R.id.tv_shopDetails_addBuyCar)
	TextView tvShopDetailsAddBuyCar;        //加入购物车按钮
	@BindView(R.id.tv_shopDetails_buy)
	TextView tvShopDetailsBuy;              //立即购买按钮
	@BindView(R.id.tv_shopDetails_soldOut)
	TextView tvShopDetailsSoldOut;          //底部已售罄
	@BindView(R.id.relative_shopDetails_buyCar)
	RelativeLayout relativeShopDetailsBuyCar;
	@BindView(R.id.tv_shopDetails_buyCarNum)
	TextView tvShopDetailsBuyCarNum;

	/**
	 * May hold a fragment restored by the system rather than a new one, as chosen in
	 * initViewPager.
	 */
	private ShopDetailsShopFragment shopFragment;
	private ShopDetailsEvaluateFragment evaluateFragment;
	private ArrayList<Fragment> fragments = new ArrayList<>();
	private ViewPagerArrayAdapter viewPagerAdapter;
	/**
	 * Mirrors the last state shown by updateCollectState; toggleCollection sends the same request
	 * either way and lets the response decide.
	 */
	private boolean collected = false;    //商品是否已经收藏了

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_details);
		ButterKnife.bind(this);
		// This is paired with the unregister call in onDestroy on the same instance.
		EventBus.getDefault().register(this);

		tvTopRedTitle.setText("商品详情");
		// Read before initViewPager because the fragments are built with it.
		goodsId = getIntent().getStringExtra("goods_id");

		initViewPager();
	}

	@OnClick({R.id.relative_topRed_cancel, R.id.tv_shopDetails_shop, R.id.tv_shopDetails_details, R.id.tv_shopDetails_evaluate, R.id.iv_shopDetails_share, R.id.linear_shopDetails_service,
			R.id.linear_shopDetails_collect, R.id.tv_shopDetails_addBuyCar, R.id.tv_shopDetails_buy, R.id.relative_shopDetails_buyCar})
	void mClick(View v) {
		switch (v.getId()) {
			case R.id.relative_topRed_cancel:
				this.finish();
				break;
			case R.id.tv_shopDetails_shop:
				highlightTab(tvShopDetailsShop);
				vpShopDetails.setCurrentItem(0);
				if (shopFragment != null) {
					shopFragment.scrollToTop();
				}
				break;
			case R.id.tv_shopDetails_details:
				highlightTab(tvShopDetailsDetails);
				// The details tab has no page of its own: it selects page 0 like the product tab
				// and scrolls the shop fragment to its images.
				vpShopDetails.setCurrentItem(0);
				if (shopFragment != null) {
					shopFragment.scrollToImages();
				}
				break;
			case R.id.tv_shopDetails_evaluate:
				highlightTab(tvShopDetailsEvaluate);
				// Page 1 is the evaluate fragment, by the order in which initViewPager fills
				// fragments.
				vpShopDetails.setCurrentItem(1);
				break;
			case R.id.iv_shopDetails_share:
				ToastUtils.show("即将开放");
				break;
			case R.id.linear_shopDetails_service:
				PublicMethodUtils.relationSubstService(ShopDetailsActivity.this);
				break;
			case R.id.linear_shopDetails_collect:
				//商品收藏或取消收藏
				toggleCollection();
				break;
			case R.id.tv_shopDetails_addBuyCar:
				// Both cart actions need the shop fragment for the chosen quantity, which getNum
				// returns as a string; without it the tap does nothing.
				if (shopFragment != null) {
					PublicMethodUtils.addBuyCar(ShopDetailsActivity.this, goodsId, shopFragment.getNum(), new PublicMethodUtils.AddBuyCarSucceedCallBack() {
						@Override
						public void AddBuyCarSucceedCallBack() {
							ToastUtils.show("加入购物车成功");
						}
					});
				}
				break;
			case R.id.tv_shopDetails_buy:
				if (shopFragment != null) {
					buyNow();
				}
				break;
			case R.id.relative_shopDetails_buyCar:
				startActivity(BuyCarActivity.class);
				break;
		}
	}


	// 更新可购买状态
	public void updateStockStatus(boolean isAvailable) {
		if (isAvailable) {
			// 可购买
			tvShopDetailsSoldOut.setVisibility(View.GONE);
			// Clickability and colour change together, so while sold out both buttons look grey
			// and ignore taps.
			tvShopDetailsBuy.setClickable(true);
			tvShopDetailsAddBuyCar.setClickable(true);
			tvShopDetailsBuy.setBackgroundColor(getResources().getColor(R.color.orange_f4a));
			tvShopDetailsAddBuyCar.setBackgroundColor(getResources().getColor(R.color.red_eb5));
		} else {
			// 不可购买
			tvShopDetailsSoldOut.setVisibility(View.VISIBLE);
			tvShopDetailsBuy.setClickable(false);
			tvShopDetailsAddBuyCar.setClickable(false);
			tvShopDetailsBuy.setBackgroundColor(getResources().getColor(R.color.gray9));
			tvShopDetailsAddBuyCar.setBackgroundColor(getResources().getColor(R.color.gray9));
		}
	}


	// 立即购买：以cart_type=10加入购物车，成功后跳转提交订单页
	private void buyNow() {
		// Example body: id=goodsId, goods_number=quantity, cart_type=10; the same cart_type 10 is
		// passed on to CommitOrderActivity.
		final LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("id", goodsId);
		params.put("goods_number", shopFragment.getNum());
		params.put("cart_type", "10");
		postAddToCart(params);
	}

	// 立即购买：调取加入购物车接口
	private void postAddToCart(final LinkedHashMap<String, String> params) {
		// againRequest posts the same params map again; a failure is ignored here.
		OkGoUtil.post("/Cart/addToCart", params, new DialogCallBack(ShopDetailsActivity.this) {
			@Override
			public void mySuccess(final String s) {
				Logger.e("立即购买-加入购物车接口数据: " + s, new Object[0]);
				try {
					JSONObject jsonObject = new JSONObject(s);
					// The response must carry id; if getString throws, the error is printed and no
					// order page opens.
					ShopDetailsActivity.this.startActivity(new Intent(ShopDetailsActivity.this, CommitOrderActivity.class)
							.putExtra("type", "common")
							.putExtra("dataCart", jsonObject.getString("id"))
							.putExtra("cart_type", "10"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void myFailure(String msg) {

			}

			@Override
			public void againRequest() {
				postAddToCart(params);
			}
		});
	}

	//更新购物车数量
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(BuyCarCountRefreshEvent event) {
		// Any exception while reading the cached count leaves the badge at 0.
		try {
			tvShopDetailsBuyCarNum.setText(UserCache.getBuyCarCount());
		} catch (Exception e) {
			e.printStackTrace();
			tvShopDetailsBuyCarNum.setText("0");
		}
	}

	//初始化viewPager与填充数据
	private void initViewPager() {
		//准备fragment
		List<String> titles = new ArrayList<>();
		titles.add("商品");
		titles.add("评价");
		// After recreation the pager reuses the restored fragments, so keep those same instances.
		shopFragment = restoredFragment(ShopDetailsShopFragment.class);
		if (shopFragment == null) {
			// Built with this activity and goodsId only when no restored instance exists.
			shopFragment = new ShopDetailsShopFragment(this, goodsId);
		}
		evaluateFragment = restoredFragment(ShopDetailsEvaluateFragment.class);
		if (evaluateFragment == null) {
			evaluateFragment = new ShopDetailsEvaluateFragment(goodsId);
		}
		// The list order fixes the page indexes used by mClick and onEvaluateTabSelected, and must
		// match the order of titles.
		fragments.add(shopFragment);
		fragments.add(evaluateFragment);
		viewPagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), fragments, titles);
		//viewPager绑定adapter,预加载，默认选中商品tab
		vpShopDetails.setAdapter(viewPagerAdapter);
		// With two pages, a limit of 2 keeps both fragments alive when switching.
		vpShopDetails.setOffscreenPageLimit(titles.size());
		vpShopDetails.setCurrentItem(0);
		highlightTab(tvShopDetailsShop);
		try {
			tvShopDetailsBuyCarNum.setText(UserCache.getBuyCarCount());
		} catch (Exception e) {
			e.printStackTrace();
			tvShopDetailsBuyCarNum.setText("0");
		}
	}

	// 商品收藏/取消收藏
	private void toggleCollection() {
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("id", goodsId);
		// One endpoint serves both directions: status 1 in the response means the product is now
		// collected, any other value means it was removed.
		OkGoUtil.post("/Product/addCollection", params, new DialogCallBack(ShopDetailsActivity.this) {
			@Override
			public void mySuccess(final String s) {
				try {
					JSONObject jsonObject = new JSONObject(s);
					// A missing status throws JSONException, which is printed and leaves the
					// collect state unchanged.
					if (jsonObject.getString("status").equals("1")) {
						//收藏成功
						ToastUtils.show("收藏成功");
						updateCollectState(true);
					} else {
						//取消收藏
						ToastUtils.show("取消收藏成功");
						updateCollectState(false);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void myFailure(String msg) {

			}

			@Override
			public void againRequest() {
				// Retrying calls toggleCollection afresh, which builds a new params map from the
				// current goodsId.
				toggleCollection();
			}
		});
	}


	// 更新收藏状态
	public void updateCollectState(boolean isCollect) {
		collected = isCollect;
		if (collected) {
			ivShopDetailsCollect.setImageDrawable(getResources().getDrawable(R.drawable.collect_yes_ico));
			tvShopDetailsCollect.setTextColor(getResources().getColor(R.color.red_eb5));
			tvShopDetailsCollect.setText("已收藏");
		} else {
			ivShopDetailsCollect.setImageDrawable(getResources().getDrawable(R.drawable.collect_no_ico));
			tvShopDetailsCollect.setTextColor(getResources().getColor(R.color.gray_5c5));
			tvShopDetailsCollect.setText("收藏");
		}
	}

	/**
	 * Resets all three tabs to the default colour before colouring target, so exactly one tab is
	 * highlighted.
	 */
	private void highlightTab(TextView target) {
		tvShopDetailsShop.setTextColor(getResources().getColor(R.color.black_262));
		tvShopDetailsDetails.setTextColor(getResources().getColor(R.color.black_262));
		tvShopDetailsEvaluate.setTextColor(getResources().getColor(R.color.black_262));
		target.setTextColor(getResources().getColor(R.color.red_eb5));
	}

	/**
	 * ShopDetailsShopFragment回调实现
	 */
	@Override
	public void onTopStateChanged(boolean isOnTop) {
		// True highlights the product tab and false the details tab, without changing the pager
		// page.
		if (isOnTop) {
			// 高亮"商品"tab
			highlightTab(tvShopDetailsShop);
		} else {
			// 高亮"详情"tab
			highlightTab(tvShopDetailsDetails);
		}
	}

	@Override
	public void onEvaluateTabSelected(String filterType) {
		// 切换到评价页面并传入筛选类型
		highlightTab(tvShopDetailsEvaluate);
		// Switches to page 1, then passes filterType to the evaluate fragment.
		vpShopDetails.setCurrentItem(1);
		if (evaluateFragment != null) {
			evaluateFragment.setFilterType(filterType);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the register in onCreate so events stop reaching a destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}
