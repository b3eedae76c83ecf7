/*
 * Looks up the search screen's views inside a root view, stores them in the matching fields of a
 * SearchActivity, and routes clicks on three of them (the cancel area, the search text and the
 * delete-history area) to the activity's single mClick method. The three clickable views are also
 * kept in fields of this binding, so that unbind can detach their listeners before it nulls every
 * field it filled in the activity.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SearchActivity target;

  private View cancelView;

  private View searchView;

  private View deleteHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted field and method
    // names appear in the message, so a missing view fails at bind time rather than as a later
    // null.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    cancelView = view;
    // All three listeners call the same mClick, so mClick has to tell the views apart by the View
    // it receives; the debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch' and method 'mClick'");
    target.tvSearchSearch = Utils.castView(view, R.id.tv_search_search, "field 'tvSearchSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.recyclerSearchHot = Utils.findRequiredViewAsType(source, R.id.recycler_search_hot, "field 'recyclerSearchHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_search_deleteHistory, "field 'relativeSearchDeleteHistory' and method 'mClick'");
    target.relativeSearchDeleteHistory = Utils.castView(view, R.id.relative_search_deleteHistory, "field 'relativeSearchDeleteHistory'", RelativeLayout.class);
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.recyclerSearchHistory = Utils.findRequiredViewAsType(source, R.id.recycler_search_history, "field 'recyclerSearchHistory'", RecyclerView.class);
    target.tvSearchNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_search_noRecord, "field 'tvSearchNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.etSearchInput = null;
    target.tvSearchSearch = null;
    target.recyclerSearchHot = null;
    target.relativeSearchDeleteHistory = null;
    target.recyclerSearchHistory = null;
    target.tvSearchNoRecord = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous objects that point back at the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
  }
}
