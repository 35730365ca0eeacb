/*
 * Binds the fragment_league_gai_kuang_basketball layout, whose root is a NestedScrollView, to ten
 * typed child views. The views are two ImageViews, a LinearLayout, a ProgressBar and six
 * TextViews. inflate creates the tree, and bind looks up each child under the root in declaration
 * order. bind builds the binding only when every lookup succeeds; otherwise it reports the first
 * missing ID. All fields are final and assigned once in the private constructor. A binding
 * therefore always refers to the single tree passed to bind.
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

public final class FragmentLeagueGaiKuangBasketballBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAwayTeamFlag;

  @NonNull
  public final ImageView ivHomeTeamFlag;

  @NonNull
  public final LinearLayout llFeaturedMatch;

  /**
   * Typed as ProgressBar, so bind fails with ClassCastException if the view with this ID is of
   * another class.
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
   * Several parameters share the types ImageView or TextView. The argument order in bind must
   * therefore match this list exactly, because a swap would still compile but bind the wrong
   * views.
   */
  private FragmentLeagueGaiKuangBasketballBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAwayTeamFlag, @NonNull ImageView ivHomeTeamFlag,
      @NonNull LinearLayout llFeaturedMatch, @NonNull ProgressBar pbSeasonProgress,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvInDay, @NonNull TextView tvMatchTime,
      @NonNull TextView tvSeasonLeft, @NonNull TextView tvSeasonRight) {
    this.rootView = rootView;
    this.ivAwayTeamFlag = ivAwayTeamFlag;
    this.ivHomeTeamFlag = ivHomeTeamFlag;
    this.llFeaturedMatch = llFeaturedMatch;
    this.pbSeasonProgress = pbSeasonProgress;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvInDay = tvInDay;
    this.tvMatchTime = tvMatchTime;
    this.tvSeasonLeft = tvSeasonLeft;
    this.tvSeasonRight = tvSeasonRight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueGaiKuangBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueGaiKuangBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated NestedScrollView itself. Had the
    // inflater attached the view, it would have returned the parent, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.fragment_league_gai_kuang_basketball, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueGaiKuangBasketballBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The ten lookups run in field order, and each null breaks out with id still set. For example,
    // if tv_in_day is absent, seven lookups run, the last three are skipped, and the error names
    // tv_in_day.
    missingId: {
      id = R.id.iv_away_team_flag;
      ImageView ivAwayTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamFlag == null) {
        break missingId;
      }

      id = R.id.iv_home_team_flag;
      ImageView ivHomeTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamFlag == null) {
        break missingId;
      }

      id = R.id.ll_featured_match;
      LinearLayout llFeaturedMatch = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturedMatch == null) {
        break missingId;
      }

      id = R.id.pb_season_progress;
      // The lookup result is generic and cast on assignment. A view of the wrong class here throws
      // ClassCastException, not the missing-view error.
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

      id = R.id.tv_season_right;
      TextView tvSeasonRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentLeagueGaiKuangBasketballBinding((NestedScrollView) rootView,
          ivAwayTeamFlag, ivHomeTeamFlag, llFeaturedMatch, pbSeasonProgress, tvAwayTeamName,
          tvHomeTeamName, tvInDay, tvMatchTime, tvSeasonLeft, tvSeasonRight);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows a
    // readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
