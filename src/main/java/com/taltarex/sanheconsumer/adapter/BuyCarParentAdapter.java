/*
 * Binds one shopping-cart row per shop, each showing the shop name, a select icon and a nested
 * list of that shop's goods. The row's own select area is reported as a child click of this
 * adapter, while taps inside the nested list are caught by a handler built during binding. That
 * handler turns each tap into a call on the optional BuyCarListener: open goods, toggle checked,
 * change quantity or delete. Checked state and quantity are never changed here; the listener
 * receives the wanted value and must update the data itself.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.BuyCarListBean;

import java.util.List;

public class BuyCarParentAdapter extends BaseQuickAdapter {
    /**
     * Gets every goods-level action; it stays null until setListener runs, and while it is null
     * those taps do nothing, though the gift and minimum-quantity toasts still show.
     */
    private BuyCarListener listener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each element of the data list must be a BuyCarListBean.ListBean, or this cast throws
        // ClassCastException.
        bindShopItem(helper, (BuyCarListBean.ListBean) item);
    }

    public BuyCarParentAdapter(@Nullable List data) {
        super(R.layout.item_buycar_parent, data);
    }

    public void setListener(BuyCarListener listener) {
        this.listener = listener;
    }

    protected void bindShopItem(BaseViewHolder helper, final BuyCarListBean.ListBean item) {
        // The shop-level select row is registered as a child click target, so its tap goes to any
        // OnItemChildClickListener set on this adapter, not to the BuyCarListener.
        helper.addOnClickListener(R.id.linear_buyCarParent_select_item);
        helper.setText(R.id.tv_buyCarParent_name_item,item.getShop_name());
        //是否选中
        if (item.isSelect()){
            helper.setImageDrawable(R.id.iv_buyCarParent_select_item,mContext.getResources().getDrawable(R.drawable.buycar_select_ico));
        }else{
            helper.setImageDrawable(R.id.iv_buyCarParent_select_item,mContext.getResources().getDrawable(R.drawable.buycar_unselect_ico));
        }
        //生成子项目
        RecyclerView recycler_buyCarChild_item = helper.getView(R.id.recycler_buyCarChild_item);
        // Nested scrolling is turned off so the inner list moves with the outer one, and focus is
        // turned off so the inner list does not take focus when bound.
        recycler_buyCarChild_item.setNestedScrollingEnabled(false);
        recycler_buyCarChild_item.setFocusable(false);
        recycler_buyCarChild_item.setFocusableInTouchMode(false);
        // A new child adapter is built on each bind, so the handler below reads the goods list of
        // the shop now shown in this row, and position indexes into that same list.
        final BuyCarChildAdapter adapter = new BuyCarChildAdapter(item.getGoods_list());
        recycler_buyCarChild_item.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_buyCarChild_item.setAdapter(adapter);
        //内部点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.linear_buyCarChild_parent_item://商品详情
                        if (listener!=null){
                            listener.onGoodsClick(item.getGoods_list().get(position).getGoods_id());
                        }
                        break;
                    case R.id.linear_buyCarChild_click_item:
                        // Gift lines (is_gift "1") only show a toast; other lines toggle, so
                        // is_checked "0" sends "1" and any other value sends "0".
                        if (item.getGoods_list().get(position).getIs_gift().equals("1")){//赠品 不能点击
                            ToastUtils.show("赠品不能进行此操作");
                        }else{
                            if (item.getGoods_list().get(position).getIs_checked().equals("0")){
                                if (listener!=null){
                                    listener.onCheckChanged(item.getGoods_list().get(position).getCart_id(),"1");
                                }
                            }else{
                                if (listener!=null){
                                    listener.onCheckChanged(item.getGoods_list().get(position).getCart_id(),"0");
                                }
                            }
                        }
                        break;
                    case R.id.tv_buyCarChild_add_item:
                        if (listener!=null){
                            // The new count is goods_number plus one, sent as a string, so "3"
                            // becomes "4"; goods_number must parse as an integer.
                            listener.onQuantityChanged(item.getGoods_list().get(position).getCart_id(),(Integer.valueOf(item.getGoods_list().get(position).getGoods_number())+1)+"");
                        }
                        break;
                    case R.id.relative_buyCarChild_sub_item:
                        // A count of 1 shows a toast, a count above 1 sends one less ("5" gives
                        // "4"), and a count of 0 or below does nothing.
                        if (Integer.valueOf(item.getGoods_list().get(position).getGoods_number())==1){//数量为1时不能再减
                            ToastUtils.show("不能再减了 亲");
                        }else if (Integer.valueOf(item.getGoods_list().get(position).getGoods_number())>1){
                            if (listener!=null){
                                listener.onQuantityChanged(item.getGoods_list().get(position).getCart_id(),(Integer.valueOf(item.getGoods_list().get(position).getGoods_number())-1)+"");
                            }
                        }

                        break;
                    case R.id.iv_buyCarChild_delete_item:
                        if (listener!=null){
                            listener.onDeleteClick(item.getGoods_list().get(position).getCart_id());
                        }
                        break;
                }
            }
        });
    }

    public interface BuyCarListener{
        void onCheckChanged(String cart_id,String is_checked);
        void onQuantityChanged(String cart_id,String goods_number);
        void onDeleteClick(String cart_id);
        void onGoodsClick(String goods_id);
    }


}
