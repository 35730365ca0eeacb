/*
 * Holds typed references to twenty-nine views of a player layout whose root must be a
 * NestedScrollView, among them two AppCompatSpinners, four RecyclerViews and a set of TextViews.
 * Both inflate overloads inflate the layout and pass its root to bind, which looks each id up in a
 * fixed order and either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find. The private constructor is only called from bind, so every
 * public field of an instance is non-null, and because all are final, a binding keeps pointing at
 * the same views for its whole life.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * No setters and no state beyond the view references, so one binding serves one inflated tree;
 * inflating again yields a separate instance.
 */
public final class FragmentPlayerGaiKuangBaketballBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the view handed to bind, cast once at construction.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivShirtBg;

    @NonNull
    public final LinearLayout llBaseInfoList;

    @NonNull
    public final LinearLayout llStats;

    /**
     * One of four RecyclerViews; the binding attaches no adapter or layout manager to any of them,
     * so the caller must set both before a list can show items.
     */
    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvLeftTotal;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final RecyclerView rvRightTotal;

    /**
     * Typed as AppCompatSpinner, so the view found under spinner_player must be that class or a
     * subclass; a plain Spinner under that id makes the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppCompatSpinner spinnerPlayer;

    /**
     * Bound from the id spinner_player_2; it is a distinct view from spinnerPlayer, and both are
     * required.
     */
    @NonNull
    public final AppCompatSpinner spinnerPlayer2;

    /**
     * Five TextViews here have a companion ending in Rank (Apg, Fg, Opg, Ppg, Rpg); each of the
     * ten is a separate required id, and the binding sets no text on any of them.
     */
    @NonNull
    public final TextView tvApg;

    @NonNull
    public final TextView tvApgRank;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvFg;

    @NonNull
    public final TextView tvFgRank;

    @NonNull
    public final TextView tvFoot;

    @NonNull
    public final TextView tvGlossary;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvMarketValue;

    @NonNull
    public final TextView tvMarketValueCurr;

    @NonNull
    public final TextView tvMarketValueHigh;

    @NonNull
    public final TextView tvOpg;

    @NonNull
    public final TextView tvOpgRank;

    @NonNull
    public final TextView tvPpg;

    @NonNull
    public final TextView tvPpgRank;

    @NonNull
    public final TextView tvRpg;

    @NonNull
    public final TextView tvRpgRank;

    @NonNull
    public final TextView tvSeason;

    @NonNull
    public final TextView tvShirtNumber;

    @NonNull
    public final TextView tvStats;

    /**
     * Takes the twenty-nine views plus the root in the same order as bind passes them; a swapped
     * argument of the same type, such as two TextViews, would still compile and put a view in the
     * wrong field.
     */
    private FragmentPlayerGaiKuangBaketballBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivShirtBg, @NonNull LinearLayout llBaseInfoList,
            @NonNull LinearLayout llStats, @NonNull RecyclerView rvLeft,
            @NonNull RecyclerView rvLeftTotal, @NonNull RecyclerView rvRight,
            @NonNull RecyclerView rvRightTotal, @NonNull AppCompatSpinner spinnerPlayer,
            @NonNull AppCompatSpinner spinnerPlayer2, @NonNull TextView tvApg,
            @NonNull TextView tvApgRank, @NonNull TextView tvBirthday, @NonNull TextView tvFg,
            @NonNull TextView tvFgRank, @NonNull TextView tvFoot, @NonNull TextView tvGlossary,
            @NonNull TextView tvHeight, @NonNull TextView tvMarketValue,
            @NonNull TextView tvMarketValueCurr, @NonNull TextView tvMarketValueHigh,
            @NonNull TextView tvOpg, @NonNull TextView tvOpgRank, @NonNull TextView tvPpg,
            @NonNull TextView tvPpgRank, @NonNull TextView tvRpg, @NonNull TextView tvRpgRank,
            @NonNull TextView tvSeason, @NonNull TextView tvShirtNumber,
            @NonNull TextView tvStats) {
        this.rootView = rootView;
        this.ivShirtBg = ivShirtBg;
        this.llBaseInfoList = llBaseInfoList;
        this.llStats = llStats;
        this.rvLeft = rvLeft;
        this.rvLeftTotal = rvLeftTotal;
        this.rvRight = rvRight;
        this.rvRightTotal = rvRightTotal;
        this.spinnerPlayer = spinnerPlayer;
        this.spinnerPlayer2 = spinnerPlayer2;
        this.tvApg = tvApg;
        this.tvApgRank = tvApgRank;
        this.tvBirthday = tvBirthday;
        this.tvFg = tvFg;
        this.tvFgRank = tvFgRank;
        this.tvFoot = tvFoot;
        this.tvGlossary = tvGlossary;
        this.tvHeight = tvHeight;
        this.tvMarketValue = tvMarketValue;
        this.tvMarketValueCurr = tvMarketValueCurr;
        this.tvMarketValueHigh = tvMarketValueHigh;
        this.tvOpg = tvOpg;
        this.tvOpgRank = tvOpgRank;
        this.tvPpg = tvPpg;
        this.tvPpgRank = tvPpgRank;
        this.tvRpg = tvRpg;
        this.tvRpgRank = tvRpgRank;
        this.tvSeason = tvSeason;
        this.tvShirtNumber = tvShirtNumber;
        this.tvStats = tvStats;
    }

    /**
     * Returns NestedScrollView rather than View, which the ViewBinding interface allows as a
     * covariant return.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; without a parent, LayoutInflater
     * leaves the root's layout_ attributes unapplied.
     */
    @NonNull
    public static FragmentPlayerGaiKuangBaketballBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerGaiKuangBaketballBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the layout root itself; with true it
        // would return the parent, and the NestedScrollView cast in bind would be applied to the
        // parent instead.
        View root = inflater.inflate(R.layout.fragment_player_gai_kuang_baketball, parent, false);
        // The root is attached only here, after inflation; passing attachToParent true with a null
        // parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerGaiKuangBaketballBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // A failed lookup breaks out of this labelled block past the return, so the code after it
        // runs only on failure, with id left at the lookup that returned null.
        missingId: {
            // Lookups run in the order shown; when several ids are absent only the first is
            // reported, so a layout missing both iv_shirt_bg and tv_stats fails here on
            // iv_shirt_bg alone.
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

            id = R.id.ll_stats;
            LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
            if (llStats == null) {
                break missingId;
            }

            id = R.id.rv_left;
            RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
            if (rvLeft == null) {
                break missingId;
            }

            id = R.id.rv_left_total;
            RecyclerView rvLeftTotal = ViewBindings.findChildViewById(rootView, id);
            if (rvLeftTotal == null) {
                break missingId;
            }

            id = R.id.rv_right;
            RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
            if (rvRight == null) {
                break missingId;
            }

            id = R.id.rv_right_total;
            RecyclerView rvRightTotal = ViewBindings.findChildViewById(rootView, id);
            if (rvRightTotal == null) {
                break missingId;
            }

            id = R.id.spinner_player;
            AppCompatSpinner spinnerPlayer = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPlayer == null) {
                break missingId;
            }

            // The second spinner is looked up separately from the first; both must exist for bind
            // to succeed.
            id = R.id.spinner_player_2;
            AppCompatSpinner spinnerPlayer2 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPlayer2 == null) {
                break missingId;
            }

            id = R.id.tv_apg;
            TextView tvApg = ViewBindings.findChildViewById(rootView, id);
            if (tvApg == null) {
                break missingId;
            }

            id = R.id.tv_apg_rank;
            TextView tvApgRank = ViewBindings.findChildViewById(rootView, id);
            if (tvApgRank == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_fg;
            TextView tvFg = ViewBindings.findChildViewById(rootView, id);
            if (tvFg == null) {
                break missingId;
            }

            id = R.id.tv_fg_rank;
            TextView tvFgRank = ViewBindings.findChildViewById(rootView, id);
            if (tvFgRank == null) {
                break missingId;
            }

            id = R.id.tv_foot;
            TextView tvFoot = ViewBindings.findChildViewById(rootView, id);
            if (tvFoot == null) {
                break missingId;
            }

            id = R.id.tv_glossary;
            TextView tvGlossary = ViewBindings.findChildViewById(rootView, id);
            if (tvGlossary == null) {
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

            id = R.id.tv_opg;
            TextView tvOpg = ViewBindings.findChildViewById(rootView, id);
            if (tvOpg == null) {
                break missingId;
            }

            id = R.id.tv_opg_rank;
            TextView tvOpgRank = ViewBindings.findChildViewById(rootView, id);
            if (tvOpgRank == null) {
                break missingId;
            }

            id = R.id.tv_ppg;
            TextView tvPpg = ViewBindings.findChildViewById(rootView, id);
            if (tvPpg == null) {
                break missingId;
            }

            id = R.id.tv_ppg_rank;
            TextView tvPpgRank = ViewBindings.findChildViewById(rootView, id);
            if (tvPpgRank == null) {
                break missingId;
            }

            id = R.id.tv_rpg;
            TextView tvRpg = ViewBindings.findChildViewById(rootView, id);
            if (tvRpg == null) {
                break missingId;
            }

            id = R.id.tv_rpg_rank;
            TextView tvRpgRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRpgRank == null) {
                break missingId;
            }

            id = R.id.tv_season;
            TextView tvSeason = ViewBindings.findChildViewById(rootView, id);
            if (tvSeason == null) {
                break missingId;
            }

            id = R.id.tv_shirt_number;
            TextView tvShirtNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvShirtNumber == null) {
                break missingId;
            }

            id = R.id.tv_stats;
            TextView tvStats = ViewBindings.findChildViewById(rootView, id);
            if (tvStats == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups returned a view; the cast then requires
            // the root itself to be a NestedScrollView, otherwise a ClassCastException is thrown
            // instead of the missing-view error.
            return new FragmentPlayerGaiKuangBaketballBinding((NestedScrollView) rootView, ivShirtBg,
                    llBaseInfoList, llStats, rvLeft, rvLeftTotal, rvRight, rvRightTotal,
                    spinnerPlayer, spinnerPlayer2, tvApg, tvApgRank, tvBirthday, tvFg, tvFgRank,
                    tvFoot, tvGlossary, tvHeight, tvMarketValue, tvMarketValueCurr,
                    tvMarketValueHigh, tvOpg, tvOpgRank, tvPpg, tvPpgRank, tvRpg, tvRpgRank,
                    tvSeason, tvShirtNumber, tvStats);
        }
        // id holds the value of the failed lookup; if everything through tv_season is present but
        // tv_shirt_number is absent, the message names tv_shirt_number in package:id/entry form,
        // and tv_stats is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
