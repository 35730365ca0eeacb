/*
 * Holds typed references to twelve views of a player layout rooted in a NestedScrollView: an
 * ImageView, a LinearLayout, one RecyclerView and nine TextViews. Both inflate overloads hand the
 * inflated root to bind, which checks the ids in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing id. Because only bind calls the private
 * constructor, no field of an instance is ever null or reassigned.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentPlayerGaiKuangBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivShirtBg;

    @NonNull
    public final LinearLayout llBaseInfoList;

    /**
     * The single RecyclerView; no adapter or layout manager is set by the binding.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvFoot;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvMarketValue;

    @NonNull
    public final TextView tvMarketValueCurr;

    @NonNull
    public final TextView tvMarketValueHigh;

    @NonNull
    public final TextView tvShirtNumber;

    @NonNull
    public final TextView tvStrength;

    @NonNull
    public final TextView tvWeak;

    /**
     * Assigns the twelve views and the root as given; argument order must match the call in bind,
     * since most neighbours share the TextView type.
     */
    private FragmentPlayerGaiKuangBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivShirtBg, @NonNull LinearLayout llBaseInfoList,
            @NonNull RecyclerView rvList, @NonNull TextView tvBirthday, @NonNull TextView tvFoot,
            @NonNull TextView tvHeight, @NonNull TextView tvMarketValue,
            @NonNull TextView tvMarketValueCurr, @NonNull TextView tvMarketValueHigh,
            @NonNull TextView tvShirtNumber, @NonNull TextView tvStrength,
            @NonNull TextView tvWeak) {
        this.rootView = rootView;
        this.ivShirtBg = ivShirtBg;
        this.llBaseInfoList = llBaseInfoList;
        this.rvList = rvList;
        this.tvBirthday = tvBirthday;
        this.tvFoot = tvFoot;
        this.tvHeight = tvHeight;
        this.tvMarketValue = tvMarketValue;
        this.tvMarketValueCurr = tvMarketValueCurr;
        this.tvMarketValueHigh = tvMarketValueHigh;
        this.tvShirtNumber = tvShirtNumber;
        this.tvStrength = tvStrength;
        this.tvWeak = tvWeak;
    }

    /**
     * Same object as the view passed to bind, now typed as NestedScrollView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is left detached and its layout_
     * attributes are not resolved against any parent.
     */
    @NonNull
    public static FragmentPlayerGaiKuangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerGaiKuangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so the returned View is the layout root that bind
        // expects, not the parent.
        View root = inflater.inflate(R.layout.fragment_player_gai_kuang, parent, false);
        // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerGaiKuangBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // Any break lands after this block at the throw, with id naming the lookup that returned
        // null.
        missingId: {
            // A layout missing iv_shirt_bg fails here regardless of what else is missing, as it is
            // the first id checked.
            id = R.id.iv_shirt_bg;
            ImageView ivShirtBg = ViewBindings.findChildViewById(rootView, id);
            if (ivShirtBg == null) {
                break missingId;
            }

            id = R.id.ll_base_info_list;
            LinearLayout llBaseInfoList = ViewBindings.findChildViewById(rootView, id);
            if (llBaseInfoList == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_foot;
            TextView tvFoot = ViewBindings.findChildViewById(rootView, id);
            if (tvFoot == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_market_value;
            TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketValue == null) {
                break missingId;
            }

            id = R.id.tv_market_value_curr;
            TextView tvMarketValueCurr = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketValueCurr == null) {
                break missingId;
            }

            id = R.id.tv_market_value_high;
            TextView tvMarketValueHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketValueHigh == null) {
                break missingId;
            }

            id = R.id.tv_shirt_number;
            TextView tvShirtNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvShirtNumber == null) {
                break missingId;
            }

            id = R.id.tv_strength;
            TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
            if (tvStrength == null) {
                break missingId;
            }

            // Last id checked; reaching the return below means all twelve views were found.
            id = R.id.tv_weak;
            TextView tvWeak = ViewBindings.findChildViewById(rootView, id);
            if (tvWeak == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView, which is
            // checked only after every lookup has passed.
            return new FragmentPlayerGaiKuangBinding((NestedScrollView) rootView, ivShirtBg,
                    llBaseInfoList, rvList, tvBirthday, tvFoot, tvHeight, tvMarketValue,
                    tvMarketValueCurr, tvMarketValueHigh, tvShirtNumber, tvStrength, tvWeak);
        }
        // Converts the recorded id to its package:id/entry resource name, so for a missing tv_weak
        // the error shows that entry name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
