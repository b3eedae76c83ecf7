/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served on the registry): a row of equal
 * tabs built from a list of tab entities (title and icons), with the current tab marked and
 * taps reported to an OnTabSelectListener (a.b_2).
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.a.a_2;
import com.flyco.tablayout.a.b_2;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private final TabRow tabs = new TabRow(this);
    private ArrayList<a_2> entities = new ArrayList<>();
    private b_2 listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<a_2> tabEntities) {
        entities = tabEntities == null ? new ArrayList<a_2>() : tabEntities;
        a();
    }

    /** notifyDataSetChanged: rebuilds the tabs from the tab data. */
    public void a() {
        CharSequence[] titles = new CharSequence[entities.size()];
        for (int k = 0; k < titles.length; k++) {
            titles[k] = entities.get(k).getTabTitle();
        }
        tabs.setTitles(titles, true, new TabRow.Taps() {
            @Override
            public void onTap(int position) {
                if (position == tabs.current()) {
                    if (listener != null) {
                        listener.b(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.a(position);
                    }
                }
            }
        });
        showIcons();
    }

    public void setOnTabSelectListener(b_2 listener) {
        this.listener = listener;
    }

    /** Marks the tab at position as current; the listener is not called. */
    public void setCurrentTab(int position) {
        tabs.select(position);
        showIcons();
    }

    private void showIcons() {
        for (int k = 0; k < tabs.count() && k < entities.size(); k++) {
            a_2 entity = entities.get(k);
            int icon = k == tabs.current() ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            TextView tab = tabs.tab(k);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
