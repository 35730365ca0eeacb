/*
 * Stand-in for the pager-adapter library (com.github.kongpf8848 pageadapter):
 * FragmentStatePagerAdapterEx, a FragmentStatePagerAdapter whose pages are keyed by a data item
 * (getItemData) instead of by position. On notifyDataSetChanged each live page and each saved page
 * state follows its data to the position getDataPosition gives; a page whose data is gone is
 * reported as POSITION_NONE by getItemPosition and destroyed without keeping its state, so a new
 * page never gets another page's saved state.
 */
package com.github.kongpf8848.pageadapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Four parallel lists keep live pages and saved states indexed by position, each beside its data
 * item. notifyDataSetChanged rebuilds them at the current getCount, moving an entry only when
 * getDataPosition lands in range and dataEquals confirms getItemData there; when two entries map
 * to one position, the lower old index wins. instantiateItem and destroyItem queue adds and
 * removes on one shared transaction, which finishUpdate commits with commitNowAllowingStateLoss.
 * saveState writes the saved-state array under "states" and each added live page under "f" plus
 * its index. restoreState rebuilds the lists from that bundle, pairing each index with whatever
 * getItemData returns for it at that moment.
 */
public abstract class FragmentStatePagerAdapterEx<T> extends FragmentStatePagerAdapter {

    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;

    // Live pages by position, with the data each was created for.
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<T> fragmentData = new ArrayList<>();
    // States of destroyed pages by position, with the data each belongs to.
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    private ArrayList<T> savedData = new ArrayList<>();

    public FragmentStatePagerAdapterEx(@NonNull FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    /**
     * The data item of the page at position.
     */
    public abstract T getItemData(int position);

    /**
     * True when two data items denote the same page.
     */
    public abstract boolean dataEquals(T oldData, T newData);

    /**
     * The position of the page for data in the current data set, or a negative value when it is
     * no longer there.
     */
    public abstract int getDataPosition(T data);

    @Override
    public void notifyDataSetChanged() {
        int count = getCount();
        ArrayList<Fragment> newFragments = new ArrayList<>();
        ArrayList<T> newFragmentData = new ArrayList<>();
        ArrayList<Fragment.SavedState> newSavedStates = new ArrayList<>();
        ArrayList<T> newSavedData = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            newFragments.add(null);
            newFragmentData.add(null);
            newSavedStates.add(null);
            newSavedData.add(null);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment == null) {
                continue;
            }
            T data = fragmentData.get(i);
            int newPosition = newPosition(data, count);
            if (newPosition >= 0 && newFragments.get(newPosition) == null) {
                newFragments.set(newPosition, fragment);
                newFragmentData.set(newPosition, data);
            }
        }
        for (int i = 0; i < savedStates.size(); i++) {
            Fragment.SavedState state = savedStates.get(i);
            if (state == null) {
                continue;
            }
            T data = savedData.get(i);
            int newPosition = newPosition(data, count);
            if (newPosition >= 0 && newSavedStates.get(newPosition) == null) {
                newSavedStates.set(newPosition, state);
                newSavedData.set(newPosition, data);
            }
        }
        fragments = newFragments;
        fragmentData = newFragmentData;
        savedStates = newSavedStates;
        savedData = newSavedData;
        super.notifyDataSetChanged();
    }

    private int newPosition(T data, int count) {
        int position = getDataPosition(data);
        if (position >= 0 && position < count && dataEquals(data, getItemData(position))) {
            return position;
        }
        return -1;
    }

    /**
     * The page's position after the last notifyDataSetChanged, or POSITION_NONE when its data is
     * gone.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (fragments.size() > position) {
            Fragment fragment = fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        T data = getItemData(position);
        if (savedStates.size() > position) {
            Fragment.SavedState state = savedStates.get(position);
            if (state != null && dataEquals(savedData.get(position), data)) {
                fragment.setInitialSavedState(state);
            }
        }
        while (fragments.size() <= position) {
            fragments.add(null);
            fragmentData.add(null);
        }
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        fragmentData.set(position, data);
        curTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        int index = fragments.indexOf(fragment);
        if (index >= 0) {
            // Still in the data set: keep its state for when the page comes back.
            while (savedStates.size() <= index) {
                savedStates.add(null);
                savedData.add(null);
            }
            savedStates.set(index, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
            savedData.set(index, fragmentData.get(index));
            fragments.set(index, null);
            fragmentData.set(index, null);
        }
        curTransaction.remove(fragment);
        if (fragment == currentPrimaryItem) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(states);
            state.putParcelableArray("states", states);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                fragmentManager.putFragment(state, "f" + i, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        int count = getCount();
        fragments.clear();
        fragmentData.clear();
        savedStates.clear();
        savedData.clear();
        Parcelable[] states = bundle.getParcelableArray("states");
        if (states != null) {
            for (int i = 0; i < states.length; i++) {
                savedStates.add((Fragment.SavedState) states[i]);
                savedData.add(i < count ? getItemData(i) : null);
            }
        }
        for (String key : bundle.keySet()) {
            if (key.startsWith("f")) {
                int index = Integer.parseInt(key.substring(1));
                Fragment fragment = fragmentManager.getFragment(bundle, key);
                if (fragment != null) {
                    while (fragments.size() <= index) {
                        fragments.add(null);
                        fragmentData.add(null);
                    }
                    fragment.setMenuVisibility(false);
                    fragments.set(index, fragment);
                    fragmentData.set(index, index < count ? getItemData(index) : null);
                }
            }
        }
    }
}
