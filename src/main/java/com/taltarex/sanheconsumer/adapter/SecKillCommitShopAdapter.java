/*
 * Renders each goods line of a flash-sale order confirmation list. The adapter inflates
 * item_seckill_commit_shop for every ShopGoodsBean, and convert hands the row to bindShopGoods.
 * The binder loads the goods image with a placeholder and writes the name, price and quantity.
 * Gift lines get a red suffix appended to the name.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.SecKillShopCommitBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

/**
 * Description：点击立即抢购，商品订单确认提交适配器
 */
public class SecKillCommitShopAdapter extends BaseQuickAdapter<SecKillShopCommitBean.GoodsBean.ShopGoodsBean,BaseViewHolder> {

    public SecKillCommitShopAdapter(@Nullable List<SecKillShopCommitBean.GoodsBean.ShopGoodsBean> data) {
        super(R.layout.item_seckill_commit_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillShopCommitBean.GoodsBean.ShopGoodsBean item) {
        bindShopGoods(helper,item);
    }

    /**
     * 绑定商品信息
     */
    protected void bindShopGoods(BaseViewHolder helper, SecKillShopCommitBean.GoodsBean.ShopGoodsBean shopGoodsBean){
        GlideUtil.loadNormalImg(mContext,shopGoodsBean.getGoods_img(),(ImageView) helper.getView(R.id.iv_secKillCommitShop_ico_item),R.drawable.shop_placeholder_ico);
        TextView tvName=(TextView) helper.getView(R.id.iv_secKillCommitShop_name_item);
        // Only the exact string "0" counts as not a gift; any other value takes the gift branch.
        if (shopGoodsBean.getIs_gift().equals("0")){
            tvName.setText(shopGoodsBean.getGoods_name());
        }else {
            tvName.setText(shopGoodsBean.getGoods_name()+"(赠品)");
            // The span is built from the text just set, so its last 4 characters are the "(赠品)"
            // suffix. For example, name "茶叶" gives "茶叶(赠品)", length 6, and the red span covers
            // indexes 2 to 6.
            SpannableStringBuilder builder=new SpannableStringBuilder(tvName.getText().toString());
            ForegroundColorSpan redSpan=new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_eb5));
            builder.setSpan(redSpan,tvName.getText().toString().length()-4,tvName.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(builder);
        }
        // Price and count are shown as received, with "￥" and "× " in front.
        helper.setText(R.id.iv_secKillCommitShop_price_item, "￥"+shopGoodsBean.getGoods_price());
        helper.setText(R.id.iv_secKillCommitShop_count_item, "× "+shopGoodsBean.getGoods_number());
    }
}
