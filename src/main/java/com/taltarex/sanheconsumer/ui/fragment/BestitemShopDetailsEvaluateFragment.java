/*
 * Shows the paged comments for one goods item, filtered by a rank chosen from five tabs, and
 * writes the comment count for each rank into that rank's tab label. onCreateView binds the views,
 * selects the "all" rank, sets up the list and the refresh layout, then sends two separate POST
 * requests: one for the counts and one for the first page of comments. The rank, the page number
 * and the comments list are shared by every method. A rank change or a restart clears the list,
 * sets page back to 1 and reloads, while loading more raises page before requesting. The adapter
 * was built over the same comments list, so each loaded page is appended to that list and the list
 * is handed back to the adapter.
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
import com.taltarex.sanheconsumer.adapter.ShopDetailsEvaluateAdapter;
import com.taltarex.sanheconsumer.base.BaseFragment;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.bean.ShopDetailsCommentBean;
import com.taltarex.sanheconsumer.ui.activity.BestitemShopDetailsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BestitemShopDetailsEvaluateFragment extends BaseFragment {
    @BindView(R.id.tv_beatitemShopDetailsEvaluate_all)
    TextView tvBeatitemShopDetailsEvaluateAll;
    @BindView(R.id.tv_beatitemShopDetailsEvaluate_good)
    TextView tvBeatitemShopDetailsEvaluateGood;
    @BindView(R.id.tv_beatitemShopDetailsEvaluate_middle)
    TextView tvBeatitemShopDetailsEvaluateMiddle;
    @BindView(R.id.tv_beatitemShopDetailsEvaluate_bad)
    TextView tvBeatitemShopDetailsEvaluateBad;
    @BindView(R.id.tv_beatitemShopDetailsEvaluate_img)
    TextView tvBeatitemShopDetailsEvaluateImg;
    @BindView(R.id.recycler_beatitemShopDetailsEvaluate)
    RecyclerView recyclerBeatitemShopDetailsEvaluate;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;
    @BindView(R.id.sr_beatitemShopDetailsEvaluate)
    SmartRefreshLayout srBeatitemShopDetailsEvaluate;

    /**
     * Each value is sent as the "rank" request parameter and matches one of the five tabs.
     */
    public static final String RANK_ALL = "all";
    public static final String RANK_GOOD = "good";
    public static final String RANK_MIDDLE = "middle";
    public static final String RANK_ROTTEN = "rotten";
    public static final String RANK_IMG = "img";

    /**
     * The current filter. Within this class it is always assigned from the RANK_ constants, so the
     * != checks in mClick compare it against those same objects.
     */
    private String rank;
    private ShopDetailsEvaluateAdapter evaluateAdapter;
    private ShopDetailsCommentBean commentBean;
    /**
     * Holds every page loaded for the current rank. The adapter is built over this list, so
     * clearing it and notifying the adapter empties the list on screen.
     */
    private List<ShopDetailsCommentBean.ListBean> comments = new ArrayList<>();
    /**
     * One-based page number sent with the next request. myFailure moves it back by one, so a retry
     * asks for the same page again.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private String goodsId;

    public BestitemShopDetailsEvaluateFragment() {
    }

    /**
     * With the no-argument constructor goodsId stays null, and onCreateView then reads it from the
     * host activity instead.
     */
    @SuppressLint("ValidFragment")
    public BestitemShopDetailsEvaluateFragment(String goodsId) {
        this.goodsId = goodsId;
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (goodsId == null) {
            // no goods id was passed in: take it from the host activity
            BestitemShopDetailsActivity activity = (BestitemShopDetailsActivity) getActivity();
            // The cast requires the host to be a BestitemShopDetailsActivity; under any other host
            // it throws ClassCastException.
            goodsId = activity.goodsId;
        }
        View view = inflater.inflate(R.layout.fragment_beatitem_shop_details_evaluate, container, false);
        // Binding must come first, because highlightTab, setupRecycler and setupRefresh all use
        // the bound view fields; onDestroyView releases the binding through unbinder.
        unbinder = ButterKnife.bind(this, view);
        // Rank and highlighted tab are set together before the first load, so the first request
        // and the selected tab agree.
        rank = RANK_ALL;
        highlightTab(tvBeatitemShopDetailsEvaluateAll);
        setupRecycler();
        setupRefresh();
        // The counts and the first page are requested independently, and either may return first.
        loadCommentCounts();
        loadComments();
        return view;
    }

    /**
     * Posts goods_id, rank and page in that order, since LinkedHashMap keeps insertion order. For
     * example, the first load sends goods_id=<id>, rank=all, page=1, and loading more afterwards
     * sends page=2 with the same rank.
     */
    private void loadComments() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", goodsId);
        params.put("rank", rank);
        params.put("page", "" + page);
        OkGoUtil.post("/Youpinproduct/getGoodsComment", params, new DialogCallBack(mActivity) {
            @Override
            public void mySuccess(String s) {
                // A response can arrive after onDestroyView has nulled the bound views; this check
                // then skips all view work.
                if (srBeatitemShopDetailsEvaluate == null) return;
                srBeatitemShopDetailsEvaluate.s(false);
                srBeatitemShopDetailsEvaluate.g();
                srBeatitemShopDetailsEvaluate.h();
                Logger.e("商品评价列表接口数据: " + s);
                // Each success replaces commentBean with the latest page only; the accumulated
                // data lives in comments.
                commentBean = gson.fromJson(s, ShopDetailsCommentBean.class);
                // A non-empty page hides the no-data view and is appended. An empty page shows the
                // no-data view only on page 1, meaning this rank has no comments; on later pages
                // the loaded comments stay visible.
                if (commentBean.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    comments.addAll(commentBean.getList());
                } else {
                    if (page == 1) relativeNoData.setVisibility(View.VISIBLE);
                    srBeatitemShopDetailsEvaluate.i();
                }
                // Hands the adapter the same list object it was built with, now holding any
                // appended page.
                evaluateAdapter.setNewData(comments);
            }

            @Override
            public void myFailure(String s) {
                // Undoes the increment made when loading more, so the next attempt requests the
                // same page; page 1 is never lowered. This runs before the null check, so it
                // happens even when the view is gone.
                if (page > 1) page--;
                if (srBeatitemShopDetailsEvaluate == null) return;
                srBeatitemShopDetailsEvaluate.g();
                srBeatitemShopDetailsEvaluate.h();
                // The no-data view appears only if nothing is loaded; a failed later page leaves
                // the loaded comments on screen.
                if (comments.isEmpty()) relativeNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                loadComments();
            }
        });
    }

    /**
     * Requests the per-rank totals for the goods and writes each one after a fixed label. For
     * example, good_comment "12" makes the good tab read 好评12. myFailure is empty, so on failure
     * the labels keep their current text.
     */
    private void loadCommentCounts() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", goodsId);
        OkGoUtil.post("/Youpinproduct/getGoodsCommentNum", params, new CommonCallBack() {
            @Override
            public void mySuccess(String s) {
                if (srBeatitemShopDetailsEvaluate == null) return;
                Logger.e("商品评级数量接口数据: " + s);
                try {
                    JSONObject object = new JSONObject(s);
                    tvBeatitemShopDetailsEvaluateAll.setText("全部评价" + object.getString("all_comment"));
                    tvBeatitemShopDetailsEvaluateGood.setText("好评" + object.getString("good_comment"));
                    tvBeatitemShopDetailsEvaluateMiddle.setText("中评" + object.getString("in_comment"));
                    tvBeatitemShopDetailsEvaluateBad.setText("差评" + object.getString("rotten_comment"));
                    tvBeatitemShopDetailsEvaluateImg.setText("有图评价" + object.getString("img_comment"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myFailure(String s) {
            }

            @Override
            public void againRequest() {
                loadCommentCounts();
            }
        });
    }

    /**
     * The adapter receives the shared comments list, so clears and additions made elsewhere in
     * this class change what it shows.
     */
    private void setupRecycler() {
        evaluateAdapter = new ShopDetailsEvaluateAdapter(comments);
        recyclerBeatitemShopDetailsEvaluate.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerBeatitemShopDetailsEvaluate.setAdapter(evaluateAdapter);
    }

    /**
     * Registers two callbacks. The first empties the list and restarts at page 1; the second
     * raises page and fetches the next page for the current rank, which loadComments then appends.
     */
    private void setupRefresh() {
        srBeatitemShopDetailsEvaluate.a(new d() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Clears and notifies before requesting, so old entries are not shown while the
                // new request is pending.
                comments.clear();
                evaluateAdapter.notifyDataSetChanged();
                page = 1;
                loadComments();
            }
        });
        srBeatitemShopDetailsEvaluate.a(new b_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // Raised before the request; myFailure steps it back if the request fails.
                page++;
                loadComments();
            }
        });
    }

    @OnClick({R.id.tv_beatitemShopDetailsEvaluate_all, R.id.tv_beatitemShopDetailsEvaluate_good,
            R.id.tv_beatitemShopDetailsEvaluate_middle, R.id.tv_beatitemShopDetailsEvaluate_bad,
            R.id.tv_beatitemShopDetailsEvaluate_img})
    void mClick(View view) {
        // Each case acts only when a different tab is tapped; tapping the current tab does
        // nothing. Otherwise every case runs the same reset: highlight the tab, clear the list,
        // notify the adapter, return to page 1 and reload.
        switch (view.getId()) {
            case R.id.tv_beatitemShopDetailsEvaluate_good:
                if (rank != RANK_GOOD) {
                    rank = RANK_GOOD;
                    highlightTab(tvBeatitemShopDetailsEvaluateGood);
                    comments.clear();
                    evaluateAdapter.notifyDataSetChanged();
                    page = 1;
                    loadComments();
                }
                break;
            case R.id.tv_beatitemShopDetailsEvaluate_img:
                if (rank != RANK_IMG) {
                    rank = RANK_IMG;
                    highlightTab(tvBeatitemShopDetailsEvaluateImg);
                    comments.clear();
                    evaluateAdapter.notifyDataSetChanged();
                    page = 1;
                    loadComments();
                }
                break;
            case R.id.tv_beatitemShopDetailsEvaluate_bad:
                if (rank != RANK_ROTTEN) {
                    rank = RANK_ROTTEN;
                    highlightTab(tvBeatitemShopDetailsEvaluateBad);
                    comments.clear();
                    evaluateAdapter.notifyDataSetChanged();
                    page = 1;
                    loadComments();
                }
                break;
            case R.id.tv_beatitemShopDetailsEvaluate_middle:
                if (rank != RANK_MIDDLE) {
                    rank = RANK_MIDDLE;
                    highlightTab(tvBeatitemShopDetailsEvaluateMiddle);
                    comments.clear();
                    evaluateAdapter.notifyDataSetChanged();
                    page = 1;
                    loadComments();
                }
                break;
            case R.id.tv_beatitemShopDetailsEvaluate_all:
                if (rank != RANK_ALL) {
                    rank = RANK_ALL;
                    highlightTab(tvBeatitemShopDetailsEvaluateAll);
                    comments.clear();
                    evaluateAdapter.notifyDataSetChanged();
                    page = 1;
                    loadComments();
                }
                break;
        }
    }

    /**
     * Sets all five tabs to gray text on a light background, then gives the chosen tab white text
     * on red, so exactly one tab is highlighted after each call.
     */
    private void highlightTab(TextView tab) {
        tvBeatitemShopDetailsEvaluateAll.setTextColor(getResources().getColor(R.color.gray8));
        tvBeatitemShopDetailsEvaluateAll.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tvBeatitemShopDetailsEvaluateGood.setTextColor(getResources().getColor(R.color.gray8));
        tvBeatitemShopDetailsEvaluateGood.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tvBeatitemShopDetailsEvaluateMiddle.setTextColor(getResources().getColor(R.color.gray8));
        tvBeatitemShopDetailsEvaluateMiddle.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tvBeatitemShopDetailsEvaluateBad.setTextColor(getResources().getColor(R.color.gray8));
        tvBeatitemShopDetailsEvaluateBad.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tvBeatitemShopDetailsEvaluateImg.setTextColor(getResources().getColor(R.color.gray8));
        tvBeatitemShopDetailsEvaluateImg.setBackgroundColor(getResources().getColor(R.color.gray_eaf));
        tab.setTextColor(getResources().getColor(R.color.white));
        tab.setBackgroundColor(getResources().getColor(R.color.red_eb5));
    }

    /**
     * Lets callers change the filter from outside the fragment. It must run after onCreateView,
     * because it uses the bound tabs and the adapter. Only RANK_ALL and RANK_IMG move the
     * highlight; any other value reloads the list but leaves the previous tab highlighted.
     */
    public void setRank(String rank) {
        if (this.rank != rank) {
            this.rank = rank;
            if (rank.equals(RANK_ALL)) {
                highlightTab(tvBeatitemShopDetailsEvaluateAll);
            } else if (rank.equals(RANK_IMG)) {
                highlightTab(tvBeatitemShopDetailsEvaluateImg);
            }
            comments.clear();
            evaluateAdapter.notifyDataSetChanged();
            page = 1;
            loadComments();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, which is why the network callbacks check
        // srBeatitemShopDetailsEvaluate for null before touching views.
        unbinder.unbind();
    }
}
