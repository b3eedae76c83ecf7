/*
 * Shows a titled static list. onCreate binds the views, sets a fixed heading and then calls
 * initList. initList fills three entries, attaches a RecruitAdapter with a vertical
 * LinearLayoutManager and makes the back bar finish the activity. No data is requested from a
 * server.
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

import com.taltarex.sanheconsumer.R;
import com.taltarex.sanheconsumer.adapter.RecruitAdapter;
import com.taltarex.sanheconsumer.base.TransparencyBarActivity;

import java.util.ArrayList;
import java.util.List;

public class RecruitActivity extends TransparencyBarActivity {
    @BindView(R.id.relative_topRed_cancel)
    RelativeLayout relativeTopRedCancel;
    @BindView(R.id.tv_topRed_title)
    TextView tvTopRedTitle;
    @BindView(R.id.recycler_recruit)
    RecyclerView recyclerRecruit;

    private RecruitAdapter adapter;
    /**
     * Backing list for the adapter; its size is the number of rows shown.
     */
    private List<String> items = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit);
        ButterKnife.bind(this);
        tvTopRedTitle.setText("招贤纳士");
        
        initList();
    }

    private void initList() {
        // Three entries give three rows; nothing else here sets their content.
        items.add("");
        items.add("");
        items.add("");

        // Created after the entries are added, so the adapter starts with all three.
        adapter = new RecruitAdapter(items);
        recyclerRecruit.setLayoutManager(new LinearLayoutManager(this));
        recyclerRecruit.setAdapter(adapter);

        // 返回
        relativeTopRedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
