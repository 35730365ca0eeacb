/*
 * Feeds a ViewPager2 hosted in a fragment with pages taken from a prebuilt list of Fragment
 * instances.
 */
package com.pelrorex.app.ui.main.favorite.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FavoriteTabAdapter extends FragmentStateAdapter {

    private List<Fragment> datas;


    public FavoriteTabAdapter(@NonNull Fragment fragment, List<Fragment> datas) {
        super(fragment);
        this.datas = datas;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance instead of creating one; getItemCount reads the same
        // list, so positions run from 0 to size minus one.
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


}
