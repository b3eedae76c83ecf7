/*
 * Drives the top-level category screen: a titled bar, a left list of categories and a right list
 * of sub-categories inside a SmartRefreshLayout. Data is fetched the first time the fragment
 * becomes visible to the user, and again each time the layout calls the registered refresh
 * callback. A successful response is parsed into ClassifyBeanN; the first category is then
 * selected and both adapters are filled. Selection is a flag on each ListBean and is reset on
 * every load and title click. Taps on a sub-category return through onItemClick3, which opens
 * ProductActivity with the chosen id.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ClassifyContentAdapterN;
import com.taltarex.sanheconsumer.adapter.ClassifyTitleAdapterN;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.ClassifyBeanN;
import com.taltarex.sanheconsumer.ui.activity.ProductActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements ClassifyContentAdapterN.ClassifyItemListenerN so the content adapter can report a tap
 * as a sub-category id plus an index into its children.
 */
public class ClassifyFragment extends BaseFragment implements ClassifyContentAdapterN.ClassifyItemListenerN {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_classify_title)
    RecyclerView recyclerClassifyTitle;
    @BindView(R.id.recycler_classify_content)
    RecyclerView recyclerClassifyContent;
    @BindView(R.id.sr_classify)
    SmartRefreshLayout srClassify;
    Unbinder unbinder;
    // title适配器
    private ClassifyTitleAdapterN titleAdapter;
    private ClassifyContentAdapterN contentAdapter;
    private ClassifyBeanN classifyBean;
    /**
     * One-shot guard: only the first visible hint starts a load. Later loads come only from the
     * refresh callback or from againRequest.
     */
    private boolean needsLoad = true; // 是否需要加载数据
    private Gson gson = new Gson();

    /**
     * Backing list of the title adapter. It is replaced by the parsed list on each non-empty load.
     */
    private List<ClassifyBeanN.ListBean> titleList = new ArrayList<>();
    /**
     * Children of the selected category. onItemClick3 searches this list, so it must always be the
     * list the content adapter shows.
     */
    private List<ClassifyBeanN.ListBean.ChildsBean> childList = new ArrayList<>();


    public ClassifyFragment() {
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        unbinder = ButterKnife.bind(this, view);
        //设置标题
        setupTitle();
        //初始化适配器
        initAdapters();
        // 设置监听
        setupListeners();

        return view;
    }

    /**
     * 设置标题
     */
    private void setupTitle() {
        tvTopRedTitle.setText("分类");

        relativeTopRedCancel.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needsLoad) {
            // fragment可见时加载数据
            needsLoad = false;
            loadClassifyData();
        }
    }

    /**
     * 分类数据
     */
    private void loadClassifyData() {
        // The category request sends an empty parameter map.
        final LinkedHashMap<String, String> loginParams = new LinkedHashMap<>();

        OkGoUtil.post("http://api.example/owner/get_cat_list", loginParams, new DialogCallBack() {
            @Override
            public void mySuccess(String result) {
                // A null srClassify means the views are not bound, either not yet or no longer.
                // Returning here keeps the handler from touching the adapters.
                if (srClassify == null) return;
                srClassify.g();
                Logger.e("分类数据：" + result);
                try {
                    // Any exception in parsing or in the steps that follow lands in the catch
                    // block, including a null result or null list failing at getList().size(). The
                    // toast is then shown and the lists keep their previous content.
                    classifyBean = gson.fromJson(result, ClassifyBeanN.class);

                    // For a non-empty list, the first category is selected. For example, a
                    // response with categories X and Y flags X and shows X's children. The inner
                    // size check repeats this outer one.
                    if (classifyBean.getList().size() > 0) {
                        titleList = classifyBean.getList();
                        //重置选中状态
                        if (titleList.size() > 0) {

                            for (ClassifyBeanN.ListBean listBean : titleList) {
                                listBean.setSelect(false);
                            }
                            titleList.get(0).setSelect(true);
                            // childList becomes the same list object as the first category's
                            // getChilds(), so onItemClick3 later searches exactly what the content
                            // adapter displays.
                            childList = titleList.get(0).getChilds();

                            titleAdapter.setNewData(titleList);
                            contentAdapter.setNewData(childList);
                        }

                    } else {
                        // Clears the lists held now, which can be lists from an earlier parsed
                        // response, and then pushes the empty lists so both columns are emptied.
                        titleList.clear();
                        childList.clear();
                        titleAdapter.setNewData(titleList);
                        contentAdapter.setNewData(childList);
                        ToastUtils.show("暂无分类数据");
                    }
                } catch (Exception e) {
                    ToastUtils.show("数据解析失败！");
                }

            }

            @Override
            public void myFailure(String exception) {
                if (srClassify == null) return;
                srClassify.g();

            }

            @Override
            public void againRequest() {
                loadClassifyData();
            }
        });
    }

    /**
     * 设置监听
     */
    private void setupListeners() {
        // Same selection logic as the load handler, applied to the tapped position. The position
        // indexes titleList, which is the list the title adapter holds.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //重置选中状态
                for (ClassifyBeanN.ListBean listBean : titleList) {
                    listBean.setSelect(false);
                }
                titleList.get(position).setSelect(true);
                //列表集合(左侧列表对应点击的item)
                childList = titleList.get(position).getChilds();
                //重新设置列表
                titleAdapter.setNewData(titleList);
                contentAdapter.setNewData(childList);
            }
        });

        srClassify.b(false);
        //刷新监听
        srClassify.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                loadClassifyData();
            }
        });

    }

    /**
     * Adapters start over the empty field lists. Later loads swap their data through setNewData.
     */
    private void initAdapters() {
        titleAdapter = new ClassifyTitleAdapterN(titleList);
        recyclerClassifyTitle.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerClassifyTitle.setAdapter(titleAdapter);
        contentAdapter = new ClassifyContentAdapterN(childList);
        // Registers this fragment as the content listener so sub-category taps reach onItemClick3.
        contentAdapter.setListener(this);
        recyclerClassifyContent.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerClassifyContent.setAdapter(contentAdapter);


    }


    @Override
    public void onItemClick3(String id, int pos) {
        for (ClassifyBeanN.ListBean.ChildsBean childsBean : childList) {
            if (childsBean.getId().equals(id)) {
                Logger.e("点击分类id为: " + childsBean.getChilds().get(pos).getId() + "  分类Name为: " +
                        childsBean.getChilds().get(pos).getTitle());

                //进入对应列表界面
                startActivity(new Intent(mActivity, ProductActivity.class).putExtra("catId",
                        childsBean.getChilds().get(pos).getId()));

            }
        }
    }

    /**
     * 解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. After this, the response handlers' null check on
        // srClassify makes late responses return early.
        unbinder.unbind();
    }

}
