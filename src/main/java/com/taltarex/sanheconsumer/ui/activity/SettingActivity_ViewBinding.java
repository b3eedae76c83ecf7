/*
 * Binds SettingActivity's seven view fields under a root view and wires six of them, every one but
 * the title, to mClick, so that one switch in the activity handles every row. Each clickable view
 * is found with findRequiredView, cast into its activity field, kept in a field here, and given a
 * DebouncingOnClickListener that filters rapid repeat taps. The title needs only
 * findRequiredViewAsType and gets no listener. unbind clears all seven activity fields, then
 * removes the six listeners, and throws if called a second time.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker the repeated-unbind check reads.
   */
  private SettingActivity target;

  /**
   * The six view fields below exist only so unbind can detach the listener set on each.
   */
  private View cancelView;

  private View lianxiView;

  private View zhuxiaoView;

  private View userView;

  private View yinsiView;

  private View yijianView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and mClick, so a missing id reports which binding it broke.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // The title takes no clicks, so no view is kept for it here.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    // Contact-service row; from here on each block repeats the same four steps as the cancel area:
    // find, cast, keep, listen.
    view = Utils.findRequiredView(source, R.id.tv_setting_lianxi, "field 'tvSettingLianxi' and method 'mClick'");
    target.tvSettingLianxi = Utils.castView(view, R.id.tv_setting_lianxi, "field 'tvSettingLianxi'", TextView.class);
    lianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Log-off row; mClick opens the log-off screen for it.
    view = Utils.findRequiredView(source, R.id.tv_setting_zhuxiao, "field 'tvSettingZhuxiao' and method 'mClick'");
    target.tvSettingZhuxiao = Utils.castView(view, R.id.tv_setting_zhuxiao, "field 'tvSettingZhuxiao'", TextView.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Agreement row, which may trigger the config fetch in the activity.
    view = Utils.findRequiredView(source, R.id.tv_setting_user, "field 'tvSettingUser' and method 'mClick'");
    target.tvSettingUser = Utils.castView(view, R.id.tv_setting_user, "field 'tvSettingUser'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Privacy row, handled like the agreement row apart from the page it opens.
    view = Utils.findRequiredView(source, R.id.tv_setting_yinsi, "field 'tvSettingYinsi' and method 'mClick'");
    target.tvSettingYinsi = Utils.castView(view, R.id.tv_setting_yinsi, "field 'tvSettingYinsi'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Feedback row, the last of the six clickable views.
    view = Utils.findRequiredView(source, R.id.tv_setting_yijian, "field 'tvSettingYijian' and method 'mClick'");
    target.tvSettingYijian = Utils.castView(view, R.id.tv_setting_yijian, "field 'tvSettingYijian'", TextView.class);
    yijianView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind reaches the throw above before touching any field.
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvSettingLianxi = null;
    target.tvSettingZhuxiao = null;
    target.tvSettingUser = null;
    target.tvSettingYinsi = null;
    target.tvSettingYijian = null;

    // Each listener is removed before its field is nulled, because the field is the only reference
    // this class keeps to that view.
    cancelView.setOnClickListener(null);
    cancelView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    userView.setOnClickListener(null);
    userView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    yijianView.setOnClickListener(null);
    yijianView = null;
  }
}
