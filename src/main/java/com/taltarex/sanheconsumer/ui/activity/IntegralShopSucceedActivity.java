/*
 * Shows a result screen with a back button, a button that opens the order's details and a button
 * that returns home, all routed through mClick. The title is the only thing set in onCreate; the
 * order id is read only when its button is clicked.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;

/*积分兑换成功页*/
public class IntegralShopSucceedActivity extends TransparencyBarActivity {
  @BindView(R.id.relative_topRed_cancel)
  RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title)
  TextView tvTopRedTitle;
  @BindView(R.id.tv_integralShopSucceed_lookOrder)
  TextView tvIntegralShopSucceedLookOrder;
  @BindView(R.id.tv_integralShopSucceed_goHome)
  TextView tvIntegralShopSucceedGoHome;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_integral_shop_succeed);
    ButterKnife.bind(this);
    tvTopRedTitle.setText("兑换成功");
  }


  /**
   * Cancel and go-home do the same thing: both just finish this activity, revealing whatever is
   * beneath it on the back stack.
   */
  @OnClick({R.id.relative_topRed_cancel, R.id.tv_integralShopSucceed_lookOrder, R.id
      .tv_integralShopSucceed_goHome})
  void mClick(View view) {
    switch (view.getId()) {
      case R.id.relative_topRed_cancel:
        finish();
        break;
      case R.id.tv_integralShopSucceed_lookOrder:
        // Passes on this activity's own order_id extra unchanged, so if the launching intent had
        // none, OrderDetailsActivity gets null. This screen stays open underneath.
        startActivity(
            new Intent(this, OrderDetailsActivity.class).putExtra("order_id", getIntent()
                .getStringExtra("order_id")));
        break;
      case R.id.tv_integralShopSucceed_goHome:
        finish();
        break;
      default:
        break;
    }
  }
}
