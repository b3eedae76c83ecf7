/*
 * Shows the detail page for one product, identified by the "goods_id" intent extra, on a pager
 * with two pages and three header tabs. Shop and Details both use page 0, where the shop fragment
 * scrolls to the top or to its images; Evaluate is page 1. The bottom bar can add to the cart, buy
 * now, open the cart or contact service. Buy now posts to the cart endpoint and then opens the
 * order screen with the returned cart id. The shop fragment calls back through ShopDetailsListener
 * to keep the tab highlight in step and to pass evaluation filters. EventBus registration runs
 * from onCreate to onDestroy and keeps the cart-count badge current.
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
import com.taltarex.sanheconsumer.bean.BestitemBuyCarCountRefreshEvent;
import com.taltarex.sanheconsumer.ui.fragment.BeatitemShopDetailsShopFragment;
import com.taltarex.sanheconsumer.ui.fragment.BestitemShopDetailsEvaluateFragment;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BestitemShopDetailsActivity extends TransparencyBarActivity implements BeatitemShopDetailsShopFragment.ShopDetailsListener {

    /**
     * Read once in onCreate and passed to both fragments and to every cart request; it is null if
     * the intent carries no "goods_id" extra.
     */
    public String goodsId;

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.vp_bestitemShopDetails)
    NoScrollViewPager vpBestitemShopDetails;
    @BindView(R.id.iv_bestitemShopDetails_share)
    ImageView ivBestitemShopDetailsShare;
    @BindView(R.id.linear_bestitemShopDetails_service)
    LinearLayout linearBestitemShopDetailsService;
    @BindView(R.id.relative_bestitemShopDetails_buyCar)
    RelativeLayout relativeBestitemShopDetailsBuyCar;
    @BindView(R.id.tv_bestitemShopDetails_buyCarNum)
    TextView tvBestitemShopDetailsBuyCarNum;
    @BindView(R.id.tv_bestitemShopDetails_addBuyCar)
    TextView tvBestitemShopDetailsAddBuyCar;
    @BindView(R.id.tv_bestitemShopDetails_buy)
    TextView tvBestitemShopDetailsBuy;
    @BindView(R.id.tv_bestitemShopDetails_soldOut)
    TextView tvBestitemShopDetailsSoldOut;

    private ViewPagerArrayAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private BeatitemShopDetailsShopFragment shopFragment;
    private BestitemShopDetailsEvaluateFragment evaluateFragment;

    @BindView(R.id.tv_bestitemShopDetails_shop)
    TextView tvBestitemShopDetailsShop;
    @BindView(R.id.tv_bestitemShopDetails_details)
    TextView tvBestitemShopDetailsDetails;
    @BindView(R.id.tv_bestitemShopDetails_evaluate)
    TextView tvBestitemShopDetailsEvaluate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestitem_shop_details);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind, so a delivered event always finds the badge
        // view bound.
        EventBus.getDefault().register(this);

        tvTopRedTitle.setText("优品详情");

        // Must be read before initViewPager, because the fragments are built with this id.
        goodsId = getIntent().getStringExtra("goods_id");

        initViewPager();
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_bestitemShopDetails_shop, R.id.tv_bestitemShopDetails_details, R.id.tv_bestitemShopDetails_evaluate,
            R.id.iv_bestitemShopDetails_share, R.id.linear_bestitemShopDetails_service, R.id.relative_bestitemShopDetails_buyCar, R.id.tv_bestitemShopDetails_addBuyCar, R.id.tv_bestitemShopDetails_buy})
    void mClick(View view) {
        // Each id listed in the @OnClick annotation has a case here; any other id does nothing.
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_bestitemShopDetails_shop:
                // Shop and Details both select page 0 and differ only in where the shop fragment
                // scrolls.
                highlightTab(tvBestitemShopDetailsShop);
                vpBestitemShopDetails.setCurrentItem(0);
                if (shopFragment != null)
                    shopFragment.scrollToTop();
                break;
            case R.id.tv_bestitemShopDetails_details: // 详情
                highlightTab(tvBestitemShopDetailsDetails);
                vpBestitemShopDetails.setCurrentItem(0);
                if (shopFragment != null)
                    shopFragment.scrollToImages();
                break;
            case R.id.tv_bestitemShopDetails_evaluate: // 评价
                highlightTab(tvBestitemShopDetailsEvaluate);
                vpBestitemShopDetails.setCurrentItem(1);
                break;
            case R.id.iv_bestitemShopDetails_share: // 分享
                // Sharing is not wired up; the button only shows a toast.
                ToastUtils.show("即将开放");
                break;
            case R.id.linear_bestitemShopDetails_service: // 客服
                PublicMethodUtils.relationSubstService(BestitemShopDetailsActivity.this);
                break;
            case R.id.relative_bestitemShopDetails_buyCar: // 跳转购物车
                // The "bestitem" type extra is the same value buyNow passes to the order screen.
                startActivity(new Intent(BestitemShopDetailsActivity.this, BuyCarActivity.class)
                        .putExtra("type", "bestitem")
                );
                break;
            case R.id.tv_bestitemShopDetails_addBuyCar: // 加入购物车
                if (shopFragment != null) {
                    // The quantity is taken from the shop fragment at click time; on success this
                    // screen only shows a toast and does not change the badge itself.
                    PublicMethodUtils.addBestitemBuyCar(BestitemShopDetailsActivity.this, goodsId, shopFragment.getQuantity(), new PublicMethodUtils.BestiemAddBuyCarSucceedCallBack() {
                        @Override
                        public void AddBuyCarSucceedCallBack() {
                            ToastUtils.show("加入购物车成功");
                        }
                    });
                }
                break;
            case R.id.tv_bestitemShopDetails_buy: // 立即购买
                if (shopFragment != null)
                    buyNow();
                break;
        }
    }

    /**
     * false shows the sold-out label and turns both purchase buttons grey and unclickable; true
     * hides the label and restores their clickability and colours.
     */
    public void setSaleable(boolean saleable) {
        if (saleable) {
            tvBestitemShopDetailsSoldOut.setVisibility(View.GONE);
            tvBestitemShopDetailsBuy.setClickable(true);
            tvBestitemShopDetailsAddBuyCar.setClickable(true);
            tvBestitemShopDetailsBuy.setBackgroundColor(getResources().getColor(R.color.orange_f4a));
            tvBestitemShopDetailsAddBuyCar.setBackgroundColor(getResources().getColor(R.color.red_eb5));
        } else {
            tvBestitemShopDetailsSoldOut.setVisibility(View.VISIBLE);
            tvBestitemShopDetailsBuy.setClickable(false);
            tvBestitemShopDetailsAddBuyCar.setClickable(false);
            tvBestitemShopDetailsBuy.setBackgroundColor(getResources().getColor(R.color.gray9));
            tvBestitemShopDetailsAddBuyCar.setBackgroundColor(getResources().getColor(R.color.gray9));
        }
    }

    // 立即购买
    private void buyNow() {
        // LinkedHashMap sends the parameters in insertion order: id, goods_number, cart_type.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", goodsId);
        params.put("goods_number", shopFragment.getQuantity());
        // The same cart_type "10" is forwarded to the order screen, so both sides refer to one
        // cart type.
        params.put("cart_type", "10");
        OkGoUtil.post("/Youpincart/addToCart", params, new DialogCallBack(this) {
            @Override
            public void myFailure(String json) {

            }

            @Override
            public void mySuccess(String json) {
                // On success the response's "id" becomes the "dataCart" extra; if the JSON has no
                // "id" or cannot be parsed, the exception is printed and no screen opens.
                Logger.e("立即购买-加入购物车接口数据: " + json, new Object[0]);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    startActivity(new Intent(BestitemShopDetailsActivity.this, CommitOrderActivity.class)
                            .putExtra("type", "bestitem").putExtra("dataCart", jsonObject.getString("id")).putExtra("cart_type", "10"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void againRequest() {
                // A retry sends the whole request again and reads the quantity afresh, so it may
                // differ from the first attempt.
                buyNow();
            }
        });
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the badge can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BestitemBuyCarCountRefreshEvent event) {
        try {
            // Any exception while reading the cached count leaves the badge showing "0".
            tvBestitemShopDetailsBuyCarNum.setText(UserCache.getBestitemBuyCarCount());
        } catch (Exception ex) {
            ex.printStackTrace();
            tvBestitemShopDetailsBuyCarNum.setText("0");
        }
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("商品");
        titles.add("评价");

        // The order of the fragments list fixes the page indices used by setCurrentItem: 0 is
        // shopFragment and 1 is evaluateFragment.
        // After recreation the pager reuses the restored fragments, so keep those same instances.
        shopFragment = restoredFragment(BeatitemShopDetailsShopFragment.class);
        // A new fragment is built only when none survived recreation, which keeps the pager and
        // these fields pointing at the same instance.
        if (shopFragment == null) {
            shopFragment = new BeatitemShopDetailsShopFragment(this, goodsId);
        }
        evaluateFragment = restoredFragment(BestitemShopDetailsEvaluateFragment.class);
        if (evaluateFragment == null) {
            evaluateFragment = new BestitemShopDetailsEvaluateFragment(goodsId);
        }

        fragments.add(shopFragment);
        fragments.add(evaluateFragment);

        // The titles list is in the same order as fragments: "商品" for page 0 and "评价" for page 1.
        pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), fragments, titles);
        vpBestitemShopDetails.setAdapter(pagerAdapter);
        // With a limit equal to the page count (2), both pages stay loaded, so setRank and the
        // scroll calls reach a live fragment when the page changes.
        vpBestitemShopDetails.setOffscreenPageLimit(titles.size());
        vpBestitemShopDetails.setCurrentItem(0);

        // The starting highlight matches page 0.
        highlightTab(tvBestitemShopDetailsShop);

        // Seeds the badge at startup; later updates come only from onMessageEvent.
        try {
            tvBestitemShopDetailsBuyCarNum.setText(UserCache.getBestitemBuyCarCount());
        } catch (Exception ex) {
            ex.printStackTrace();
            tvBestitemShopDetailsBuyCarNum.setText("0");
        }
    }

    /**
     * Every tab is reset to black and then only the given one is coloured red, so exactly one tab
     * is highlighted after each call.
     */
    private void highlightTab(TextView tab) {
        tvBestitemShopDetailsShop.setTextColor(getResources().getColor(R.color.black_262));
        tvBestitemShopDetailsDetails.setTextColor(getResources().getColor(R.color.black_262));
        tvBestitemShopDetailsEvaluate.setTextColor(getResources().getColor(R.color.black_262));
        tab.setTextColor(getResources().getColor(R.color.red_eb5));
    }

    @Override
    public void onTopStateChanged(boolean isTopHidden) {
        if (isTopHidden) {
            highlightTab(tvBestitemShopDetailsShop);
        } else {
            highlightTab(tvBestitemShopDetailsDetails);
        }
    }

    @Override
    public void onEvaluateFilter(String rank) {
        highlightTab(tvBestitemShopDetailsEvaluate);
        vpBestitemShopDetails.setCurrentItem(1);

        if (evaluateFragment != null)
            evaluateFragment.setRank(rank);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity stops receiving
        // cart-count events.
        EventBus.getDefault().unregister(this);
    }
}
