/*
 * Fills a grid of proof images. Each item is either an "add" tile or a picked image with a delete
 * button, depending on its type. Taps on the add tile and on the delete icon reach the adapter's
 * OnItemChildClickListener.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.AfterSaleStartProofBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class AfterSaleStartProofAdapter extends BaseQuickAdapter {

    public AfterSaleStartProofAdapter(@Nullable List data) {
        super(R.layout.item_aftersale_start_proof, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AfterSaleStartProofBean) item);
    }

    protected void bindItem(BaseViewHolder helper, AfterSaleStartProofBean item) {
        helper.addOnClickListener(R.id.relative_afterSaleStartProof_add_item)
                .addOnClickListener(R.id.iv_afterSaleStartProof_delete_item);

        // Only the exact type "add" shows the add tile; any other value shows the image. A null
        // type would throw NullPointerException.
        if (item.getType().equals("add")){
            helper.getView(R.id.relative_afterSaleStartProof_show_item).setVisibility(View.GONE);
            helper.getView(R.id.relative_afterSaleStartProof_add_item).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.relative_afterSaleStartProof_show_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.relative_afterSaleStartProof_add_item).setVisibility(View.GONE);
            // This load passes no placeholder drawable, unlike the goods image loads in the other
            // adapters.
            GlideUtil.loadNormalImg(mContext,item.getImgPath()
                    ,(ImageView) helper.getView(R.id.iv_afterSaleStartProof_show_item));
        }
    }
}
