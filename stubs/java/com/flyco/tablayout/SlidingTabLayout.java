/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served on the registry): a scrollable row
 * of tabs tied to a ViewPager. Tapping a tab shows its page; the current tab follows the page.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.flyco.tablayout.a.b_2;

public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout row;
    private final TabRow tabs;
    private ViewPager pager;
    private b_2 listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Unlike the library, no indicator is drawn under the current tab; only its text color and
        // selected state mark it.
        tabs = new TabRow(row);
    }

    /** One tab per title, tied to the pager's pages. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Unlike the library, which throws IllegalStateException when the pager or its adapter is
        // null, titles are empty or their count differs from the page count, this stub checks none
        // of these.
        pager = viewPager;
        tabs.setTitles(titles, false, new TabRow.Taps() {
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
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrent(position);
            }
        });
        showCurrent(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(b_2 listener) {
        this.listener = listener;
    }

    /** Makes position the current tab and shows its page. */
    public void setCurrentTab(int position) {
        showCurrent(position);
        if (pager != null && pager.getCurrentItem() != position) {
            pager.setCurrentItem(position);
        }
    }

    private void showCurrent(int position) {
        tabs.select(position);
        if (position >= 0 && position < tabs.count()) {
            smoothScrollTo(Math.max(0, tabs.tab(position).getLeft() - getWidth() / 3), 0);
        }
    }
}
