/*
 * Attaches the views of a BestitemListActivity layout to the activity's fields and sends clicks on
 * seven of them to the activity's single mClick method. Unbind later takes all of that apart. The
 * constructor looks up each view by id under a root view, stores it in the matching target field
 * and, for clickable views, also keeps it in a private field here. unbind uses that shared state:
 * it clears the target's fields and detaches the listeners, and it must run only once per binding.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltarex.sanheconsumer.R;

public class BestitemListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a second unbind call
   * fail.
   */
  private BestitemListActivity target;

  /**
   * Each of the seven click views is held here only so unbind can remove its listener, because the
   * target's own fields are cleared first.
   */
  private View topRedCancelView;

  private View synthesizeView;

  private View newView;

  private View salesView;

  private View priceView;

  private View skipBuyCarView;

  private View searchView;

  @UiThread
  public BestitemListActivity_ViewBinding(BestitemListActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout, including the title bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BestitemListActivity_ViewBinding(final BestitemListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and the method so that error identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
    // castView checks the found view against RelativeLayout and throws on a type mismatch instead
    // of storing a wrongly typed view.
    target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
    topRedCancelView = view;
    // All seven listeners forward to the same target.mClick, so mClick must tell the sources apart
    // by v.getId(); the debouncing base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the required lookup and
    // the type check in one call and keeps no local reference.
    target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
    target.tvBestitemListSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_bestitemList_synthesize, "field 'tvBestitemListSynthesize'", TextView.class);
    target.ivBestitemListSynthesize = Utils.findRequiredViewAsType(source, R.id.iv_bestitemList_synthesize, "field 'ivBestitemListSynthesize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_bestitemList_synthesize, "field 'relativeBestitemListSynthesize' and method 'mClick'");
    target.relativeBestitemListSynthesize = Utils.castView(view, R.id.relative_bestitemList_synthesize, "field 'relativeBestitemListSynthesize'", RelativeLayout.class);
    synthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bestitemList_new, "field 'tvBestitemListNew' and method 'mClick'");
    target.tvBestitemListNew = Utils.castView(view, R.id.tv_bestitemList_new, "field 'tvBestitemListNew'", TextView.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bestitemList_sales, "field 'tvBestitemListSales' and method 'mClick'");
    target.tvBestitemListSales = Utils.castView(view, R.id.tv_bestitemList_sales, "field 'tvBestitemListSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.tvBestitemListPrice = Utils.findRequiredViewAsType(source, R.id.tv_bestitemList_price, "field 'tvBestitemListPrice'", TextView.class);
    target.ivBestitemListPrice = Utils.findRequiredViewAsType(source, R.id.iv_bestitemList_price, "field 'ivBestitemListPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_bestitemList_price, "field 'relativeBestitemListPrice' and method 'mClick'");
    target.relativeBestitemListPrice = Utils.castView(view, R.id.relative_bestitemList_price, "field 'relativeBestitemListPrice'", RelativeLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    // The list, empty-state panel, refresh layout and search input are bound only as fields; the
    // activity drives them itself.
    target.recyclerBestitemList = Utils.findRequiredViewAsType(source, R.id.recycler_bestitemList, "field 'recyclerBestitemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_bestitemList_skipBuyCar, "field 'ivBestitemListSkipBuyCar' and method 'mClick'");
    target.ivBestitemListSkipBuyCar = Utils.castView(view, R.id.iv_bestitemList_skipBuyCar, "field 'ivBestitemListSkipBuyCar'", ImageView.class);
    skipBuyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.relativeNoData = Utils.findRequiredViewAsType(source, R.id.relative_noData, "field 'relativeNoData'", RelativeLayout.class);
    target.srBestitemList = Utils.findRequiredViewAsType(source, R.id.sr_bestitemList, "field 'srBestitemList'", SmartRefreshLayout.class);
    target.etBestitemListInput = Utils.findRequiredViewAsType(source, R.id.et_bestitemList_input, "field 'etBestitemListInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bestitemList_search, "field 'tvBestitemListSearch' and method 'mClick'");
    target.tvBestitemListSearch = Utils.castView(view, R.id.tv_bestitemList_search, "field 'tvBestitemListSearch'", TextView.class);
    searchView = view;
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
    // The field is copied to a local before being nulled, so the rest of this method still has the
    // activity while the binding is already marked cleared.
    BestitemListActivity target = this.target;
    // A second unbind, or an unbind after a failed construction left target unset, ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree; any later use
    // of these fields in the activity will hit null.
    target.relativeTopRedCancel = null;
    target.tvTopRedTitle = null;
    target.tvBestitemListSynthesize = null;
    target.ivBestitemListSynthesize = null;
    target.relativeBestitemListSynthesize = null;
    target.tvBestitemListNew = null;
    target.tvBestitemListSales = null;
    target.tvBestitemListPrice = null;
    target.ivBestitemListPrice = null;
    target.relativeBestitemListPrice = null;
    target.recyclerBestitemList = null;
    target.ivBestitemListSkipBuyCar = null;
    target.relativeNoData = null;
    target.srBestitemList = null;
    target.etBestitemListInput = null;
    target.tvBestitemListSearch = null;

    // Removing each listener matters because the anonymous listeners capture target; setting the
    // field to null afterwards lets this binding drop the view as well.
    topRedCancelView.setOnClickListener(null);
    topRedCancelView = null;
    synthesizeView.setOnClickListener(null);
    synthesizeView = null;
    newView.setOnClickListener(null);
    newView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    skipBuyCarView.setOnClickListener(null);
    skipBuyCarView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
