/*
 * Shows one product's details in a single-page pager and handles the bottom bar's actions.
 * onCreate reads the goods_id extra, sets the title, and builds the pager around one
 * IntegralShopDetailsFragment. The convert button later calls addToCart on that fragment. The back
 * button finishes the activity, and the service button hands off to
 * PublicMethodUtils.relationSubstService.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ViewPagerArrayAdapter;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.ui.fragment.IntegralShopDetailsFragment;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopDetailsActivity extends TransparencyBarActivity{
  @BindView(R.id.relative_topRed_cancel)
  RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title)
  TextView tvTopRedTitle;
  @BindView(R.id.vp_shopDetails)
  NoScrollViewPager vpShopDetails;
  @BindView(R.id.linear_integralShopDetails_service)
  LinearLayout linearIntegralShopDetailsService;
  @BindView(R.id.tv_integralShopDetails_convert)
  TextView tvIntegralShopDetailsConvert;


  /**
   * Null until setupViewPager runs. mClick relies on it being set, and it is, because onCreate
   * calls setupViewPager before any click can arrive.
   */
  private IntegralShopDetailsFragment detailsFragment;
  private ArrayList<Fragment> fragmentList = new ArrayList<>();
  private ViewPagerArrayAdapter pagerAdapter;
  /**
   * Filled from the goods_id extra; it is null when the intent has no such extra, and a newly
   * built fragment then receives null.
   */
  public String goodsId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_integral_shop_details);
    ButterKnife.bind(this);
    goodsId = getIntent().getStringExtra("goods_id");
    tvTopRedTitle.setText("商品详情");
    setupViewPager();
  }

  private void setupViewPager() {
    // The title list sets both the adapter's page titles and the offscreen limit. With one title
    // there is one page and the limit is 1.
    List<String> titles = new ArrayList<>();
    titles.add("商品");
    // Kept in a field because a convert click calls addToCart on this same instance.
    // After recreation the pager reuses the restored fragment, so keep that same instance.
    detailsFragment = restoredFragment(IntegralShopDetailsFragment.class);
    // A new fragment is built from goodsId only when restoredFragment returns null.
    if (detailsFragment == null) {
      detailsFragment = new IntegralShopDetailsFragment(goodsId);
    }
    fragmentList.add(detailsFragment);
    pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(),fragmentList,titles);
    vpShopDetails.setAdapter(pagerAdapter);
    // The limit equals the page count, so every page stays alive in the pager.
    vpShopDetails.setOffscreenPageLimit(titles.size());
    vpShopDetails.setCurrentItem(0);
  }


  /**
   * One handler serves three ids and switches on the clicked view's id; any other id matches no
   * case and does nothing.
   */
  @OnClick({R.id.relative_topRed_cancel, R.id.tv_integralShopDetails_convert, R.id.linear_integralShopDetails_service})
  void mClick(View view) {
    switch (view.getId()) {
      case R.id.relative_topRed_cancel:
        finish();
        break;
      case R.id.tv_integralShopDetails_convert:
        detailsFragment.addToCart();
        break;
      case R.id.linear_integralShopDetails_service:
        PublicMethodUtils.relationSubstService(this);
        break;
    }
  }



}
