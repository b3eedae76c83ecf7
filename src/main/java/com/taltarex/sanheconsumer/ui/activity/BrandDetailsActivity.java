/*
 * Shows one brand's logo, name and product count, then one tab and one page for each product
 * category of that brand. onCreate binds the views, wires the back button, and posts the brand_id
 * extra to the brand-detail endpoint. On success the JSON is parsed with Gson into brandDetails
 * and the header is filled. setUpTabs then builds the fragments, titles and pager adapter, plus
 * two listeners that keep the tab strip and the pager in step.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.a.b_2;
import com.google.gson.Gson;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ViewPagerAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.BrandDetailsBean;
import com.taltarex.sanheconsumer.ui.fragment.BrandDetailsFragment;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

//品牌专区
public class BrandDetailsActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_brandDetails_cancel)
  RelativeLayout relativeBrandDetailsCancel;
  @BindView(R.id.iv_brandDetails_logo)
  ImageView ivBrandDetailsLogo;
  @BindView(R.id.tv_brandDetails_name)
  TextView tvBrandDetailsName;
  @BindView(R.id.tv_brandDetails_count)
  TextView tvBrandDetailsCount;
  @BindView(R.id.tabLayout_brandDetails)
  SlidingTabLayout tabLayoutBrandDetails;
  @BindView(R.id.vp_brandDetails)
  ViewPager vpBrandDetails;

  /**
   * The parsed response. It is set only in mySuccess, and setUpTabs reads it only after that
   * assignment.
   */
  private BrandDetailsBean brandDetails;
  /**
   * One BrandDetailsFragment per category, in the same order as titles.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private String[] titles;
  private ViewPagerAdapter pagerAdapter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_brand_details);
    ButterKnife.bind(this);
    relativeBrandDetailsCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    loadBrandDetails();
  }

  private void loadBrandDetails() {
    LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
    // Sends the brand_id extra as received; if the extra is missing, the map holds a null value.
    hashMap.put("brand_id", getIntent().getStringExtra("brand_id"));
    OkGoUtil.post("/Product/getBrandDetail", hashMap, new DialogCallBack(this) {
      // againRequest re-enters loadBrandDetails, so a retry builds a fresh parameter map from the
      // same intent extra.
      @Override public void againRequest() {
        loadBrandDetails();
      }

      @Override public void myFailure(String error) {

      }

      @Override public void mySuccess(String resultStr) {
        Logger.e("品牌详情数据: " + resultStr, new Object[0]);
        brandDetails = new Gson().fromJson(resultStr, BrandDetailsBean.class);
        GlideUtil.loadNormalImg(BrandDetailsActivity.this, brandDetails.getInfo().getBrand_logo(), ivBrandDetailsLogo, R.drawable.shop_placeholder_ico);
        tvBrandDetailsName.setText(brandDetails.getInfo().getBrand_name());
        // The count comes from the total section. For example, a count_all of 12 gives the text
        // 共有12件商品.
        tvBrandDetailsCount.setText("共有" + brandDetails.getTotal().getCount_all() + "件商品");
        // The back button is also wired in onCreate, so it works before a response has
        // succeeded.
        setUpTabs();
      }
    });
  }

  private void setUpTabs() {
    relativeBrandDetailsCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // An empty category list skips this block, leaving the pager without an adapter and the tab
    // strip unset.
    if (brandDetails.getCats().size() > 0) {
      List<String> list = new ArrayList<>();
      for (BrandDetailsBean.CatsBean cats : brandDetails.getCats()) {
        list.add(cats.getCat_name());
        // Every fragment gets the same brand id plus its own category id, so the pages differ only
        // by category.
        fragments.add(new BrandDetailsFragment(getIntent().getStringExtra("brand_id"), cats.getCat_id()));
      }
      // The titles are copied into an array because both the adapter and setViewPager take
      // String[].
      titles = new String[list.size()];
      list.toArray(titles);
      pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
      vpBrandDetails.setAdapter(pagerAdapter);
      tabLayoutBrandDetails.setViewPager(vpBrandDetails, titles);
      // The override of a moves the pager to the given position; b does nothing.
      tabLayoutBrandDetails.setOnTabSelectListener(new b_2() {
        @Override public void a(int position) {
          vpBrandDetails.setCurrentItem(position);
        }

        @Override public void b(int position) {

        }
      });
      // Carries page swipes back onto the tab strip, the reverse direction of the listener above.
      vpBrandDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override public void onPageSelected(int position) {
          tabLayoutBrandDetails.setCurrentTab(position);
        }

        @Override public void onPageScrollStateChanged(int state) {
        }
      });
      // Sets the offscreen limit to the number of titles, so every category fragment stays alive
      // once created. For example, five categories keep all five pages loaded.
      vpBrandDetails.setOffscreenPageLimit(titles.length);
      vpBrandDetails.setCurrentItem(0);
    }
  }
}
