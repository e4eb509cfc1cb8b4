/*
 * Pager adapter that takes both its page count and its tab titles from one array. Subclasses
 * supply the fragment for each position.
 */
package com.rentarex.sat.base.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 带标题的fragment适配器
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null array means zero pages.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
