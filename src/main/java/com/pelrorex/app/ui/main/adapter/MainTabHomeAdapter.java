/*
 * Supplies a ViewPager2 with pages from a caller-provided fragment list, one page per entry in
 * list order, so page count and content follow that list.
 */
package com.pelrorex.app.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MainTabHomeAdapter extends FragmentStateAdapter {
    /**
     * Kept by reference, not copied.
     */
    private List<Fragment> datas;

    public MainTabHomeAdapter(FragmentActivity activity, List<Fragment> datas) {
        super(activity);
        this.datas = datas;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions outside 0 to size minus 1 make List.get throw IndexOutOfBoundsException.
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
