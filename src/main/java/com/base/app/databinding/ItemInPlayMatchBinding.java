/*
 * Maps the item_in_play_match row layout onto twenty-six typed fields, one of them the
 * RelativeLayout root itself, covering views named for teams, scores, positions, red cards, odds,
 * time and status. inflate loads the layout resource and always hands the resulting tree to bind,
 * which can also be called directly on an already inflated view. bind walks the twenty-five
 * required child IDs one by one. The first ID not found aborts the walk with a
 * NullPointerException naming it; otherwise the private constructor stores all references in final
 * fields.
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

public final class ItemInPlayMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTeam1;

  @NonNull
  public final ImageView ivTeam2;

  /**
   * Held as a plain View, so the line_bottom element may be any widget type.
   */
  @NonNull
  public final View lineBottom;

  /**
   * A separate child from itemRootView despite the similar name; it comes from the
   * ll_item_root_view lookup inside the root.
   */
  @NonNull
  public final LinearLayout llItemRootView;

  @NonNull
  public final LinearLayout llOdds;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llScoreDefault;

  @NonNull
  public final LinearLayout llTeam1;

  /**
   * Typed RelativeLayout although prefixed ll, so the view with this ID in the layout has to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llTimeStatus;

  @NonNull
  public final TextView tvAwayPosition;

  @NonNull
  public final TextView tvAwayRedCard;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvHomePosition;

  @NonNull
  public final TextView tvHomeRedCard;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvItemQuarter;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvMillis;

  /**
   * Each of the three odds text views is required; a layout that drops any of them makes bind
   * throw rather than leave the field null.
   */
  @NonNull
  public final TextView tvOdds1;

  @NonNull
  public final TextView tvOdds2;

  @NonNull
  public final TextView tvOdds3;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  private ItemInPlayMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTeam1, @NonNull ImageView ivTeam2,
      @NonNull View lineBottom, @NonNull LinearLayout llItemRootView,
      @NonNull LinearLayout llOdds, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llScoreDefault, @NonNull LinearLayout llTeam1,
      @NonNull RelativeLayout llTimeStatus, @NonNull TextView tvAwayPosition,
      @NonNull TextView tvAwayRedCard, @NonNull TextView tvAwayScore,
      @NonNull TextView tvHomePosition, @NonNull TextView tvHomeRedCard,
      @NonNull TextView tvHomeScore, @NonNull TextView tvItemQuarter, @NonNull TextView tvItemTime,
      @NonNull TextView tvMillis, @NonNull TextView tvOdds1, @NonNull TextView tvOdds2,
      @NonNull TextView tvOdds3, @NonNull TextView tvTeam1, @NonNull TextView tvTeam2) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.ivFavorite = ivFavorite;
    this.ivStatus = ivStatus;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.lineBottom = lineBottom;
    this.llItemRootView = llItemRootView;
    this.llOdds = llOdds;
    this.llScore = llScore;
    this.llScoreDefault = llScoreDefault;
    this.llTeam1 = llTeam1;
    this.llTimeStatus = llTimeStatus;
    this.tvAwayPosition = tvAwayPosition;
    this.tvAwayRedCard = tvAwayRedCard;
    this.tvAwayScore = tvAwayScore;
    this.tvHomePosition = tvHomePosition;
    this.tvHomeRedCard = tvHomeRedCard;
    this.tvHomeScore = tvHomeScore;
    this.tvItemQuarter = tvItemQuarter;
    this.tvItemTime = tvItemTime;
    this.tvMillis = tvMillis;
    this.tvOdds1 = tvOdds1;
    this.tvOdds2 = tvOdds2;
    this.tvOdds3 = tvOdds3;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static ItemInPlayMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInPlayMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it while attachToRoot stays
    // false. Attaching here instead means root is the inflated row, not the parent, which bind
    // needs. Calling with attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_in_play_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInPlayMatchBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump past the constructor call to the error path
    // while id still holds the ID that failed.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      id = R.id.ll_item_root_view;
      LinearLayout llItemRootView = ViewBindings.findChildViewById(rootView, id);
      if (llItemRootView == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence and the first null ends the scan; with ll_odds and
      // tv_millis both absent, only ll_odds is reported.
      id = R.id.ll_odds;
      LinearLayout llOdds = ViewBindings.findChildViewById(rootView, id);
      if (llOdds == null) {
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

      id = R.id.tv_away_position;
      TextView tvAwayPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPosition == null) {
        break missingId;
      }

      id = R.id.tv_away_red_card;
      TextView tvAwayRedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayRedCard == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_home_position;
      TextView tvHomePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePosition == null) {
        break missingId;
      }

      id = R.id.tv_home_red_card;
      TextView tvHomeRedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRedCard == null) {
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

      // Lookups reach descendants at any depth under the root, so these views need not be direct
      // children.
      id = R.id.tv_millis;
      TextView tvMillis = ViewBindings.findChildViewById(rootView, id);
      if (tvMillis == null) {
        break missingId;
      }

      id = R.id.tv_odds_1;
      TextView tvOdds1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOdds1 == null) {
        break missingId;
      }

      id = R.id.tv_odds_2;
      TextView tvOdds2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOdds2 == null) {
        break missingId;
      }

      id = R.id.tv_odds_3;
      TextView tvOdds3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOdds3 == null) {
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

      // All twenty-five lookups succeeded. Arguments follow the constructor's parameter order, and
      // since many share the type TextView, swapping two would still compile and bind the wrong
      // views.
      return new ItemInPlayMatchBinding((RelativeLayout) rootView, itemRootView, ivFavorite,
          ivStatus, ivTeam1, ivTeam2, lineBottom, llItemRootView, llOdds, llScore, llScoreDefault,
          llTeam1, llTimeStatus, tvAwayPosition, tvAwayRedCard, tvAwayScore, tvHomePosition,
          tvHomeRedCard, tvHomeScore, tvItemQuarter, tvItemTime, tvMillis, tvOdds1, tvOdds2,
          tvOdds3, tvTeam1, tvTeam2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in id/ followed by the missing entry, such as id/tv_odds_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
