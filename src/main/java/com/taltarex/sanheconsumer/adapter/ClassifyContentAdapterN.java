/*
 * Binds second-level category blocks from ClassifyBeanN, each a title over a three-column grid of
 * its child entries built by ClassifyContentBodyAdapterN. A tap on a grid cell reaches the
 * optional ClassifyItemListenerN as the block's id plus the cell's index inside that grid. It uses
 * the same layout and flow as ClassifyContentAdapter, but takes title and childs fields.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.ClassifyBeanN;

import java.util.List;

public class ClassifyContentAdapterN extends BaseQuickAdapter {
    /**
     * It stays null until setListener runs; while it is null, grid taps are ignored.
     */
    private ClassifyItemListenerN listener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each data element must be a ClassifyBeanN.ListBean.ChildsBean, or this cast throws.
        bindCategoryN(helper, (ClassifyBeanN.ListBean.ChildsBean) item);
    }

    public interface ClassifyItemListenerN{
        void onItemClick3(String parentId,int position);
    }

    public void setListener(ClassifyItemListenerN listener) {
        this.listener = listener;
    }


    public ClassifyContentAdapterN(@Nullable List data) {
        super(R.layout.item_classify_content,data);
    }

    protected void bindCategoryN(BaseViewHolder helper,ClassifyBeanN.ListBean.ChildsBean item){
        helper.setText(R.id.tv_classifyContent_title_item,item.getTitle());
        RecyclerView recycler_classifyContent_body_item = helper.getView(R.id.recycler_classifyContent_body_item);
        //有三层 最后一层才是需要进行加载
        if (item.getChilds().size()>0){
            recycler_classifyContent_body_item.setVisibility(View.VISIBLE);
            // The block's id is handed to the body adapter so that each tap can name its block.
            final ClassifyContentBodyAdapterN bodyAdapter = new ClassifyContentBodyAdapterN(item.getChilds(),item.getId());
            recycler_classifyContent_body_item.setLayoutManager(new GridLayoutManager(mContext,3));
            recycler_classifyContent_body_item.setAdapter(bodyAdapter);
            //第三层点击事件
            bodyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener!=null){
                        // position is the index inside this block's grid only, so the third cell
                        // gives 2 whichever block was tapped.
                        listener.onItemClick3(bodyAdapter.getParentId(),position);
                    }
                }
            });
        }else{
            recycler_classifyContent_body_item.setVisibility(View.GONE);
        }

    }
}
