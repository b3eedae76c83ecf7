/*
 * Shows a two-level category picker: a left list of categories passed in through the constructor,
 * and a right list of the sub-categories of whichever category is selected. onCreateView binds the
 * views, builds both adapters over the fields childBeans and childTwoList, attaches the title
 * click handler, and then fills the lists. Selection is kept as a flag on each ChildlistBean.
 * After population or any title click, exactly one flag is set, as long as the list is not empty.
 * Taps in the right list return through onItemClick2, which finds the group by id and opens
 * ProductListActivity with the chosen category id as "catId".
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ClassifyContentAdapter;
import com.taltarex.sanheconsumer.adapter.ClassifyTitleAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.bean.ClassifyBean;
import com.taltarex.sanheconsumer.ui.activity.ProductListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClassifyContentAdapter.ClassifyItemListener so the content adapter can report a tap
 * as a group id plus an index into that group's children.
 */
public class ClassifyContentFragment extends BaseFragment implements ClassifyContentAdapter.ClassifyItemListener {

    @BindView(R.id.recycler_classify_title)
    RecyclerView recyclerClassifyTitle;
    @BindView(R.id.recycler_classify_content)
    RecyclerView recyclerClassifyContent;
    Unbinder unbinder;
    // title适配器
    private ClassifyTitleAdapter titleAdapter;
    private ClassifyContentAdapter contentAdapter;
    /**
     * Categories given to the one-argument constructor. The field stays null when the fragment is
     * built through the no-argument constructor, and in that case populateLists keeps childBeans
     * as the empty list.
     */
    List<ClassifyBean.ListBean.ChildlistBean> classifyBeans;
    /**
     * Backing list of the title adapter. populateLists replaces it with classifyBeans itself, so
     * the selection flags are written onto the caller's objects.
     */
    private List<ClassifyBean.ListBean.ChildlistBean> childBeans = new ArrayList<>();
    /**
     * Children of the selected category. It is reassigned on every selection and handed to the
     * content adapter, and onItemClick2 searches it by id.
     */
    private List<ClassifyBean.ListBean.ChildlistBean.ChildlistBeanTwo> childTwoList = new ArrayList<>();


    public ClassifyContentFragment() {
    }

    @SuppressLint("ValidFragment")
    public ClassifyContentFragment(List<ClassifyBean.ListBean.ChildlistBean> classifyBeans) {
        this.classifyBeans = classifyBeans;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_content, container, false);
        // Binding must come first because initAdapters uses the bound RecyclerViews, and
        // populateLists in turn needs the adapters that initAdapters creates.
        unbinder = ButterKnife.bind(this, view);
        //初始化适配器
        initAdapters();
        //item点击
        bindItemClick();
        // 填充数据
        populateLists();
        return view;
    }

    /**
     * Selects the first category by default. It clears every flag, flags index 0 and shows that
     * entry's children. For example, with categories A, B and C only A is flagged and the right
     * list shows A's children. With no categories, both adapters receive empty lists.
     */
    private void populateLists() {
        if (classifyBeans != null) {
            childBeans = classifyBeans;
        }
        //重置选中状态
        if (childBeans.size() > 0) {
            for (ClassifyBean.ListBean.ChildlistBean childBean : childBeans) {
                childBean.setSelect(false);
            }
            childBeans.get(0).setSelect(true);
            childTwoList = childBeans.get(0).getChildlist();
        }
        // Setting the title data again redraws the rows, so the changed flags become visible.
        titleAdapter.setNewData(childBeans);
        contentAdapter.setNewData(childTwoList);
    }

    private void bindItemClick() {
        // Repeats populateLists' selection logic for the tapped row. The position indexes
        // childBeans, which is the same list the title adapter holds.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //重置选中状态
                for (ClassifyBean.ListBean.ChildlistBean childBean : childBeans) {
                    childBean.setSelect(false);
                }
                childBeans.get(position).setSelect(true);
                //列表集合(左侧列表对应点击的item)
                childTwoList = childBeans.get(position).getChildlist();
                //重新设置列表
                titleAdapter.setNewData(childBeans);
                contentAdapter.setNewData(childTwoList);

            }
        });

    }

    /**
     * Adapters are created over the current lists, which are still empty here. Data arrives later
     * through setNewData in populateLists.
     */
    private void initAdapters() {
        titleAdapter = new ClassifyTitleAdapter(childBeans);
        recyclerClassifyTitle.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerClassifyTitle.setAdapter(titleAdapter);
        contentAdapter = new ClassifyContentAdapter(childTwoList);
        // Without this registration, taps in the right list would never reach onItemClick2.
        contentAdapter.setListener(this);
        recyclerClassifyContent.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerClassifyContent.setAdapter(contentAdapter);


    }


    /**
     * Looks for the group in childTwoList whose id equals s, takes its i-th child, and opens
     * ProductListActivity with that child's id under "catId". Because equals is called on each
     * group's id, a group with a null id throws.
     */
    @Override
    public void onItemClick2(String s, int i) {
        for (ClassifyBean.ListBean.ChildlistBean.ChildlistBeanTwo beanTwo : childTwoList) {
            if (beanTwo.getId().equals(s)) {
                Logger.e("点击分类id为: " + beanTwo.getChildlist().get(i).getId() + "  分类Name为: "
                        + beanTwo.getChildlist().get(i).getName());

                //进入对应列表界面
                startActivity(new Intent(mActivity, ProductListActivity.class).putExtra("catId",
                        beanTwo.getChildlist().get(i).getId()));

            }
        }
    }

    /**
     * 解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

}
