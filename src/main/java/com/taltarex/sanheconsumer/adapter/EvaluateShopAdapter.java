/*
 * Binds each ordered goods item into an item_evaluate_shop row, where the user writes review text
 * and sets a star rating. Both inputs are written back into the bean, so the list data holds what
 * was entered. convert delegates to bindShopItem, which fills in the goods info and then attaches
 * the EditText and the rating bar to the current item.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.OrderDetailsBeanN;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class EvaluateShopAdapter extends BaseQuickAdapter<OrderDetailsBeanN.InfoBean.GoodsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBeanN.InfoBean.GoodsBean item) {
        bindShopItem(helper, item);

    }

    public EvaluateShopAdapter(@Nullable List<OrderDetailsBeanN.InfoBean.GoodsBean> data) {
        super(R.layout.item_evaluate_shop, data);
    }

    protected void bindShopItem(BaseViewHolder holder, OrderDetailsBeanN.InfoBean.GoodsBean data) {
        // Stops these rows from being recycled, so each item keeps its own holder and its own
        // input views.
        holder.setIsRecyclable(false);

        GlideUtil.loadNormalImg(mContext, data.getImage(), (ImageView) holder.getView(R.id.iv_evaluateShop_ico_item), R.drawable.shop_placeholder_ico);

        holder.setText(R.id.tv_evaluateShop_shopName_item, data.getGoods_name());
        holder.setText(R.id.tv_evaluateShop_goodsPrice_item, "￥" + data.getGoods_price());
        holder.setText(R.id.tv_evaluateShop_shopNum_item, "×" + data.getGoods_number());

        final EditText editText = ((EditText)holder.getView(R.id.et_evaluateShop_item));
        // The watcher from an earlier bind is kept in the view's tag. Removing it first stops the
        // setText below, and any later typing, from writing into the previous item's bean.
        if (editText.getTag() instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher)editText.getTag());
        }

        // Restores this item's saved text before the new watcher is attached, so filling the field
        // does not fire afterTextChanged.
        editText.setText(data.getEvaluateMsg());
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves the trimmed text, so "  good  " is stored as "good", while the field still
                // shows what was typed.
                data.setEvaluateMsg(editText.getText().toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

        ((SimpleRatingBar)holder.getView(R.id.mb_evaluateShop_item)).setRating(Float.valueOf(data.getRating()));
        ((SimpleRatingBar)holder.getView(R.id.mb_evaluateShop_item)).setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener () {

            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {
                // Ratings are saved as whole-number strings, so the int cast turns 3.5 into "3".
                // setRating above parses this string back, so getRating must always hold a number.
                data.setRating(""+(int)v);
            }
        });

    }
}
