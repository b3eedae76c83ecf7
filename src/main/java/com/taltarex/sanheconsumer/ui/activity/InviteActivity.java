/*
 * Shows the invite screen with a title and a back button that finishes the activity; its views
 * come from ButterKnife.bind in onCreate.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;

public class InviteActivity extends TransparencyBarActivity {
  @BindView(R.id.relative_topRed_cancel)
  RelativeLayout relativeTopRedCancel;
  @BindView(R.id.tv_topRed_title)
  TextView tvTopRedTitle;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite);
    ButterKnife.bind(this);
    tvTopRedTitle.setText("邀请");
    // The back listener is attached here by hand because this activity's binding only assigns
    // fields and sets no click handler.
    relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
