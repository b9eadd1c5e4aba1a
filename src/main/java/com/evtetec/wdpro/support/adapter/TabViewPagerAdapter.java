/*
 * Backs a tabbed ViewPager with fragments and titles kept in two parallel lists; add appends one
 * of each, so index i pairs fragment i with title i. getItem, getCount and getPageTitle read those
 * lists by position, while FragmentStatePagerAdapter creates and saves the pages.
 */
package com.evtetec.wdpro.support.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public TabViewPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(final int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void add(final Fragment fragment, final String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titleList.get(position);
    }
}
