/*
 * Binds the third-level category cells of one grid, each showing a name and an icon loaded by
 * GlideUtil with a placeholder. The id of the second-level block that owns the grid is held here,
 * so the block's click handler can report it.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ClassifyBean;
import com.taltarex.sanheconsumer.utils.GlideUtil;

import java.util.List;

public class ClassifyContentBodyAdapter extends BaseQuickAdapter {

    /**
     * The constructor stores this value as given; the accessors below turn null into "".
     */
    private String parentId;//区分点击的父项

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBodyItem(helper, (ClassifyBean.ListBean.ChildlistBean.ChildlistBeanTwo.ChildlistBeanThree) item);
    }


    public String getParentId() {
        // A null id comes back as "", so callers always get a non-null string.
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId == null ? "" : parentId;
    }

    public ClassifyContentBodyAdapter(@Nullable List<ClassifyBean.ListBean.ChildlistBean.ChildlistBeanTwo.ChildlistBeanThree> data, String parentId) {
        super(R.layout.item_classify_content_body, data);
        // A null parentId is stored as null here, but getParentId still returns "".
        this.parentId = parentId;
    }

    protected void bindBodyItem(BaseViewHolder helper,ClassifyBean.ListBean.ChildlistBean.ChildlistBeanTwo.ChildlistBeanThree item){
        helper.setText(R.id.tv_classifyContentBody_name_item,item.getName());
        // shop_placeholder_ico is passed as the fallback drawable for the cat_img image.
        GlideUtil.loadNormalImg(mContext,item.getCat_img(),
                (ImageView) helper.getView(R.id.iv_classifyContentBody_ico_item),R.drawable.shop_placeholder_ico);
    }


}
