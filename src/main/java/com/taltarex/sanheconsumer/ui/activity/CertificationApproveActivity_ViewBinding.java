/*
 * Connects CertificationApproveActivity to the views in its layout. The constructor looks up each
 * bound id under a source view, casts the result and stores it in the activity's fields. It also
 * wires the cancel row and the commit text to the activity's mClick. unbind reverses this by
 * clearing the activity's fields and detaching both click listeners. The binding can be released
 * only once; a second unbind call throws. The one-argument constructor searches from the window's
 * decor view, so the activity's content view must already be set before binding.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class CertificationApproveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already released.
   */
  private CertificationApproveActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and remove its click
   * listener after it has nulled the activity's field.
   */
  private View viewRelativeTopRedCancel;

  private View viewTvCertificationApproveCommit;

  @UiThread
  public CertificationApproveActivity_ViewBinding(CertificationApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationApproveActivity_ViewBinding(final CertificationApproveActivity target,
          View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    viewRelativeTopRedCancel = view;
    // Both clickable views forward to the same mClick, with the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // These views get only a typed lookup and no listener; a layout view of another class fails
    // the cast check here rather than later in the activity.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.ivCertificationApproveMentou = Utils.findRequiredViewAsType(source, R.id.iv_certificationApprove_mentou, "field 'ivCertificationApproveMentou'", ImageView.class);
    target.relativeCertificationApproveMentou = Utils.findRequiredViewAsType(source, R.id.relative_certificationApprove_mentou, "field 'relativeCertificationApproveMentou'", RelativeLayout.class);
    target.ivCertificationApproveHuanjing = Utils.findRequiredViewAsType(source, R.id.iv_certificationApprove_huanjing, "field 'ivCertificationApproveHuanjing'", ImageView.class);
    target.relativeCertificationApproveHuanjing = Utils.findRequiredViewAsType(source, R.id.relative_certificationApprove_huanjing, "field 'relativeCertificationApproveHuanjing'", RelativeLayout.class);
    target.ivCertificationApproveYingye = Utils.findRequiredViewAsType(source, R.id.iv_certificationApprove_yingye, "field 'ivCertificationApproveYingye'", ImageView.class);
    target.relativeCertificationApproveYingye = Utils.findRequiredViewAsType(source, R.id.relative_certificationApprove_yingye, "field 'relativeCertificationApproveYingye'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_certificationApprove_commit, "field 'tvCertificationApproveCommit' and method 'mClick'");
    target.tvCertificationApproveCommit = Utils.castView(view, R.id.tv_certificationApprove_commit, "field 'tvCertificationApproveCommit'", TextView.class);
    viewTvCertificationApproveCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvCertificationApproveName = Utils.findRequiredViewAsType(source, R.id.tv_certificationApprove_name, "field 'tvCertificationApproveName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationApproveActivity target = this.target;
    // Guards against a second call: once target is null, the fields and listeners have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.ivCertificationApproveMentou = null;
    target.relativeCertificationApproveMentou = null;
    target.ivCertificationApproveHuanjing = null;
    target.relativeCertificationApproveHuanjing = null;
    target.ivCertificationApproveYingye = null;
    target.relativeCertificationApproveYingye = null;
    target.tvCertificationApproveCommit = null;
    target.tvCertificationApproveName = null;

    // Each anonymous listener holds the activity through the captured final target parameter, so
    // removing the listeners stops the views from referencing the activity after unbinding.
    viewRelativeTopRedCancel.setOnClickListener(null);
    viewRelativeTopRedCancel = null;
    viewTvCertificationApproveCommit.setOnClickListener(null);
    viewTvCertificationApproveCommit = null;
  }
}
