/*
 * Feeds a ViewPager2 the pages of a caller-built fragment list, one page per entry and in list
 * order, so that list alone decides how many pages there are and what each one shows.
 */
package com.pelrorex.app.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MainTabAdapter extends FragmentStateAdapter {
    private List<Fragment> datas;

    public MainTabAdapter(FragmentActivity activity, List<Fragment> datas) {
        super(activity);
        this.datas = datas;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // List.get throws IndexOutOfBoundsException for any position outside 0 to size minus 1.
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
