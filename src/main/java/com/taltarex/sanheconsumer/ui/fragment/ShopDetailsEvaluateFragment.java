/*
 * Shows the reviews of one shop as a paged list, filtered by rating or by having images, under a
 * tab row whose labels carry per-rating counts. onCreateView binds the views, selects the all
 * filter, builds the adapter and refresh handlers, then requests the counts and the first page.
 * Every later reload (tab tap, setFilterType, pull-to-refresh) clears commentList, resets
 * pageIndex to 1 and calls loadComments, while load-more only increments pageIndex. commentList is
 * the one list shared with the adapter, and the network callbacks return early once onDestroyView
 * has unbound the views.
 */
package com.taltarex.sanheconsumer.ui.fragment;

import android.annotation.SuppressLint;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.ShopEvaluateAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.ShopCommentBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailsEvaluateFragment extends BaseFragment {
    /**
     * Holds the bindings made in onCreateView; after onDestroyView releases them, the bound view
     * fields are null.
     */
    Unbinder binding;
    /**
     * The filter sent as the type request parameter; onCreateView sets it to TYPE_ALL before the
     * first load.
     */
    private String type;
    public static final String TYPE_ALL = "0";      //    0全部  1好评  2中评  3差评  img有图
    public static final String TYPE_GOOD = "1";
    public static final String TYPE_MIDDLE = "2";
    public static final String TYPE_BAD = "3";
    public static final String TYPE_IMG = "img";
    @BindView(R.id.tv_shopDetailsEvaluate_all)
    TextView tvShopDetailsEvaluateAll;
    @BindView(R.id.tv_shopDetailsEvaluate_good)
    TextView tvShopDetailsEvaluateGood;
    @BindView(R.id.tv_shopDetailsEvaluate_middle)
    TextView tvShopDetailsEvaluateMiddle;
    @BindView(R.id.tv_shopDetailsEvaluate_bad)
    TextView tvShopDetailsEvaluateBad;
    @BindView(R.id.tv_shopDetailsEvaluate_img)
    TextView tvShopDetailsEvaluateImg;
    @BindView(R.id.recycler_shopDetailsEvaluate)
    RecyclerView recyclerShopDetailsEvaluate;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_shopDetailsEvaluate)
    SmartRefreshLayout srShopDetailsEvaluate;
    private ShopEvaluateAdapter adapter;
    /**
     * Shared with the adapter: setupRecyclerView hands this same list to ShopEvaluateAdapter, so
     * clearing or appending here and then notifying the adapter is what changes the rows on
     * screen.
     */
    private List<ShopCommentBean.ListBean> commentList = new ArrayList<>();
    private String shopId;
    /**
     * The 1-based page sent with each request. It is reset to 1 on every fresh load, incremented
     * on load-more, and stepped back after a failed load of a later page.
     */
    private int pageIndex = 1;
    private Gson gson = new Gson();
    /**
     * The most recently parsed page; only its list is read, inside the success callback.
     */
    private ShopCommentBean commentBean;

    /**
     * Leaves shopId null until onCreateView restores it from the saved state.
     */
    public ShopDetailsEvaluateFragment(){}

    /**
     * Takes the shop id directly. onSaveInstanceState stores it, so an instance recreated through
     * the no-arg constructor can read it back.
     */
    @SuppressLint("ValidFragment")
    public ShopDetailsEvaluateFragment(String shopId) {
        this.shopId = shopId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_details_evaluate, container, false);
        binding = ButterKnife.bind(this, view);
        // A non-null id from the constructor wins; the saved state is read only when the fragment
        // was recreated without one.
        if (shopId == null && savedInstanceState != null) {
            shopId = savedInstanceState.getString("shopId");
        }
        type = TYPE_ALL;        //   0全部  1好评  2中评  3差评  img有图
        updateTabStyle(tvShopDetailsEvaluateAll);        //   默认选择全部评论
        // The adapter must exist before loadComments runs, because its callbacks notify and fill
        // it. The tab views must be bound before updateTabStyle above.
        setupRecyclerView();
        setupRefresh();
        // The count request and the list request are independent, so their callbacks may arrive in
        // either order.
        loadCommentCounts();
        loadComments();
        return view;
    }

    @OnClick({R.id.tv_shopDetailsEvaluate_all, R.id.tv_shopDetailsEvaluate_good,
            R.id.tv_shopDetailsEvaluate_middle, R.id.tv_shopDetailsEvaluate_bad,
            R.id.tv_shopDetailsEvaluate_img})
    void mClick(View view){
        // Each branch reloads only when the tapped tab differs from the current filter; tapping
        // the already selected tab leaves the list and page as they are. A new filter empties
        // commentList and notifies the adapter before the request, so the old filter's rows
        // disappear at once instead of mixing with the new page.
        switch (view.getId()){
            case R.id.tv_shopDetailsEvaluate_all:
                if (type!=TYPE_ALL){
                    type = TYPE_ALL;
                    updateTabStyle(tvShopDetailsEvaluateAll);
                    commentList.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex  =1;
                    loadComments();
                }
                break;
            case R.id.tv_shopDetailsEvaluate_good:
                if (type!=TYPE_GOOD){
                    type = TYPE_GOOD;
                    updateTabStyle(tvShopDetailsEvaluateGood);
                    commentList.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex  =1;
                    loadComments();
                }
                break;
            case R.id.tv_shopDetailsEvaluate_middle:
                if (type!=TYPE_MIDDLE){
                    type = TYPE_MIDDLE;
                    updateTabStyle(tvShopDetailsEvaluateMiddle);
                    commentList.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex  =1;
                    loadComments();
                }
                break;
            case R.id.tv_shopDetailsEvaluate_bad:
                if (type!=TYPE_BAD){
                    type = TYPE_BAD;
                    updateTabStyle(tvShopDetailsEvaluateBad);
                    commentList.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex  =1;
                    loadComments();
                }
                break;
            case R.id.tv_shopDetailsEvaluate_img:
                if (type!=TYPE_IMG){
                    type = TYPE_IMG;
                    updateTabStyle(tvShopDetailsEvaluateImg);
                    commentList.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex  =1;
                    loadComments();
                }
                break;

        }
    }

    /**
     * 更新选中标签按钮状态
     */
    private void updateTabStyle(TextView textView){
        // Paints all five tabs in the unselected colours first, then the given one in white on
        // red. Exactly one tab therefore looks selected, whichever tab was selected before.
        tvShopDetailsEvaluateAll.setTextColor(getResources().getColor(R.color.gray8));
        tvShopDetailsEvaluateAll.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tvShopDetailsEvaluateGood.setTextColor(getResources().getColor(R.color.gray8));
        tvShopDetailsEvaluateGood.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tvShopDetailsEvaluateMiddle.setTextColor(getResources().getColor(R.color.gray8));
        tvShopDetailsEvaluateMiddle.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tvShopDetailsEvaluateBad.setTextColor(getResources().getColor(R.color.gray8));
        tvShopDetailsEvaluateBad.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tvShopDetailsEvaluateImg.setTextColor(getResources().getColor(R.color.gray8));
        tvShopDetailsEvaluateImg.setBackgroundColor(getResources().getColor(R.color.gray_eaf));

        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundColor(getResources().getColor(R.color.red_eb5));
    }

    /**
     * 设置外部传入的过滤类型
     */
    public void setFilterType(String type) {
        // Touches the adapter and the tab views, so it must be called after onCreateView. Only
        // TYPE_ALL and TYPE_IMG move the highlight; any other value reloads with that filter and
        // leaves the tabs styled as before.
        if (this.type != type){
            this.type = type;
            if (type.equals(TYPE_ALL)){
                updateTabStyle(tvShopDetailsEvaluateAll);
            }else if (type.equals(TYPE_IMG)){
                updateTabStyle(tvShopDetailsEvaluateImg);
            }
            commentList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadComments();
        }
    }

    /**
     * 加载评价列表数据
     */
    private void loadComments() {
        // Sends the shop id, the current filter and the page as a decimal string; for example, the
        // third page sends 3.
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("id",shopId);
        params.put("type",type);
        params.put("page",pageIndex+"");

        OkGoUtil.post("http://api.shop.example/owner/get_comment_list", params, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String response) {
                // After onDestroyView the bound fields are null, so a response that arrives late
                // returns here without touching any view.
                if (srShopDetailsEvaluate == null) return;
                srShopDetailsEvaluate.s(false);
                srShopDetailsEvaluate.g();
                srShopDetailsEvaluate.h();
                Logger.e("商品评价列表接口数据: "+response,new Object[0]);
                commentBean = gson.fromJson(response, ShopCommentBean.class);
                // A non-empty page is appended to the rows already shown. An empty page shows the
                // no-data layout only when it is page 1; on a later page it means the list has run
                // out, and the existing rows stay.
                if (commentBean.getList().size()>0){
                    relativeNoData.setVisibility(View.GONE);
                    commentList.addAll(commentBean.getList());
                }else {
                    if (pageIndex == 1){
                        relativeNoData.setVisibility(View.VISIBLE);
                    }
                    srShopDetailsEvaluate.i();
                }
                // Passes the whole accumulated commentList, not only the page just received.
                adapter.setNewData(commentList);
            }

            @Override
            public void myFailure(String error) {
                // Rolls back the load-more increment before the view check, so the page number
                // stays correct even after the view is gone. A failed load of page 2 leaves
                // pageIndex at 1, and the next load-more asks for page 2 again; page 1 is never
                // decremented.
                if (pageIndex > 1) pageIndex--;
                if (srShopDetailsEvaluate == null) return;
                srShopDetailsEvaluate.g();
                srShopDetailsEvaluate.h();
                // On failure commentList keeps its contents, and the no-data view is shown only
                // when it is empty.
                if (commentList.isEmpty()) relativeNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                // Retries with the current id, filter and pageIndex, which may differ from the
                // values of the original call.
                loadComments();
            }
        });
    }

    /**
     * 加载评论数量
     */
    private void loadCommentCounts() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Counts depend only on the shop id and not on the selected filter, so they are fetched
        // once each time the view is created.
        params.put("id",shopId);

        OkGoUtil.post("http://api.shop.example/owner/get_comment_num", params, new CommonCallBack() {
            @Override
            public void mySuccess(String response) {
                if (srShopDetailsEvaluate == null) return;
                Logger.e("商品评级数量接口数据: " + response, new Object[0]);
                JSONObject json = null;
                try {
                    // The four labels are set in order, and a missing key throws and skips the
                    // rest. For example, without num_midd the all and good labels update while the
                    // middle and bad labels keep their text. The image tab's label is never
                    // changed here.
                    json = new JSONObject(response);
                    JSONObject numJson = json.getJSONObject("number");
                    tvShopDetailsEvaluateAll.setText("全部评价" + numJson.getString("num_all"));
                    tvShopDetailsEvaluateGood.setText("好评" + numJson.getString("num_good"));
                    tvShopDetailsEvaluateMiddle.setText("中评" + numJson.getString("num_midd"));
                    tvShopDetailsEvaluateBad.setText("差评" + numJson.getString("num_diff"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String error) {

            }

            @Override
            public void againRequest() {
                // Re-issues the count request for the same shop id.
                loadCommentCounts();
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter wraps commentList itself, which is why the other methods change that list in
        // place.
        adapter = new ShopEvaluateAdapter(commentList);
        recyclerShopDetailsEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerShopDetailsEvaluate.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Pull-to-refresh clears the rows and restarts from page 1 with the current filter.
        srShopDetailsEvaluate.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                commentList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadComments();
            }
        });
        srShopDetailsEvaluate.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Load-more asks for the next page of the current filter; a failure undoes this
                // increment in loadComments' failure callback.
                pageIndex++;
                loadComments();
            }
        });
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving shopId lets onCreateView restore it when the framework recreates the fragment.
        outState.putString("shopId", shopId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Later network callbacks then see srShopDetailsEvaluate as null
        // and skip their UI work, and onCreateView binds again if the view is recreated.
        binding.unbind();
    }
}
