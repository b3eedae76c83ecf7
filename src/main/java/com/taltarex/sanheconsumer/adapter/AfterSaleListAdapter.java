/*
 * Shows after-sale orders, each row holding a nested list of that order's goods. bindItem fills in
 * the order number and time, then gives the row's inner RecyclerView a new
 * AfterSaleListApplyListAdapter over the order's goods. When the apply view of a goods row is
 * clicked, the inner adapter reports it, and this adapter passes that goods item's rec_id to the
 * ApplyListener. The listener is read at click time, so setApplyListener can be called before or
 * after binding.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.MyOrderBean;

import java.util.List;

public class AfterSaleListAdapter extends BaseQuickAdapter {
    /**
     * Null until setApplyListener is called. While it is null, apply clicks are ignored.
     */
    private ApplyListener applyListener;

    public AfterSaleListAdapter(@Nullable List data) {
        super(R.layout.item_aftersale_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MyOrderBean.ListBean) item);
    }

    public void setApplyListener(ApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    protected void bindItem(BaseViewHolder helper, MyOrderBean.ListBean item) {
        helper.setText(R.id.tv_afterSaleList_orderNum_item,item.getOrder_sn());
        helper.setText(R.id.tv_afterSaleList_time_item,item.getAdd_time());

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_afterSaleList_apply_item);
        //解决嵌套滑动问题
        recyclerView.setNestedScrollingEnabled(false);
        // Focus is turned off so the inner list does not take focus from the outer list it sits
        // in.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        // A new inner adapter and layout manager are built on every bind, including when a
        // recycled row is bound again.
        AfterSaleListApplyListAdapter adapter = new AfterSaleListApplyListAdapter(item.getOrder_goods());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position counts rows in the inner list, so it indexes this order's own goods
                // list that the inner adapter was built from.
                if (view.getId() == R.id.tv_afterSaleListApplyList_apply_item && applyListener != null) {
                    applyListener.onApply(((MyOrderBean.ListBean.OrderGoodsBean) item.getOrder_goods().get(position))
                            .getRec_id());
                }
            }
        });
    }

    /**
     * Callback for an apply click on one goods row; recId is that goods item's rec_id.
     */
    public interface ApplyListener {
        void onApply(String recId);
    }
}
