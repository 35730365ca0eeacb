/*
 * Pages a fixed list of fragments and uses an optional list of tab names in two ways: as page
 * titles, and as the string identity that the FragmentStatePagerAdapterEx base reads through
 * getItemData, dataEquals and getDataPosition.
 */
package com.pelrorex.app.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.kongpf8848.pageadapter.FragmentStatePagerAdapterEx;

import java.util.List;

public class MainLeaguePagerAdapter extends FragmentStatePagerAdapterEx<String> {

    private List<Fragment> list;
    @Nullable
    private List<String> tabNames;

    public MainLeaguePagerAdapter(FragmentManager fm, List<Fragment> list) {
        this(fm, list, null);
    }

    public MainLeaguePagerAdapter(FragmentManager fm, List<Fragment> list, @Nullable List<String> tabNames) {
        super(fm);
        this.list = list;
        this.tabNames = tabNames;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when no names were given or the list is shorter than the position.
        return tabNames != null && tabNames.size() > position ? tabNames.get(position) : null;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public String getItemData(int position) {
        // Unlike getPageTitle, a missing name yields an empty string here rather than null.
        return tabNames != null && tabNames.size()>position?tabNames.get(position):"";
    }

    @Override
    public boolean dataEquals(String data1, String data2) {
        return data1.equals(data2);

    }

    @Override
    public int getDataPosition(String data) {
        // Does a linear search for the first equal name; -1 means there is no such name or no name
        // list.
        for (int i = 0; tabNames != null && i < tabNames.size(); i++) {
            String item = tabNames.get(i);
            if (data.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        // The count follows the fragments, not the names, so pages without names still appear.
        return list == null ? 0 : list.size();
    }
}
