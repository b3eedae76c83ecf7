/*
 * Binds one goods line on the order-confirmation screen: image, name, price and quantity. Gift
 * lines get a suffix on the name, and only that suffix is coloured red by a span.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.CommitOrderBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class CommitOrderShopAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each data element must be a CommitOrderBean.GoodsBean.ShopGoodsBean, or this cast
        // throws.
        bindShop(helper, (CommitOrderBean.GoodsBean.ShopGoodsBean) item);
    }

    public CommitOrderShopAdapter(@Nullable List data) {
        super(R.layout.item_commit_order_shop,data);
    }

    protected void bindShop(BaseViewHolder helper,CommitOrderBean.GoodsBean.ShopGoodsBean item){
        GlideUtil.loadNormalImg(mContext,item.getGoods_img(),
                (ImageView) helper.getView(R.id.iv_commitOrderShop_ico_item),R.drawable.shop_placeholder_ico);
        TextView iv_commitOrderShop_name_item = helper.getView(R.id.iv_commitOrderShop_name_item);
        // Any is_gift value other than "0" counts as a gift here; is_gift must not be null.
        if (!item.getIs_gift().equals("0")){//赠品 后缀标红
            iv_commitOrderShop_name_item.setText(item.getGoods_name()+"(赠品)");
            // The span builder is made from the text just set, so the suffix is known to be the
            // last characters of the string.
            SpannableStringBuilder spanStr = new SpannableStringBuilder(iv_commitOrderShop_name_item.getText().toString());
            // The suffix "(赠品)" is four characters long, so the span covers the last four: for
            // "Tea(赠品)", which has length 7, it colours characters 3 to 7.
            spanStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_eb5)),
                    iv_commitOrderShop_name_item.getText().toString().length() - 4,
                    iv_commitOrderShop_name_item.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Setting the builder replaces the plain text with the styled text.
            iv_commitOrderShop_name_item.setText(spanStr);
        }else{
            iv_commitOrderShop_name_item.setText(item.getGoods_name());
        }
        // The price gets a "￥" prefix and the quantity a "× " prefix, so "3" shows as "× 3".
        helper.setText(R.id.iv_commitOrderShop_price_item,"￥"+item.getGoods_price());
        helper.setText(R.id.iv_commitOrderShop_count_item,"× "+item.getGoods_number());
    }


}
