/*
 * Connects ChangePwdActivity to its layout. The constructor finds each bound id under a source
 * view, casts it into the activity's field, and gives five views a click listener that forwards to
 * the activity's mClick: the cancel row, the three visibility rows and the confirm text. The three
 * EditText fields, their icons and the title get only a typed lookup. unbind nulls every field,
 * then detaches the five listeners through references kept in this object. The binding can be
 * released only once; a second unbind throws.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only marker of a released binding.
   */
  private ChangePwdActivity target;

  /**
   * One reference is kept per clickable view so unbind can detach the listeners without relying on
   * the activity's fields, which it nulls first.
   */
  private View viewRelativeTopRedCancel;

  private View viewRelativeChangePwdOldPwd;

  private View viewRelativeChangePwdPwd1;

  private View viewRelativeChangePwdPwd2;

  private View viewTvChangePwdSure;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches from the window's decor view, so setContentView must have run first;
    // ChangePwdActivity binds right after it in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is absent; the string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    viewRelativeTopRedCancel = view;
    // Every listener calls the same mClick with the clicked view, which is why mClick switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    // findRequiredViewAsType combines the lookup with a class check, so a layout view of another
    // class fails here.
    target.etChangePwdOldPwd = Utils.findRequiredViewAsType(source, R.id.et_changePwd_oldPwd, "field 'etChangePwdOldPwd'", EditText.class);
    target.ivChangePwdOldPwd = Utils.findRequiredViewAsType(source, R.id.iv_changePwd_oldPwd, "field 'ivChangePwdOldPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_changePwd_oldPwd, "field 'relativeChangePwdOldPwd' and method 'mClick'");
    target.relativeChangePwdOldPwd = Utils.castView(view, R.id.relative_changePwd_oldPwd, "field 'relativeChangePwdOldPwd'", RelativeLayout.class);
    viewRelativeChangePwdOldPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.etChangePwdPwd1 = Utils.findRequiredViewAsType(source, R.id.et_changePwd_pwd1, "field 'etChangePwdPwd1'", EditText.class);
    target.ivChangePwdPwd1 = Utils.findRequiredViewAsType(source, R.id.iv_changePwd_pwd1, "field 'ivChangePwdPwd1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_changePwd_pwd1, "field 'relativeChangePwdPwd1' and method 'mClick'");
    target.relativeChangePwdPwd1 = Utils.castView(view, R.id.relative_changePwd_pwd1, "field 'relativeChangePwdPwd1'", RelativeLayout.class);
    viewRelativeChangePwdPwd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.etChangePwdPwd2 = Utils.findRequiredViewAsType(source, R.id.et_changePwd_pwd2, "field 'etChangePwdPwd2'", EditText.class);
    target.ivChangePwdPwd2 = Utils.findRequiredViewAsType(source, R.id.iv_changePwd_pwd2, "field 'ivChangePwdPwd2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_changePwd_pwd2, "field 'relativeChangePwdPwd2' and method 'mClick'");
    target.relativeChangePwdPwd2 = Utils.castView(view, R.id.relative_changePwd_pwd2, "field 'relativeChangePwdPwd2'", RelativeLayout.class);
    viewRelativeChangePwdPwd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // The confirm text is wired last; in the activity its click leads to submit.
    view = Utils.findRequiredView(source, R.id.tv_changePwd_sure, "field 'tvChangePwdSure' and method 'mClick'");
    target.tvChangePwdSure = Utils.castView(view, R.id.tv_changePwd_sure, "field 'tvChangePwdSure'", TextView.class);
    viewTvChangePwdSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.etChangePwdOldPwd = null;
    target.ivChangePwdOldPwd = null;
    target.relativeChangePwdOldPwd = null;
    target.etChangePwdPwd1 = null;
    target.ivChangePwdPwd1 = null;
    target.relativeChangePwdPwd1 = null;
    target.etChangePwdPwd2 = null;
    target.ivChangePwdPwd2 = null;
    target.relativeChangePwdPwd2 = null;
    target.tvChangePwdSure = null;

    // Listeners are removed because each anonymous listener holds the activity through the
    // captured target parameter; the view references are nulled afterwards.
    viewRelativeTopRedCancel.setOnClickListener(null);
    viewRelativeTopRedCancel = null;
    viewRelativeChangePwdOldPwd.setOnClickListener(null);
    viewRelativeChangePwdOldPwd = null;
    viewRelativeChangePwdPwd1.setOnClickListener(null);
    viewRelativeChangePwdPwd1 = null;
    viewRelativeChangePwdPwd2.setOnClickListener(null);
    viewRelativeChangePwdPwd2 = null;
    viewTvChangePwdSure.setOnClickListener(null);
    viewTvChangePwdSure = null;
  }
}
