/*
 * Backs a view pager with a fixed fragment list and takes page titles by position from an optional
 * array of tab names.
 */
package com.pelrorex.app.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> ts;

    @Nullable
    private String[] tabNames;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> ts) {
        this(fm, ts, null);
    }

    public MainPagerAdapter(FragmentManager fm, List<Fragment> ts, @Nullable String[] tabNames) {
        super(fm);
        this.ts = ts;
        this.tabNames = tabNames;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when no names exist or the array is too short, for example with two names
        // and position 2.
        return tabNames != null && tabNames.length > position ? tabNames[position] : null;
    }

    @Override
    public Fragment getItem(int position) {
        return ts.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return ts == null ? 0 : ts.size();
    }

}
