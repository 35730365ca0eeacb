/*
 * Binds the fragment_league_gai_kuang layout, rooted at a NestedScrollView, to twenty-four typed
 * child views. inflate builds the tree and hands its root to bind. bind searches for the children
 * one at a time, in the same order as the fields, and stops at the first one that is absent. Only
 * when all twenty-four are found does it call the private constructor. Every field is therefore
 * non-null and refers to a view inside the tree passed to bind. Because the fields are final,
 * rebinding a new tree needs a new call to bind or inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * Instances are produced only by bind, through inflate or directly, and never change after
 * construction.
 */
public final class FragmentLeagueGaiKuangBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAwayTeamFlag;

  /**
   * Typed as TextView. bind requires the view with this ID to be a TextView, and casts it on
   * assignment.
   */
  @NonNull
  public final TextView ivChampionsTeamDesc1;

  @NonNull
  public final TextView ivChampionsTeamDesc2;

  /**
   * Typed as ImageView. bind therefore needs an ImageView under iv_champions_team_flag_1, or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final ImageView ivChampionsTeamFlag1;

  @NonNull
  public final ImageView ivChampionsTeamFlag2;

  /**
   * Typed as TextView, like ivChampionsTeamDesc1. bind's cast to that type governs what the layout
   * may hold under this ID.
   */
  @NonNull
  public final TextView ivChampionsTeamName1;

  @NonNull
  public final TextView ivChampionsTeamName2;

  @NonNull
  public final ImageView ivHomeTeamFlag;

  /**
   * A LinearLayout that bind requires to exist. Its absence ends bind with the missing-view error
   * naming ll_base_info_list.
   */
  @NonNull
  public final LinearLayout llBaseInfoList;

  @NonNull
  public final LinearLayout llChampionsTeam1;

  @NonNull
  public final LinearLayout llChampionsTeam2;

  @NonNull
  public final LinearLayout llFeaturedMatch;

  /**
   * ll_from_lower_division and ll_from_lower_division_list are separate required IDs with separate
   * fields. Either one missing makes bind throw.
   */
  @NonNull
  public final LinearLayout llFromLowerDivision;

  @NonNull
  public final LinearLayout llFromLowerDivisionList;

  @NonNull
  public final LinearLayout llLowerDivision;

  @NonNull
  public final LinearLayout llLowerDivisionList;

  @NonNull
  public final LinearLayout llWinner;

  /**
   * Typed as ProgressBar, so the layout must hold a ProgressBar under pb_season_progress.
   */
  @NonNull
  public final ProgressBar pbSeasonProgress;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvInDay;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvSeasonLeft;

  @NonNull
  public final TextView tvSeasonRight;

  /**
   * Many parameters share the types LinearLayout, TextView or ImageView. The argument list in bind
   * must follow this order exactly, because swapping two of the same type still compiles but
   * points fields at the wrong views.
   */
  private FragmentLeagueGaiKuangBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAwayTeamFlag, @NonNull TextView ivChampionsTeamDesc1,
      @NonNull TextView ivChampionsTeamDesc2, @NonNull ImageView ivChampionsTeamFlag1,
      @NonNull ImageView ivChampionsTeamFlag2, @NonNull TextView ivChampionsTeamName1,
      @NonNull TextView ivChampionsTeamName2, @NonNull ImageView ivHomeTeamFlag,
      @NonNull LinearLayout llBaseInfoList, @NonNull LinearLayout llChampionsTeam1,
      @NonNull LinearLayout llChampionsTeam2, @NonNull LinearLayout llFeaturedMatch,
      @NonNull LinearLayout llFromLowerDivision, @NonNull LinearLayout llFromLowerDivisionList,
      @NonNull LinearLayout llLowerDivision, @NonNull LinearLayout llLowerDivisionList,
      @NonNull LinearLayout llWinner, @NonNull ProgressBar pbSeasonProgress,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvInDay, @NonNull TextView tvMatchTime,
      @NonNull TextView tvSeasonLeft, @NonNull TextView tvSeasonRight) {
    this.rootView = rootView;
    this.ivAwayTeamFlag = ivAwayTeamFlag;
    this.ivChampionsTeamDesc1 = ivChampionsTeamDesc1;
    this.ivChampionsTeamDesc2 = ivChampionsTeamDesc2;
    this.ivChampionsTeamFlag1 = ivChampionsTeamFlag1;
    this.ivChampionsTeamFlag2 = ivChampionsTeamFlag2;
    this.ivChampionsTeamName1 = ivChampionsTeamName1;
    this.ivChampionsTeamName2 = ivChampionsTeamName2;
    this.ivHomeTeamFlag = ivHomeTeamFlag;
    this.llBaseInfoList = llBaseInfoList;
    this.llChampionsTeam1 = llChampionsTeam1;
    this.llChampionsTeam2 = llChampionsTeam2;
    this.llFeaturedMatch = llFeaturedMatch;
    this.llFromLowerDivision = llFromLowerDivision;
    this.llFromLowerDivisionList = llFromLowerDivisionList;
    this.llLowerDivision = llLowerDivision;
    this.llLowerDivisionList = llLowerDivisionList;
    this.llWinner = llWinner;
    this.pbSeasonProgress = pbSeasonProgress;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvInDay = tvInDay;
    this.tvMatchTime = tvMatchTime;
    this.tvSeasonLeft = tvSeasonLeft;
    this.tvSeasonRight = tvSeasonRight;
  }

  /**
   * Narrows ViewBinding's getRoot return type to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueGaiKuangBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to apply to, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueGaiKuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this returns the inflated root and not the parent. bind
    // must search that root.
    View root = inflater.inflate(R.layout.fragment_league_gai_kuang, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueGaiKuangBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Twenty-four lookups run in field order, and each null breaks out with id still set to the ID
    // just tried. For example, if ll_winner is absent, seventeen lookups run, the remaining seven
    // are skipped, and the message names ll_winner even if later views are also missing.
    missingId: {
      id = R.id.iv_away_team_flag;
      ImageView ivAwayTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamFlag == null) {
        break missingId;
      }

      // The found view is cast to TextView on assignment. A view of another class under this ID
      // throws ClassCastException instead of taking the missing-view path.
      id = R.id.iv_champions_team_desc_1;
      TextView ivChampionsTeamDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionsTeamDesc1 == null) {
        break missingId;
      }

      id = R.id.iv_champions_team_desc_2;
      TextView ivChampionsTeamDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionsTeamDesc2 == null) {
        break missingId;
      }

      id = R.id.iv_champions_team_flag_1;
      ImageView ivChampionsTeamFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionsTeamFlag1 == null) {
        break missingId;
      }

      id = R.id.iv_champions_team_flag_2;
      ImageView ivChampionsTeamFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionsTeamFlag2 == null) {
        break missingId;
      }

      id = R.id.iv_champions_team_name_1;
      TextView ivChampionsTeamName1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionsTeamName1 == null) {
        break missingId;
      }

      id = R.id.iv_champions_team_name_2;
      TextView ivChampionsTeamName2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionsTeamName2 == null) {
        break missingId;
      }

      id = R.id.iv_home_team_flag;
      ImageView ivHomeTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamFlag == null) {
        break missingId;
      }

      id = R.id.ll_base_info_list;
      LinearLayout llBaseInfoList = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoList == null) {
        break missingId;
      }

      // The two ll_champions_team IDs are looked up one after the other. If both are missing, only
      // ll_champions_team_1 is reported.
      id = R.id.ll_champions_team_1;
      LinearLayout llChampionsTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (llChampionsTeam1 == null) {
        break missingId;
      }

      id = R.id.ll_champions_team_2;
      LinearLayout llChampionsTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (llChampionsTeam2 == null) {
        break missingId;
      }

      id = R.id.ll_featured_match;
      LinearLayout llFeaturedMatch = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturedMatch == null) {
        break missingId;
      }

      id = R.id.ll_from_lower_division;
      LinearLayout llFromLowerDivision = ViewBindings.findChildViewById(rootView, id);
      if (llFromLowerDivision == null) {
        break missingId;
      }

      id = R.id.ll_from_lower_division_list;
      LinearLayout llFromLowerDivisionList = ViewBindings.findChildViewById(rootView, id);
      if (llFromLowerDivisionList == null) {
        break missingId;
      }

      id = R.id.ll_lower_division;
      LinearLayout llLowerDivision = ViewBindings.findChildViewById(rootView, id);
      if (llLowerDivision == null) {
        break missingId;
      }

      id = R.id.ll_lower_division_list;
      LinearLayout llLowerDivisionList = ViewBindings.findChildViewById(rootView, id);
      if (llLowerDivisionList == null) {
        break missingId;
      }

      // This is lookup seventeen of twenty-four; reaching it means the sixteen earlier views were
      // all found.
      id = R.id.ll_winner;
      LinearLayout llWinner = ViewBindings.findChildViewById(rootView, id);
      if (llWinner == null) {
        break missingId;
      }

      id = R.id.pb_season_progress;
      ProgressBar pbSeasonProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSeasonProgress == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_in_day;
      TextView tvInDay = ViewBindings.findChildViewById(rootView, id);
      if (tvInDay == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_season_left;
      TextView tvSeasonLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonLeft == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required view exists, and control falls
      // through to the return below.
      id = R.id.tv_season_right;
      TextView tvSeasonRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonRight == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException before any
      // binding is made.
      return new FragmentLeagueGaiKuangBinding((NestedScrollView) rootView, ivAwayTeamFlag,
          ivChampionsTeamDesc1, ivChampionsTeamDesc2, ivChampionsTeamFlag1, ivChampionsTeamFlag2,
          ivChampionsTeamName1, ivChampionsTeamName2, ivHomeTeamFlag, llBaseInfoList,
          llChampionsTeam1, llChampionsTeam2, llFeaturedMatch, llFromLowerDivision,
          llFromLowerDivisionList, llLowerDivision, llLowerDivisionList, llWinner, pbSeasonProgress,
          tvAwayTeamName, tvHomeTeamName, tvInDay, tvMatchTime, tvSeasonLeft, tvSeasonRight);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so the message shows
    // which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a missing view reaches this line, and its message names a single ID, the first missing
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
