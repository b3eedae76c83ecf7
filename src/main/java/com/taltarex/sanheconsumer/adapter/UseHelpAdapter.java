/*
 * Binds a two-level help list. Each category row shows its name and, when it has entries, a nested
 * RecyclerView driven by UseHelpChildAdapter. Tapping an entry opens StudyVideoActivity for videos
 * or WebHtmlActivity for articles, passing title and URL as extras.
 */
package com.taltarex.sanheconsumer.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.bean.UseHelpBean;
import com.taltarex.sanheconsumer.ui.activity.StudyVideoActivity;
import com.taltarex.sanheconsumer.ui.activity.WebHtmlActivity;

import java.util.List;

/**
 * 使用帮助列表适配器
 */
public class UseHelpAdapter extends BaseQuickAdapter<UseHelpBean.ListBean,BaseViewHolder> {
    public UseHelpAdapter(@Nullable List<UseHelpBean.ListBean> data) {
        super(R.layout.item_use_help,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UseHelpBean.ListBean item) {
        bindListItem(helper, item);
    }
    /**
     * 绑定使用帮助列表项控件
     *
     */
    protected void bindListItem(BaseViewHolder holder, final UseHelpBean.ListBean bean) {
        // The row layout is item_use_help, set in the constructor.
        holder.setText(R.id.tv_useHelp_title_item, bean.getCat_name());
        final RecyclerView recycler = holder.getView(R.id.recycler_useHelpChild_item);
        // getList() must not be null. An empty list hides the nested view (GONE below), so a
        // recycled row never shows a previous category's entries.
        if(bean.getList().size() > 0){
            recycler.setVisibility(View.VISIBLE);
            // A new child adapter and layout manager are created on every bind, so a recycled row
            // always gets this category's list.
            final UseHelpChildAdapter adapter = new UseHelpChildAdapter(bean.getList());//子列表adapter
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(adapter);
            // The listener captures the final bean, so position indexes into this category's own
            // list and not the outer one.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the exact string "1" counts as video; any other value takes the article
                    // branch, and a null getIs_video() throws here.
                    if(bean.getList().get(position).getIs_video().equals("1")){//为视频
                        // StudyVideoActivity reads the extras "videoTitle" and "videoUrl".
                        mContext.startActivity(new Intent(mContext, StudyVideoActivity.class)
                                        .putExtra("videoTitle",bean.getList().get(position).getTitle())
                                        .putExtra("videoUrl",bean.getList().get(position).getVideo_url())
                        );
                    }else {//为文章
                        // For articles the entry's content field is sent as "webUrl" along with
                        // "webTitle".
                        mContext.startActivity(new Intent(mContext, WebHtmlActivity.class)
                                .putExtra("webTitle",bean.getList().get(position).getTitle())
                                .putExtra("webUrl",bean.getList().get(position).getContent())
                        );
                    }
                }
            });
        }else{
            recycler.setVisibility(View.GONE);
        }
    }
}
