/*
 * Binds one saved goods item per row with its image, price and name, and registers three tap
 * targets. The taps are handled by the OnItemChildClickListener set on this adapter, which tells
 * them apart by view id.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.MyCollectBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each data element must be a MyCollectBean.ListBean, or this cast throws.
        bindCollect(helper, (MyCollectBean.ListBean) item);
    }

    public CollectAdapter(@Nullable List data) {
        super(R.layout.item_mycollect,data);
    }

    protected void bindCollect(BaseViewHolder helper,MyCollectBean.ListBean item){
        // These three ids are the only taps this row reports as child clicks.
        helper.addOnClickListener(R.id.iv_collect_parent_item)
                .addOnClickListener(R.id.iv_collect_addBuy_item)
                .addOnClickListener(R.id.iv_collect_delete_item);
        GlideUtil.loadNormalImg(mContext,item.getGoodsinfo().getGoods_img(),(ImageView) helper.getView(R.id.iv_collect_ico_item),
                R.drawable.shop_placeholder_ico);
        // The price is read through goodsinfo and then its price object, so both must be non-null.
        helper.setText(R.id.tv_collect_price_item,item.getGoodsinfo().getPrice().getPrice());
        helper.setText(R.id.tv_collect_name_item,item.getGoodsinfo().getGoods_name());
    }


}
