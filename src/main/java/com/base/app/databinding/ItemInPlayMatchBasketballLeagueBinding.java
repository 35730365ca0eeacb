/*
 * Gives typed access to the fifteen required child views of the
 * item_in_play_match_basketball_league row, named for teams, scores, quarter, time, a favourite
 * icon and a bottom line. inflate loads the layout without attaching it, optionally adds it to the
 * parent, then delegates to bind. bind resolves every child by ID in a fixed order and either
 * returns a binding with all fields set or throws, naming the first absent ID. Fields are final
 * and set once in the private constructor, so a binding only ever reflects the tree it was built
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class ItemInPlayMatchBasketballLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivTeam1;

  @NonNull
  public final ImageView ivTeam2;

  /**
   * Declared as a plain View, so a widget of any type carrying the line_bottom ID satisfies the
   * lookup.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Unlike the root-view fields of the other item bindings, this one is a separate child found by
   * ID, not the root itself; the root here is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout llItemRootView;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llScoreDefault;

  @NonNull
  public final LinearLayout llTeam1;

  /**
   * Named with an ll prefix but typed RelativeLayout; the view with this ID must be a
   * RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTimeStatus;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvItemQuarter;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  private ItemInPlayMatchBasketballLeagueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivTeam1, @NonNull ImageView ivTeam2,
      @NonNull View lineBottom, @NonNull LinearLayout llItemRootView,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llScoreDefault,
      @NonNull LinearLayout llTeam1, @NonNull RelativeLayout llTimeStatus,
      @NonNull TextView tvAwayScore, @NonNull TextView tvHomeScore,
      @NonNull TextView tvItemQuarter, @NonNull TextView tvItemTime, @NonNull TextView tvTeam1,
      @NonNull TextView tvTeam2) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.lineBottom = lineBottom;
    this.llItemRootView = llItemRootView;
    this.llScore = llScore;
    this.llScoreDefault = llScoreDefault;
    this.llTeam1 = llTeam1;
    this.llTimeStatus = llTimeStatus;
    this.tvAwayScore = tvAwayScore;
    this.tvHomeScore = tvHomeScore;
    this.tvItemQuarter = tvItemQuarter;
    this.tvItemTime = tvItemTime;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInPlayMatchBasketballLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInPlayMatchBasketballLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so bind
    // always receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_in_play_match_basketball_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInPlayMatchBasketballLeagueBinding bind(@NonNull View rootView) {
    // id is written just before each lookup and read only after a break, where it is turned into a
    // readable resource name for the exception.
    int id;
    missingId: {
      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_team_1;
      ImageView ivTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1 == null) {
        break missingId;
      }

      id = R.id.iv_team_2;
      ImageView ivTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2 == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // The search covers views below the root, so a match on the root's own ID would not satisfy
      // it.
      id = R.id.ll_item_root_view;
      LinearLayout llItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (llItemRootView == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_score_default;
      LinearLayout llScoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDefault == null) {
        break missingId;
      }

      id = R.id.ll_team_1;
      LinearLayout llTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (llTeam1 == null) {
        break missingId;
      }

      id = R.id.ll_time_status;
      RelativeLayout llTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llTimeStatus == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_item_quarter;
      TextView tvItemQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuarter == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_team_1;
      TextView tvTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1 == null) {
        break missingId;
      }

      id = R.id.tv_team_2;
      TextView tvTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded; the root is cast again here, so a
      // root that is not a RelativeLayout fails with ClassCastException only after every lookup
      // passes.
      return new ItemInPlayMatchBasketballLeagueBinding((RelativeLayout) rootView, ivFavorite,
          ivTeam1, ivTeam2, lineBottom, llItemRootView, llScore, llScoreDefault, llTeam1,
          llTimeStatus, tvAwayScore, tvHomeScore, tvItemQuarter, tvItemTime, tvTeam1, tvTeam2);
    }
    // With two views missing, say tv_item_time and tv_team_2, only tv_item_time is reported,
    // because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
