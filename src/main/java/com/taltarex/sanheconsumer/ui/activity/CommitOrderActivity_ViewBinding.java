/*
 * Connects the commit-order screen's views to fields of a CommitOrderActivity and sends clicks on
 * nine of them to its single mClick method. The one-argument constructor passes the window's decor
 * view to the two-argument one. That constructor looks up each id under the root, checks the
 * view's type and stores it in the activity. The nine clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners as well as clear the activity's
 * fields. unbind works once; a second call throws.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltarex.sanheconsumer.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the activity's fields. Setting it to null in unbind also marks
     * the binding as cleared, which is how a repeated unbind is detected.
     */
    private CommitOrderActivity target;

    /**
     * The nine views that get a click listener. The constructor sets all of them before it
     * returns, or it throws, so unbind can call setOnClickListener on each without a null check.
     */
    private View viewTopRedCancel;
    private View viewAddress;
    private View viewAddAddress;
    private View viewSelectBill;
    private View viewSelectRedBag;
    private View viewSelectSale;
    private View viewIsUseIntegral;
    private View viewIsUseBalance;
    private View viewCommit;

    @UiThread
    public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
        // The decor view is the root of the whole window, so the lookups also reach the content
        // layout. It must already be set by setContentView, or the first required lookup throws
        // IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing under source, and
        // puts this description in the message. castView then throws if the view found is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel' and method 'mClick'");
        target.relativeTopRedCancel = Utils.castView(view, R.id.relative_topRed_cancel, "field 'relativeTopRedCancel'", RelativeLayout.class);
        viewTopRedCancel = view;
        // DebouncingOnClickListener ignores a click that comes right after an earlier one that is
        // still being handled. A quick double tap on any bound view therefore runs mClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners pass the clicked view to the same mClick. That method has to
                // tell the sources apart from the view itself, for example by its id.
                target.mClick(v);
            }
        });
        // Views that take no clicks use findRequiredViewAsType, which does the lookup and the type
        // check in one call and fails the same way if either check fails.
        target.tvTopRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_topRed_title, "field 'tvTopRedTitle'", TextView.class);
        target.tvCommitOrderAddressName = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_addressName, "field 'tvCommitOrderAddressName'", TextView.class);
        target.tvCommitOrderAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_addressPhone, "field 'tvCommitOrderAddressPhone'", TextView.class);
        target.tvCommitOrderAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_addressDefault, "field 'tvCommitOrderAddressDefault'", TextView.class);
        target.tvCommitOrderAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_addressDetails, "field 'tvCommitOrderAddressDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_commitOrder_address, "field 'linearCommitOrderAddress' and method 'mClick'");
        target.linearCommitOrderAddress = Utils.castView(view, R.id.linear_commitOrder_address, "field 'linearCommitOrderAddress'", LinearLayout.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_commitOrder_addAddress, "field 'linearCommitOrderAddAddress' and method 'mClick'");
        // The layout must give this id a RelativeLayout even though the field name begins with
        // "linear". A different view type makes castView throw.
        target.linearCommitOrderAddAddress = Utils.castView(view, R.id.linear_commitOrder_addAddress, "field 'linearCommitOrderAddAddress'", RelativeLayout.class);
        viewAddAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvCommitOrderExpress = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_express, "field 'tvCommitOrderExpress'", TextView.class);
        target.tvCommitOrderExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_expressPrice, "field 'tvCommitOrderExpressPrice'", TextView.class);
        target.etCommitOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_commitOrder_remark, "field 'etCommitOrderRemark'", EditText.class);
        target.tvCommitOrderBillContent = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_billContent, "field 'tvCommitOrderBillContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_commitOrder_selectBill, "field 'linearCommitOrderSelectBill' and method 'mClick'");
        target.linearCommitOrderSelectBill = Utils.castView(view, R.id.linear_commitOrder_selectBill, "field 'linearCommitOrderSelectBill'", LinearLayout.class);
        viewSelectBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvCommitOrderRedBagCount = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_redBagCount, "field 'tvCommitOrderRedBagCount'", TextView.class);
        target.tvCommitOrderRedBagTitle = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_redBagTitle, "field 'tvCommitOrderRedBagTitle'", TextView.class);
        target.tvCommitOrderRedBagPrice = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_redBagPrice, "field 'tvCommitOrderRedBagPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_commitOrder_selectRedBag, "field 'linearCommitOrderSelectRedBag' and method 'mClick'");
        target.linearCommitOrderSelectRedBag = Utils.castView(view, R.id.linear_commitOrder_selectRedBag, "field 'linearCommitOrderSelectRedBag'", LinearLayout.class);
        viewSelectRedBag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvCommitOrderSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_saleCount, "field 'tvCommitOrderSaleCount'", TextView.class);
        target.tvCommitOrderSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_saleTitle, "field 'tvCommitOrderSaleTitle'", TextView.class);
        target.tvCommitOrderSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_salePrice, "field 'tvCommitOrderSalePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_commitOrder_selectSale, "field 'linearCommitOrderSelectSale' and method 'mClick'");
        target.linearCommitOrderSelectSale = Utils.castView(view, R.id.linear_commitOrder_selectSale, "field 'linearCommitOrderSelectSale'", LinearLayout.class);
        viewSelectSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvCommitOrderIntegral = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_integral, "field 'tvCommitOrderIntegral'", TextView.class);
        // The integral and balance icons are ImageViews that take clicks directly. The rows that
        // hold them, bound further down, get no listener here.
        view = Utils.findRequiredView(source, R.id.iv_commitOrder_isUseIntegral, "field 'ivCommitOrderIsUseIntegral' and method 'mClick'");
        target.ivCommitOrderIsUseIntegral = Utils.castView(view, R.id.iv_commitOrder_isUseIntegral, "field 'ivCommitOrderIsUseIntegral'", ImageView.class);
        viewIsUseIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvCommitOrderBalance = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_balance, "field 'tvCommitOrderBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_commitOrder_isUseBalance, "field 'ivCommitOrderIsUseBalance' and method 'mClick'");
        target.ivCommitOrderIsUseBalance = Utils.castView(view, R.id.iv_commitOrder_isUseBalance, "field 'ivCommitOrderIsUseBalance'", ImageView.class);
        viewIsUseBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        target.tvCommitOrderAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_allPrice, "field 'tvCommitOrderAllPrice'", TextView.class);
        target.tvCommitOrderSubIntegral = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_subIntegral, "field 'tvCommitOrderSubIntegral'", TextView.class);
        target.linearCommitOrderSubIntegral = Utils.findRequiredViewAsType(source, R.id.linear_commitOrder_subIntegral, "field 'linearCommitOrderSubIntegral'", LinearLayout.class);
        target.tvCommitOrderSubSale = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_subSale, "field 'tvCommitOrderSubSale'", TextView.class);
        target.linearCommitOrderSubSale = Utils.findRequiredViewAsType(source, R.id.linear_commitOrder_subSale, "field 'linearCommitOrderSubSale'", LinearLayout.class);
        target.tvCommitOrderSubDiscount = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_subDiscount, "field 'tvCommitOrderSubDiscount'", TextView.class);
        target.linearCommitOrderSubDiscount = Utils.findRequiredViewAsType(source, R.id.linear_commitOrder_subDiscount, "field 'linearCommitOrderSubDiscount'", LinearLayout.class);
        target.tvCommitOrderTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_truePrice, "field 'tvCommitOrderTruePrice'", TextView.class);
        // The commit text view is the last clickable view. Its taps go to the same mClick as the
        // selection rows.
        view = Utils.findRequiredView(source, R.id.tv_commitOrder_commit, "field 'tvCommitOrderCommit' and method 'mClick'");
        target.tvCommitOrderCommit = Utils.castView(view, R.id.tv_commitOrder_commit, "field 'tvCommitOrderCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mClick(v);
            }
        });
        // The remaining lookups attach no listeners, so their order only affects which missing id
        // is reported first.
        target.nsCommitOrder = Utils.findRequiredViewAsType(source, R.id.ns_commitOrder, "field 'nsCommitOrder'", NestedScrollView.class);
        target.recyclerCommitOrderFirm = Utils.findRequiredViewAsType(source, R.id.recycler_commitOrder_firm, "field 'recyclerCommitOrderFirm'", RecyclerView.class);
        target.linearCommitOrderIsUseIntegral = Utils.findRequiredViewAsType(source, R.id.linear_commitOrder_isUseIntegral, "field 'linearCommitOrderIsUseIntegral'", LinearLayout.class);
        target.linearCommitOrderIsUseBalance = Utils.findRequiredViewAsType(source, R.id.linear_commitOrder_isUseBalance, "field 'linearCommitOrderIsUseBalance'", LinearLayout.class);
        target.linearCommitOrderBill = Utils.findRequiredViewAsType(source, R.id.linear_commitOrder_bill, "field 'linearCommitOrderBill'", LinearLayout.class);
        target.tvCommitOrderBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_commitOrder_billTitle, "field 'tvCommitOrderBillTitle'", TextView.class);
        target.linearCommitOrderSale = Utils.findRequiredViewAsType(source, R.id.linear_commitOrder_sale, "field 'linearCommitOrderSale'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitOrderActivity target = this.target;
        // A second unbind finds target already null and throws, rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding counts as cleared
        // even if a later step throws.
        this.target = null;

        // Every bound field of the activity is set to null, so the activity no longer holds its
        // views after unbind.
        target.relativeTopRedCancel = null;
        target.tvTopRedTitle = null;
        target.tvCommitOrderAddressName = null;
        target.tvCommitOrderAddressPhone = null;
        target.tvCommitOrderAddressDefault = null;
        target.tvCommitOrderAddressDetails = null;
        target.linearCommitOrderAddress = null;
        target.linearCommitOrderAddAddress = null;
        target.tvCommitOrderExpress = null;
        target.tvCommitOrderExpressPrice = null;
        target.etCommitOrderRemark = null;
        target.tvCommitOrderBillContent = null;
        target.linearCommitOrderSelectBill = null;
        target.tvCommitOrderRedBagCount = null;
        target.tvCommitOrderRedBagTitle = null;
        target.tvCommitOrderRedBagPrice = null;
        target.linearCommitOrderSelectRedBag = null;
        target.tvCommitOrderSaleCount = null;
        target.tvCommitOrderSaleTitle = null;
        target.tvCommitOrderSalePrice = null;
        target.linearCommitOrderSelectSale = null;
        target.tvCommitOrderIntegral = null;
        target.ivCommitOrderIsUseIntegral = null;
        target.tvCommitOrderBalance = null;
        target.ivCommitOrderIsUseBalance = null;
        target.tvCommitOrderAllPrice = null;
        target.tvCommitOrderSubIntegral = null;
        target.linearCommitOrderSubIntegral = null;
        target.tvCommitOrderSubSale = null;
        target.linearCommitOrderSubSale = null;
        target.tvCommitOrderSubDiscount = null;
        target.linearCommitOrderSubDiscount = null;
        target.tvCommitOrderTruePrice = null;
        target.tvCommitOrderCommit = null;
        target.nsCommitOrder = null;
        target.recyclerCommitOrderFirm = null;
        target.linearCommitOrderIsUseIntegral = null;
        target.linearCommitOrderIsUseBalance = null;
        target.linearCommitOrderBill = null;
        target.tvCommitOrderBillTitle = null;
        target.linearCommitOrderSale = null;

        // Removing each listener stops the view from holding the anonymous listener, which
        // captures the activity. The local reference is then dropped too.
        viewTopRedCancel.setOnClickListener(null);
        viewTopRedCancel = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewAddAddress.setOnClickListener(null);
        viewAddAddress = null;
        viewSelectBill.setOnClickListener(null);
        viewSelectBill = null;
        viewSelectRedBag.setOnClickListener(null);
        viewSelectRedBag = null;
        viewSelectSale.setOnClickListener(null);
        viewSelectSale = null;
        viewIsUseIntegral.setOnClickListener(null);
        viewIsUseIntegral = null;
        viewIsUseBalance.setOnClickListener(null);
        viewIsUseBalance = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
