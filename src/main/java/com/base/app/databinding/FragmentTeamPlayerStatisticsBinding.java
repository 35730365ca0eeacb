/*
 * Holds typed references to the views of the fragment_team_player_statistics layout so callers
 * reach them without repeated lookups. Both inflate methods create the view tree and then hand its
 * root to bind, which callers can also use directly on a root inflated elsewhere. bind looks up
 * eight child views in a fixed order and constructs the binding only when every one is found, so a
 * finished instance never holds a null field. The root must be a RelativeLayout.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.EmptyView;

public final class FragmentTeamPlayerStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final AppCompatSpinner spinnerLeague;

  @NonNull
  public final AppCompatSpinner spinnerYear;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private FragmentTeamPlayerStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivLeague, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull AppCompatSpinner spinnerLeague, @NonNull AppCompatSpinner spinnerYear,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivLeague = ivLeague;
    this.llFilter = llFilter;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.spinnerLeague = spinnerLeague;
    this.spinnerYear = spinnerYear;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches. parent is still passed so the root gets layout parameters suited to
    // it.
    View root = inflater.inflate(R.layout.fragment_team_player_statistics, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamPlayerStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. Lookups run
    // in field order, so if both rv_left and tv_type are absent, only rv_left is reported.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_league;
      ImageView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.spinner_league;
      AppCompatSpinner spinnerLeague = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeague == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      AppCompatSpinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentTeamPlayerStatisticsBinding((RelativeLayout) rootView, emptyView, ivLeague,
          llFilter, rvLeft, rvRight, spinnerLeague, spinnerYear, tvType);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
