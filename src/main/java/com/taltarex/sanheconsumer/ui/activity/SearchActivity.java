/*
 * Search page with a text input, a grid of hot keywords and a grid of past searches, where any
 * submitted or tapped keyword opens ProductActivity with a "keyWord" extra. Hot keywords come from
 * UserCache as comma-separated text, or, when that is empty, from a site-config request that also
 * stores other values in UserCache. History lives in UserCache as one string with "_" after every
 * keyword; performSearch appends to it and refreshHistory parses it back newest first. onCreate
 * builds the adapters before the listeners and before loading keywords, because both use the
 * adapters.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.SearchAdapter;
import com.taltarex.sanheconsumer.base.CommonCallBack;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.utils.KeyboardUtils;
import com.taltarex.sanheconsumer.utils.PublicMethodUtils;
import com.taltarex.sanheconsumer.utils.UserCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//--------------------------------------------------------------------------
//  文件名：        SearchActivity.java
//  描述：         搜索界面
//--------------------------------------------------------------------------
public class SearchActivity extends TransparencyBarActivity {

    /**
     * The last submitted keyword; reset to empty when the input is blank.
     */
    private String currentKeyword = "";
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.tv_search_search)
    TextView tvSearchSearch;
    @BindView(R.id.recycler_search_hot)
    RecyclerView recyclerSearchHot;
    @BindView(R.id.recycler_search_history)
    RecyclerView recyclerSearchHistory;
    @BindView(R.id.tv_search_noRecord)
    TextView tvSearchNoRecord;
    @BindView(R.id.relative_search_deleteHistory)
    RelativeLayout relativeSearchDeleteHistory;

    /**
     * The adapter is built around hotKeywords, and item clicks index into that list, so list and
     * adapter data must stay the same list.
     */
    private SearchAdapter hotAdapter;
    private List<String> hotKeywords = new ArrayList<>();
    /**
     * Raw comma-separated hot keyword text as read from UserCache.
     */
    private String hotKeywordsTxt;

    private SearchAdapter historyAdapter;
    private List<String> historyKeywords = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("搜索");
        initAdapters();
        initListeners();
        loadHotKeywords();
    }

    private void loadHotKeywords(){
        // Cached path: "a,b,c" gives three items; text without a comma becomes a single item.
        if(UserCache.getSubstHotSearchKeyword().length() > 0){
            hotKeywordsTxt = UserCache.getSubstHotSearchKeyword();
            if(hotKeywordsTxt.contains(",")){
                for (String keywordStr : hotKeywordsTxt.split(",")) {
                    hotKeywords.add(keywordStr);
                }
            } else {
                hotKeywords.add(hotKeywordsTxt);
            }
            hotAdapter.setNewData(hotKeywords);
        } else {
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            // Site config request; service phone, hot keywords and return message are stored in
            // UserCache in that order, so a missing key throws and leaves the later ones unset.
            OkGoUtil.post("http://api.example/Publicon/getSiteConfig", linkedHashMap, new CommonCallBack() {
                @Override
                public void mySuccess(String successResponse) {
                    Logger.e("获取分站基础配置接口数据: " + successResponse);
                    try {
                        JSONObject jsonObject = new JSONObject(successResponse);
                        UserCache.setSubstService(jsonObject.getString("service_phone"));
                        UserCache.setSubstHotSearchKeyword(jsonObject.getString("search_keywords"));
                        UserCache.setSalesReturnMsg(jsonObject.getString("return_msg"));
                        // Same parsing as the cached path; if search_keywords is empty the hot
                        // grid stays empty.
                        if(UserCache.getSubstHotSearchKeyword().length() > 0){
                            hotKeywordsTxt = UserCache.getSubstHotSearchKeyword();
                            if(hotKeywordsTxt.contains(",")){
                                for (String keywordStr : hotKeywordsTxt.split(",")) {
                                    hotKeywords.add(keywordStr);
                                }
                            } else {
                                hotKeywords.add(hotKeywordsTxt);
                            }
                            hotAdapter.setNewData(hotKeywords);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void myFailure(String failureResponse) {

                }

                @Override
                public void againRequest() {
                    // Retry reruns the whole method, which first checks the cache again.
                    loadHotKeywords();
                }
            });
        }
    }

    private void initListeners(){
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes straight into hotKeywords, the list the adapter shows.
                startActivity(new Intent(SearchActivity.this, ProductActivity.class).putExtra("keyWord",hotKeywords.get(position)));
            }
        });

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SearchActivity.this, ProductActivity.class).putExtra("keyWord",historyKeywords.get(position)));
            }
        });

        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling continues.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

    }

    private void initAdapters(){
        hotAdapter = new SearchAdapter(hotKeywords);
        // Both grids show three keywords per row.
        recyclerSearchHot.setLayoutManager(new GridLayoutManager(SearchActivity.this, 3));
        recyclerSearchHot.setAdapter(hotAdapter);

        historyAdapter = new SearchAdapter(historyKeywords);
        recyclerSearchHistory.setLayoutManager(new GridLayoutManager(SearchActivity.this, 3));
        recyclerSearchHistory.setAdapter(historyAdapter);

        // History is shown at startup, before hot keywords have loaded.
        refreshHistory();
    }

    private void refreshHistory(){
        if(UserCache.getSearchHistoryTxt().length() > 0){
            historyKeywords.clear();
            tvSearchNoRecord.setVisibility(View.GONE);
            String searchHistoryTxt = UserCache.getSearchHistoryTxt();
            // Drops the trailing "_" after the last entry. Example: "shoes_hat_" becomes
            // "shoes_hat", splits to [shoes, hat], and reversing gives [hat, shoes], newest first.
            searchHistoryTxt = searchHistoryTxt.substring(0, searchHistoryTxt.length() - 1);
            if(searchHistoryTxt.contains("_")){
                for(String historyKeyword : Arrays.asList(searchHistoryTxt.split("_"))){
                    historyKeywords.add(historyKeyword);
                }
                // 倒序
                Collections.reverse(historyKeywords);
            } else {
                // A single stored entry, e.g. "shoes_" trimmed to "shoes", needs no split or
                // reverse.
                historyKeywords.add(searchHistoryTxt);
            }
        } else {
            // Empty history shows the no-record label and an empty grid.
            tvSearchNoRecord.setVisibility(View.VISIBLE);
            historyKeywords.clear();
        }
        // Called from every path, so the grid always matches the cached string after a refresh.
        historyAdapter.setNewData(historyKeywords);
    }

    @OnClick({R.id.relative_topRed_cancel, R.id.tv_search_search, R.id.relative_search_deleteHistory})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
            case R.id.tv_search_search:
                performSearch();
                break;
            case R.id.relative_search_deleteHistory:
                // History is cleared only after the user confirms; the cache is emptied and the
                // grid rebuilt.
                PublicMethodUtils.showSureDialog(SearchActivity.this, "确定要清空搜索历史吗", new PublicMethodUtils.SureDialog() {
                    @Override
                    public void sureDialog() {
                        UserCache.setSearchHistoryTxt("");
                        refreshHistory();
                    }
                });
                break;
        }
    }

    private void performSearch(){
        // The keyboard is hidden before the input check, so it closes even when the input is
        // empty.
        KeyboardUtils.hideSoftKeyboard(SearchActivity.this);
        if(etSearchInput.getText() == null || etSearchInput.getText().toString().length() == 0){
            currentKeyword = "";
            ToastUtils.show("请输入搜索关键字");
        } else {
            currentKeyword = etSearchInput.getText().toString();
            if(currentKeyword.contains("_")){
                // Keywords containing the "_" separator are searched but not kept in history.
            } else if(UserCache.getSearchHistoryTxt().length() > 0){
                String searchHistoryTxt = UserCache.getSearchHistoryTxt();
                // The trailing separator is removed before splitting so the last entry compares
                // correctly.
                searchHistoryTxt = searchHistoryTxt.substring(0, searchHistoryTxt.length() - 1);
                if(searchHistoryTxt.contains("_")){
                    // 历史搜索记录中的每一个关键字都不包含当前搜索，即没有和本次搜索相同的项才添加
                    boolean containsCurrentKeyword = false;
                    // Exact, case-sensitive match. Example: history "a_b_" and search "b" adds
                    // nothing; search "c" gives "a_b_c_".
                    for(String historyKeyword : Arrays.asList(searchHistoryTxt.split("_"))){
                        if(historyKeyword.equals(currentKeyword)){
                            containsCurrentKeyword = true;
                        }
                    }
                    if(!containsCurrentKeyword){
                        // A repeated keyword keeps its old position; only new ones go to the end,
                        // which shows first after the reverse.
                        UserCache.setSearchHistoryTxt(UserCache.getSearchHistoryTxt() + currentKeyword + "_");
                    }
                } else {
                    // 历史搜索记录中只有一个关键字，且等于当前搜索字段，则不添加
                    if(!searchHistoryTxt.equals(currentKeyword)){
                        UserCache.setSearchHistoryTxt(UserCache.getSearchHistoryTxt() + currentKeyword + "_");
                    }
                }
            } else {
                // First entry: searching "shoes" stores "shoes_".
                UserCache.setSearchHistoryTxt(UserCache.getSearchHistoryTxt() + currentKeyword + "_");
            }
            // 清空
            etSearchInput.setText("");
            // Refreshed after saving, so the new entry is shown when the user comes back.
            refreshHistory();
            // Uses the same "keyWord" extra as taps on hot and history items.
            startActivity(new Intent(SearchActivity.this, ProductActivity.class).putExtra("keyWord",currentKeyword));
        }
    }
}
