/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry in list order, and
 * takes each page's tab title from a parallel array at the same position.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 主页的ViewPager
 */
public class MainAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    /**
     * Must hold at least as many entries as mFragments, because getPageTitle indexes it by page
     * position.
     */
    private String[] mTitles;

    public MainAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
