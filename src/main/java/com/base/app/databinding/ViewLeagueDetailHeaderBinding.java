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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.FollowView;

/**
 * Holds the views of view_league_detail_header. Every field is non-null once built, because bind
 * throws rather than return a partial binding.
 */
public final class ViewLeagueDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FollowView followView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCountryLogo;

  @NonNull
  public final ImageView ivTeamFlag;

  @NonNull
  public final AppCompatSpinner spinnerSeason;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvLeagueDesc;

  @NonNull
  public final TextView tvTitle;

  private ViewLeagueDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FollowView followView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCountryLogo, @NonNull ImageView ivTeamFlag,
      @NonNull AppCompatSpinner spinnerSeason, @NonNull TextView tvLeague,
      @NonNull TextView tvLeagueDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.followView = followView;
    this.ivBack = ivBack;
    this.ivCountryLogo = ivCountryLogo;
    this.ivTeamFlag = ivTeamFlag;
    this.spinnerSeason = spinnerSeason;
    this.tvLeague = tvLeague;
    this.tvLeagueDesc = tvLeagueDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeagueDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeagueDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be generated. Attaching is done by hand
    // below, so the inflated view itself becomes the root.
    View root = inflater.inflate(R.layout.view_league_detail_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeagueDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so only that one ID is reported.
    missingId: {
      id = R.id.follow_view;
      FollowView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_country_logo;
      ImageView ivCountryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryLogo == null) {
        break missingId;
      }

      id = R.id.iv_team_flag;
      ImageView ivTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamFlag == null) {
        break missingId;
      }

      id = R.id.spinner_season;
      AppCompatSpinner spinnerSeason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeason == null) {
        break missingId;
      }

      id = R.id.tv_league;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tv_league_desc;
      TextView tvLeagueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type throws a ClassCastException
      // here, after all child lookups have succeeded.
      return new ViewLeagueDetailHeaderBinding((LinearLayout) rootView, followView, ivBack,
          ivCountryLogo, ivTeamFlag, spinnerSeason, tvLeague, tvLeagueDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
