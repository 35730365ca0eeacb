/*
 * Gives typed access to the fragment_team_standing layout: a NestedScrollView root with an
 * EmptyView, a league logo image, two RecyclerViews and a spinner. Callers inflate it through
 * inflate or wrap an existing root with bind. Both paths end in bind, which checks the five
 * children in field order and only then calls the private constructor. A missing child stops
 * construction with a NullPointerException naming its resource, so the public fields can be used
 * without null checks.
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
import com.lib.common.widget.EmptyView;

public final class FragmentTeamStandingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final AppCompatSpinner spinnerStanding;

  private FragmentTeamStandingBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivLeagueLogo, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvType, @NonNull AppCompatSpinner spinnerStanding) {
    this.rootView = rootView;
    this.emptyView = emptyView;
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
  public static FragmentTeamStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_team_standing, parent, false);
    if (attachToParent) {
      // Manual attach. A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStandingBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findChildViewById call is what lets the error path report the right
    // view. For example, if rv_type is absent, the checks stop at rv_type and id equals
    // R.id.rv_type.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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

      // All five lookups succeeded. The root is cast to NestedScrollView, which throws
      // ClassCastException if it is any other type.
      return new FragmentTeamStandingBinding((NestedScrollView) rootView, emptyView, ivLeagueLogo,
          rvList, rvType, spinnerStanding);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
