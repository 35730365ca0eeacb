/*
 * Holds typed references to fourteen views of the match statistics layout, whose root must be a
 * NestedScrollView, with the view under id emptyView wrapped in its own ViewEmptyDataBinding. Both
 * inflate overloads end in bind, which looks the ids up in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Since bind is
 * the only caller of the private constructor, every field of an existing instance is non-null, and
 * because all fields are final the references never change after binding.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentMatchStatisticsBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; it is the same object that bind received,
     * cast to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A nested binding rather than a plain View, so the children of the emptyView layout are
     * reached through its own fields; bind builds it as soon as that view is found, before the
     * remaining ids are checked.
     */
    @NonNull
    public final ViewEmptyDataBinding emptyView;

    @NonNull
    public final ImageView ivMatchStatBg;

    @NonNull
    public final LinearLayout llDataView;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final ProgressBar pbBallPossession;

    @NonNull
    public final RecyclerView rvType;

    @NonNull
    public final TextView tvAwayBallPossession;

    @NonNull
    public final TextView tvAwayShoot;

    @NonNull
    public final TextView tvAwayShotsOff;

    @NonNull
    public final TextView tvAwayShotsOn;

    @NonNull
    public final TextView tvHomeBallPossession;

    @NonNull
    public final TextView tvHomeShoot;

    @NonNull
    public final TextView tvHomeShotsOff;

    @NonNull
    public final TextView tvHomeShotsOn;

    /**
     * Stores each argument unchanged with no checks; the non-null guarantee comes from bind having
     * looked every view up first.
     */
    private FragmentMatchStatisticsBinding(@NonNull NestedScrollView rootView,
            @NonNull ViewEmptyDataBinding emptyView, @NonNull ImageView ivMatchStatBg,
            @NonNull LinearLayout llDataView, @NonNull LinearLayout llInfo,
            @NonNull ProgressBar pbBallPossession, @NonNull RecyclerView rvType,
            @NonNull TextView tvAwayBallPossession, @NonNull TextView tvAwayShoot,
            @NonNull TextView tvAwayShotsOff, @NonNull TextView tvAwayShotsOn,
            @NonNull TextView tvHomeBallPossession, @NonNull TextView tvHomeShoot,
            @NonNull TextView tvHomeShotsOff, @NonNull TextView tvHomeShotsOn) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.ivMatchStatBg = ivMatchStatBg;
        this.llDataView = llDataView;
        this.llInfo = llInfo;
        this.pbBallPossession = pbBallPossession;
        this.rvType = rvType;
        this.tvAwayBallPossession = tvAwayBallPossession;
        this.tvAwayShoot = tvAwayShoot;
        this.tvAwayShotsOff = tvAwayShotsOff;
        this.tvAwayShotsOn = tvAwayShotsOn;
        this.tvHomeBallPossession = tvHomeBallPossession;
        this.tvHomeShoot = tvHomeShoot;
        this.tvHomeShotsOff = tvHomeShotsOff;
        this.tvHomeShotsOn = tvHomeShotsOn;
    }

    /**
     * Narrows the View return type of ViewBinding to NestedScrollView, so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
     * turned into layout parameters, since LayoutInflater needs a parent to build them.
     */
    @NonNull
    public static FragmentMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true LayoutInflater returns the parent
        // instead of the layout root and bind would apply its NestedScrollView cast to the parent;
        // the parent still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_match_statistics, parent, false);
        // Attaching is done by hand afterwards; a null parent with attachToParent true makes this
        // addView call throw a NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchStatisticsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // Every failed lookup breaks out of this labelled block, skipping the return below, so
        // control reaches the throw only with id still set to the view that was not found.
        missingId: {
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            // When emptyView is missing this if is simply not entered and control falls out of the
            // block with id still equal to R.id.emptyView, so it is reported the same way as the
            // explicit breaks.
            if (emptyView != null) {
                ViewEmptyDataBinding binding_emptyView = ViewEmptyDataBinding.bind(emptyView);
                id = R.id.iv_match_stat_bg;
                ImageView ivMatchStatBg = ViewBindings.findChildViewById(rootView, id);
                if (ivMatchStatBg == null) {
                    break missingId;
                }

                id = R.id.ll_data_view;
                LinearLayout llDataView = ViewBindings.findChildViewById(rootView, id);
                if (llDataView == null) {
                    break missingId;
                }

                id = R.id.ll_info;
                LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
                if (llInfo == null) {
                    break missingId;
                }

                id = R.id.pb_ball_possession;
                ProgressBar pbBallPossession = ViewBindings.findChildViewById(rootView, id);
                if (pbBallPossession == null) {
                    break missingId;
                }

                id = R.id.rv_type;
                RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
                if (rvType == null) {
                    break missingId;
                }

                id = R.id.tv_away_ball_possession;
                TextView tvAwayBallPossession = ViewBindings.findChildViewById(rootView, id);
                if (tvAwayBallPossession == null) {
                    break missingId;
                }

                id = R.id.tv_away_shoot;
                TextView tvAwayShoot = ViewBindings.findChildViewById(rootView, id);
                if (tvAwayShoot == null) {
                    break missingId;
                }

                id = R.id.tv_away_shots_off;
                TextView tvAwayShotsOff = ViewBindings.findChildViewById(rootView, id);
                if (tvAwayShotsOff == null) {
                    break missingId;
                }

                id = R.id.tv_away_shots_on;
                TextView tvAwayShotsOn = ViewBindings.findChildViewById(rootView, id);
                if (tvAwayShotsOn == null) {
                    break missingId;
                }

                id = R.id.tv_home_ball_possession;
                TextView tvHomeBallPossession = ViewBindings.findChildViewById(rootView, id);
                if (tvHomeBallPossession == null) {
                    break missingId;
                }

                id = R.id.tv_home_shoot;
                TextView tvHomeShoot = ViewBindings.findChildViewById(rootView, id);
                if (tvHomeShoot == null) {
                    break missingId;
                }

                id = R.id.tv_home_shots_off;
                TextView tvHomeShotsOff = ViewBindings.findChildViewById(rootView, id);
                if (tvHomeShotsOff == null) {
                    break missingId;
                }

                id = R.id.tv_home_shots_on;
                TextView tvHomeShotsOn = ViewBindings.findChildViewById(rootView, id);
                if (tvHomeShotsOn == null) {
                    break missingId;
                }

                // Reached only after all fourteen lookups succeed; the cast requires the layout
                // root to be a NestedScrollView and throws ClassCastException otherwise.
                return new FragmentMatchStatisticsBinding((NestedScrollView) rootView,
                        binding_emptyView, ivMatchStatBg, llDataView, llInfo, pbBallPossession,
                        rvType, tvAwayBallPossession, tvAwayShoot, tvAwayShotsOff, tvAwayShotsOn,
                        tvHomeBallPossession, tvHomeShoot, tvHomeShotsOff, tvHomeShotsOn);
            }
        }
        // Turns the numeric id into its full resource name of the form package:id/entry, so a
        // missing tv_home_shots_on, the last one checked, is reported by that entry name rather
        // than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
