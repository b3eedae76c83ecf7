/*
 * Shows a study-content screen: a horizontal row of categories, an optional image banner, and a
 * paged list of articles for the selected category, all loaded from two POST endpoints. onCreate
 * binds the views, builds the adapters, wires the listeners and then loads categories. Each
 * category load selects the first category and starts article loading at page 1, and each later
 * page is appended to one shared list. pageIndex and catId are the shared state read by
 * loadArticles; the category click, the category reload and the load-more listener change them,
 * and a failed page load rolls pageIndex back. Banner and list items open either a video screen or
 * a web screen, depending on whether is_video is "1".
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.FilletImageLoader;
import com.taltarex.sanheconsumer.adapter.StudyTerraceContentAdapter;
import com.taltarex.sanheconsumer.adapter.StudyTerraceTitleAdapter;
import com.taltarex.sanheconsumer.base.CenterLayoutManager;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.StudyTerraceContentBean;
import com.taltarex.sanheconsumer.bean.StudyTerraceTitleBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StudyTerraceActivity extends TransparencyBarActivity {

    @BindView(R.id.recycler_studyTerrace_title_headView)
    RecyclerView recyclerStudyTerraceTitleHeadView;
    @BindView(R.id.sr_studyTerrace)
    SmartRefreshLayout srStudyTerrace;
    @BindView(R.id.recycler_studyTerrace)
    RecyclerView recyclerStudyTerrace;
    @BindView(R.id.banner_studyTerrace)
    Banner bannerStudyTerrace;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    private StudyTerraceContentAdapter contentAdapter;
    private StudyTerraceTitleAdapter titleAdapter;
    private CenterLayoutManager layoutManager;

    /**
     * These three lists back the title adapter, the content adapter and the banner click handler.
     * contentList is never reassigned, so the content adapter keeps the same list instance, while
     * titleList and bannerList are replaced by lists from each category response.
     */
    private List<StudyTerraceTitleBean.ListBean> titleList = new ArrayList<>();
    private List<StudyTerraceContentBean.ListBean> contentList = new ArrayList<>();
    private List<StudyTerraceTitleBean.BannerListBean> bannerList = new ArrayList<>();

    private Gson gson = new Gson();

    private StudyTerraceTitleBean titleBean;
    private StudyTerraceContentBean contentBean;

    /**
     * Next article page to request, counted from 1; it is reset to 1 on every category change and
     * every category reload.
     */
    private int pageIndex = 1;
    /**
     * Category id sent as cat_id; it stays null until the first category response arrives.
     */
    private String catId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_terrace);
        // Binding must come before the title setup and initViews, which use the bound fields.
        // initViews must come before initListeners, because the listeners are set on the adapters
        // it creates.
        ButterKnife.bind(this);
        // The screen title comes from the caller's "activity_title" extra.
        tvTopRedTitle.setText(getIntent().getStringExtra("activity_title"));
        initViews();
        initListeners();
        loadCategories();
    }

    /**
     * 加载文章分类
     */
    private void loadCategories() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The request sends no parameters, and the callback reruns this method when asked to
        // retry.
        OkGoUtil.post("/Article/getcatlist", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                srStudyTerrace.g();
                srStudyTerrace.h();
                Logger.e("学习平台分类数据: " + response, new Object[0]);
                titleBean = gson.fromJson(response, StudyTerraceTitleBean.class);
                // The banner is shown and rebuilt only when the response has at least one banner
                // entry; otherwise it is hidden.
                if (titleBean.getBanner_list().size() > 0) {
                    bannerStudyTerrace.setVisibility(View.VISIBLE);
                    bannerList = titleBean.getBanner_list();
                    initBanner();
                } else {
                    bannerStudyTerrace.setVisibility(View.GONE);
                }

                // Every successful load reselects the first category, so a reload drops the user's
                // earlier choice. Example: with categories A, B and C and B chosen, a reload
                // selects A, clears the list and requests page 1 of A.
                if (titleBean.getList().size() > 0) {
                    titleList = titleBean.getList();
                    titleList.get(0).setSelect(true);
                    titleAdapter.setNewData(titleList);
                    layoutManager.smoothScrollToPosition(recyclerStudyTerrace, new RecyclerView.State(), 0);
                    pageIndex = 1;
                    contentList.clear();
                    contentAdapter.notifyDataSetChanged();
                    catId = titleList.get(0).getCat_id();
                    srStudyTerrace.s(false);
                    loadArticles();
                } else {
                    // With no categories, catId and the article list stay as they were and no
                    // article request is made.
                    ToastUtils.show("暂无数据");
                }
            }

            @Override
            public void myFailure(String error) {
                srStudyTerrace.g();
                srStudyTerrace.h();
            }

            @Override
            public void againRequest() {
                loadCategories();
            }
        });
    }

    /**
     * 加载文章分类下列表
     */
    private void loadArticles() {
        // The fields are read at call time, so the request uses whatever category and page are
        // current.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("cat_id", catId);
        params.put("page", pageIndex + "");
        requestArticleList(params);
    }

    /**
     * params is final so that failure handling and retries work on the exact request that was
     * sent, not on the current fields.
     */
    private void requestArticleList(final LinkedHashMap<String, String> params) {
        OkGoUtil.post("/Article/getlist", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                srStudyTerrace.g();
                srStudyTerrace.h();
                Logger.e("文章分类下列表数据: " + response, new Object[0]);
                contentBean = gson.fromJson(response, StudyTerraceContentBean.class);
                // A non-empty page is appended to the accumulated list. An empty page means there
                // is no more data, and the no-data view appears only when it is the first page.
                if (contentBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    contentList.addAll(contentBean.getList());
                } else {
                    if (pageIndex == 1) {
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srStudyTerrace.i();
                }
                // contentList is the same list the adapter was built with, so this call refreshes
                // the adapter with the accumulated items.
                contentAdapter.setNewData(contentList);
            }

            @Override
            public void myFailure(String error) {
                srStudyTerrace.g();
                srStudyTerrace.h();
                // A failure shows the no-data view only when no articles are listed.
                if (contentList.isEmpty()) {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
                // Example: load-more raises pageIndex from 2 to 3 and page 3 fails, so pageIndex
                // returns to 2 and the next load-more requests page 3 again. If the user switched
                // category in the meantime, pageIndex is already 1, which differs from 3, so it is
                // left alone. A failed page 1 never lowers the counter.
                int failedPage = Integer.parseInt(params.get("page"));
                if (failedPage > 1 && pageIndex == failedPage) {
                    pageIndex--;
                }
            }

            @Override
            public void againRequest() {
                // A retry resends the same cat_id and page, even if the selection has changed
                // since the first attempt.
                requestArticleList(params);
            }
        });
    }

    private void initListeners() {
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected category does nothing. Otherwise only the tapped
                // item keeps its flag, and the same reset as after a category load runs for the
                // new category.
                if (!titleList.get(position).isSelect()) {
                    for (StudyTerraceTitleBean.ListBean bean : titleList) {
                        bean.setSelect(false);
                    }
                    titleList.get(position).setSelect(true);
                    titleAdapter.setNewData(titleList);
                    layoutManager.smoothScrollToPosition(recyclerStudyTerrace, new RecyclerView.State(), position);
                    pageIndex = 1;
                    contentList.clear();
                    contentAdapter.notifyDataSetChanged();
                    catId = titleList.get(position).getCat_id();
                    srStudyTerrace.s(false);
                    loadArticles();
                }
            }
        });
        srStudyTerrace.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // This listener reloads categories, which in turn restarts article loading from
                // page 1 of the first category.
                loadCategories();
            }
        });
        srStudyTerrace.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // pageIndex is incremented before the request and is stepped back if the
                // request fails.
                pageIndex++;
                loadArticles();
            }
        });

        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An is_video value of "1" opens the video screen with video_url. Any other value
                // opens the web screen with the content field as its URL. Both screens get the
                // same fixed title string.
                if (contentList.get(position).getIs_video().equals("1")) {
                    //视频
                    startActivity(new Intent(StudyTerraceActivity.this, StudyVideoActivity.class)
                            .putExtra("videoTitle", "学习平台")
                            .putExtra("videoUrl", contentList.get(position).getVideo_url()));
                } else {
                    //文章
                    startActivity(new Intent(StudyTerraceActivity.this, WebHtmlActivity.class)
                            .putExtra("webTitle", "学习平台")
                            .putExtra("webUrl", contentList.get(position).getContent()));
                }
            }
        });
    }

    private void initViews() {
        // The adapters receive the field lists directly, so clearing contentList and notifying the
        // adapter, as the category paths do, empties the visible list.
        contentAdapter = new StudyTerraceContentAdapter(contentList);
        titleAdapter = new StudyTerraceTitleAdapter(titleList);
        layoutManager = new CenterLayoutManager(this);
        // The category row scrolls horizontally through the centering layout manager; the articles
        // use a vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerStudyTerraceTitleHeadView.setLayoutManager(layoutManager);
        recyclerStudyTerraceTitleHeadView.setAdapter(titleAdapter);
        recyclerStudyTerrace.setLayoutManager(new LinearLayoutManager(this));
        recyclerStudyTerrace.setAdapter(contentAdapter);
    }

    /**
     * This runs on each category response that carries banners, so the loader, the click listener
     * and the images are set again each time.
     */
    private void initBanner() {
        bannerStudyTerrace.setImageLoader(new FilletImageLoader(14));
        // Auto-advance delay of 3500 ms.
        bannerStudyTerrace.setDelayTime(3500);
        bannerStudyTerrace.setIndicatorGravity(6);
        bannerStudyTerrace.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerList, and this matches the image order because the URL
                // list below is built from bannerList in the same order.
                if (bannerList.get(position).getIs_video().equals("1")) {
                    startActivity(new Intent(StudyTerraceActivity.this, StudyVideoActivity.class)
                            .putExtra("videoTitle", "学习平台")
                            .putExtra("videoUrl", bannerList.get(position).getVideo_url()));
                } else {
                    startActivity(new Intent(StudyTerraceActivity.this, WebHtmlActivity.class)
                            .putExtra("webTitle", "学习平台")
                            .putExtra("webUrl", bannerList.get(position).getContent()));
                }
            }
        });
        List<String> list = new ArrayList<>();
        for (StudyTerraceTitleBean.BannerListBean bean : bannerList) {
            list.add(bean.getFile_url());
        }
        bannerStudyTerrace.setImages(list);
        bannerStudyTerrace.start();
    }

}
