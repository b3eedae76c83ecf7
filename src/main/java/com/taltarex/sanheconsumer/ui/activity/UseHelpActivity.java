/*
 * Shows a list of help topics fetched from the server, with a back bar that closes the screen.
 * onCreate sets the layout, binds the views and titles the page. It then builds the adapter over
 * the empty helpList and only after that starts the request, because the success callback hands
 * the response list to that adapter. If the response has entries, the no-data panel is hidden and
 * the adapter gets the new list. An empty response or a failed request shows the no-data panel
 * instead.
 */
package com.taltarex.sanheconsumer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.UseHelpAdapter;
import com.taltarex.sanheconsumer.base.DialogCallBack;
import com.taltarex.sanheconsumer.base.MyDialog;
import com.taltarex.sanheconsumer.base.OkGoUtil;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;
import com.taltarex.sanheconsumer.bean.UseHelpBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用帮助
 */

public class UseHelpActivity extends TransparencyBarActivity {

    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;

    private UseHelpAdapter adapter;
    @BindView(R.id.recycler_useHelp)
    RecyclerView recyclerUseHelp;
    @BindView(R.id.relative_noData)
    RelativeLayout relativeNoData;

    /**
     * Starts empty so the adapter can be built before any data arrives; it is replaced by the
     * response's list on success.
     */
    private List<UseHelpBean.ListBean> helpList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_help);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("使用帮助");
        initRecyclerView();
        // Must follow initRecyclerView, since the response handler calls adapter.setNewData.
        requestHelpList();
    }

    private void requestHelpList() {
        // No parameters are added, so the request posts an empty body map.
        Map<String, Object> params = new LinkedHashMap<>();
        OkGoUtil.post("/User/gethelplist", params, new DialogCallBack(this) {
            @Override
            public void mySuccess(String response) {
                Logger.e("使用帮助接口数据: " + response);
                Gson gson = new Gson();
                UseHelpBean help = gson.fromJson(response, UseHelpBean.class);
                // An empty list leaves the adapter as it is and shows the no-data panel.
                if (help.getList().size() > 0) {
                    relativeNoData.setVisibility(View.GONE);
                    helpList = help.getList();
                    adapter.setNewData(helpList);
                } else {
                    relativeNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void myFailure(String s) {
                relativeNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void againRequest() {
                // Re-issues the same parameterless request when DialogCallBack asks for a retry.
                requestHelpList();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new UseHelpAdapter(helpList);
        recyclerUseHelp.setLayoutManager(new LinearLayoutManager(this));
        recyclerUseHelp.setAdapter(adapter);
    }

    /**
     * Only the back bar is wired here; tapping it closes the screen.
     */
    @OnClick({R.id.relative_topRed_cancel})
    void mClick(View view) {
        switch (view.getId()) {
            case R.id.relative_topRed_cancel:
                finish();
                break;
        }
    }

    /**
     * Inflates the dialog layout and fills in the title and content before the dialog is shown.
     * The confirm button only dismisses the dialog, and tapping outside also cancels it because
     * setCancelable is true.
     */
    private void showHelpDialog(String title, String content) {
        View view = getLayoutInflater().inflate(R.layout.dialog_use_help, null);
        ((TextView) view.findViewById(R.id.tv_useHelp_title_dialog)).setText(title);
        ((TextView) view.findViewById(R.id.tv_useHelp_content_dialog)).setText(content);
        MyDialog dialog = new MyDialog(this, view);
        dialog.setCancelable(true);
        dialog.show();
        view.findViewById(R.id.tv_useHelp_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
