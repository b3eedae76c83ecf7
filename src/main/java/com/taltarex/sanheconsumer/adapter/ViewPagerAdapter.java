/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel array of tab titles, both kept
 * as the references given to the constructor. Page count comes from the fragment list.
 */
package com.taltarex.sanheconsumer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 适配器
 */

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个Page
    private String[] titles;          // 每个标签对应一个标题

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        // The page count depends only on fragments, so titles needs at least this many entries or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index: titles[0] labels fragments.get(0).
        return titles[position];
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
