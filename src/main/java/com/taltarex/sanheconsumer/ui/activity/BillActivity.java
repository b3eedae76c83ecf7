/*
 * Shows two pages in a NoScrollViewPager, switched by two tab labels, and hands the chosen bill
 * details back to the caller as the activity result. onCreate inflates the layout, binds the
 * views, sets the title, and builds the pager from the start intent's extras. mClick switches the
 * page and the tab highlight together. returnCommonBill and returnAccretionBill each end the
 * screen with result code 506.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ViewPagerArrayAdapter;
import com.taltarex.sanheconsumer.base.NoScrollViewPager;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.ui.fragment.BillAccretionFragment;
import com.taltarex.sanheconsumer.ui.fragment.BillCommonFragment;

import java.util.ArrayList;
import java.util.List;

//发票信息
public class BillActivity extends TransparencyBarActivity {

  @BindView(R.id.relative_topRed_cancel)
  RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title)
  TextView tvTopRedTitle;
  @BindView(R.id.tv_bill_common)
  TextView tvBillCommon;
  @BindView(R.id.tv_bill_accretion)
  TextView tvBillAccretion;
  @BindView(R.id.vp_bill)
  NoScrollViewPager vpBill;

  private ViewPagerArrayAdapter pagerAdapter;
  /**
   * Holds one empty title per fragment, added in setUpViewPager in the same order as
   * billFragments.
   */
  private List<String> billTitles = new ArrayList<>();
  private ArrayList<Fragment> billFragments = new ArrayList<>();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bill);
    //绑定注解框架
    ButterKnife.bind(this);
    tvTopRedTitle.setText("发票");
    setUpViewPager();
  }

  @OnClick({
      R.id.relative_topRed_cancel, R.id.tv_bill_accretion, R.id.tv_bill_common
  }) void mClick(View view) {
    // Each tab branch both moves the pager and calls highlightTab, so the highlighted label stays
    // in step with the page shown.
    switch (view.getId()) {
      case R.id.relative_topRed_cancel:
        finish();
        break;
      case R.id.tv_bill_common:
        highlightTab(tvBillCommon);
        vpBill.setCurrentItem(0);
        break;
      case R.id.tv_bill_accretion:
        highlightTab(tvBillAccretion);
        vpBill.setCurrentItem(1);
        break;
    }
  }

  private void setUpViewPager() {
    billTitles.add("");
    billTitles.add("");
    billFragments.add(new BillCommonFragment());
    // Only the exact extra value "bestitem" creates the second fragment with true. A missing,
    // empty or different value gives false.
    if (getIntent().getStringExtra("bestitemType") != null
        && getIntent().getStringExtra("bestitemType").length() > 0
        && getIntent().getStringExtra("bestitemType").equals("bestitem")) {
      billFragments.add(new BillAccretionFragment(true));
    } else {
      billFragments.add(new BillAccretionFragment(false));
    }
    pagerAdapter = new ViewPagerArrayAdapter(getSupportFragmentManager(), billFragments, billTitles);
    vpBill.setAdapter(pagerAdapter);
    // The "type" extra picks the starting page and defaults to 0. Any nonzero value highlights the
    // second tab. For example, 3 shows page 1, because ViewPager clamps an index past the end to
    // the last page.
    int showPager = getIntent().getIntExtra("type", 0);
    vpBill.setCurrentItem(showPager);
    if (showPager == 0) {
      highlightTab(tvBillCommon);
    } else {
      highlightTab(tvBillAccretion);
    }
  }

  public void returnCommonBill(String billStatus, String billName, String billId) {
    // Reuses the starting intent, so the result also carries the caller's original extras. Its int
    // "type" is replaced by the string "common".
    Intent intent = getIntent();
    intent.putExtra("type", "common");
    intent.putExtra("billStatus", billStatus);
    intent.putExtra("billName", billName);
    // Both return paths use result code 506, so a receiver can tell them apart only by the "type"
    // extra.
    setResult(506, intent);
    finish();
  }

  public void returnAccretionBill(String item) {
    Intent intent = getIntent();
    intent.putExtra("type", "accretion");
    intent.putExtra("accretionId", item);
    setResult(506, intent);
    finish();
  }

  private void highlightTab(TextView textView) {
    // Resets both tabs to gray before colouring the chosen one red. Exactly one tab then looks
    // selected, whichever was highlighted before.
    tvBillCommon.setTextColor(mContext.getResources().getColor(R.color.gray_5a5));
    tvBillAccretion.setTextColor(mContext.getResources().getColor(R.color.gray_5a5));
    tvBillCommon.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_line_circle_6));
    tvBillAccretion.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_line_circle_6));
    textView.setTextColor(mContext.getResources().getColor(R.color.red_eb5));
    textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_line_circle_6));
  }
}
