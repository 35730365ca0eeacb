/*
 * Binds the fragment_team_standing_basketball layout, whose root is a NestedScrollView holding a
 * league logo image, two RecyclerViews and a spinner. Instances come only from bind, reached
 * directly or through either inflate method. bind resolves the four children in order and fails
 * with a NullPointerException naming the first one it cannot find. Unlike
 * FragmentTeamStandingBinding, this binding exposes no emptyView.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentTeamStandingBasketballBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final AppCompatSpinner spinnerStanding;

  private FragmentTeamStandingBasketballBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivLeagueLogo, @NonNull RecyclerView rvList, @NonNull RecyclerView rvType,
      @NonNull AppCompatSpinner spinnerStanding) {
    this.rootView = rootView;
    this.ivLeagueLogo = ivLeagueLogo;
    this.rvList = rvList;
    this.rvType = rvType;
    this.spinnerStanding = spinnerStanding;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStandingBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStandingBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_team_standing_basketball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStandingBasketballBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single exit for failures: any null lookup breaks to the error path
    // below with id left at the failing view.
    missingId: {
      id = R.id.iv_league_logo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.spinner_standing;
      AppCompatSpinner spinnerStanding = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStanding == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a NestedScrollView, for example when a
      // view from another layout is passed to bind.
      return new FragmentTeamStandingBasketballBinding((NestedScrollView) rootView, ivLeagueLogo,
          rvList, rvType, spinnerStanding);
    }
    // Only reachable through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
