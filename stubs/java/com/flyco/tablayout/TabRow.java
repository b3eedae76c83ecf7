/*
 * Stand-in for part of FlycoTabLayout (not served on the registry): the row of tab views that
 * CommonTabLayout and SlidingTabLayout share; it marks the current tab and reports taps.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class TabRow {

    static final int SELECTED_COLOR = Color.parseColor("#E01E1E");
    static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    interface Taps {
        void onTap(int position);
    }

    private final LinearLayout row;
    private int current;

    TabRow(LinearLayout row) {
        this.row = row;
    }

    /** Replaces the tabs with one TextView per title; weight 1 each when fill is set. */
    void setTitles(CharSequence[] titles, boolean fill, final Taps taps) {
        row.removeAllViews();
        Context context = row.getContext();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics()));
        for (int k = 0; k < titles.length; k++) {
            TextView tab = new TextView(context);
            tab.setText(titles[k]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            final int position = k;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taps.onTap(position);
                }
            });
            LinearLayout.LayoutParams params = fill
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            row.addView(tab, params);
        }
        select(Math.max(0, Math.min(current, titles.length - 1)));
    }

    int count() {
        return row.getChildCount();
    }

    TextView tab(int position) {
        return (TextView) row.getChildAt(position);
    }

    int current() {
        return current;
    }

    /** Marks the tab at position as the current one (ignored when out of range). */
    void select(int position) {
        if (position < 0 || position >= count()) {
            return;
        }
        current = position;
        for (int k = 0; k < count(); k++) {
            TextView tab = tab(k);
            tab.setSelected(k == position);
            tab.setTextColor(k == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }
}
