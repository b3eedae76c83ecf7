/*
 * Feeds a ViewPager from a fragment list and a parallel list of tab titles. Unlike the array
 * version, the titles can be swapped later through setTitles, which triggers a refresh.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerArrayAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个Page
    private List<String> titles;// 每个标签对应一个标题

    //更新标签并刷新
    public void setTitles(List<String> titles) {
        this.titles = titles;
        // notifyDataSetChanged makes the pager and any attached tab strip read getPageTitle again,
        // so new titles appear.
        this.notifyDataSetChanged();
    }

    public ViewPagerArrayAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        // The count comes from fragments alone; titles must be at least as long, or getPageTitle
        // throws IndexOutOfBoundsException.
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Title i labels fragment i.
        return titles.get(position);
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
