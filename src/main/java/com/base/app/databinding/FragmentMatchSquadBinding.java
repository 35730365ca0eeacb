/*
 * Binds the fragment_match_squad layout, whose root is a NestedScrollView, to eighteen typed view
 * fields. Sixteen of them form home and away counterparts; the rest are a background ImageView and
 * a RelativeLayout. Creation runs through bind, which both inflate overloads call: it looks up
 * every id under the root in a fixed sequence and returns through the private constructor once all
 * are found. Otherwise it throws, naming the first absent id. Every field is final and the
 * constructor only assigns, so the references never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentMatchSquadBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to NestedScrollView so callers get that
   * type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAwayTeamFlag;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHomeTeamFlag;

  /**
   * The Tb-prefixed views form a second home and away set alongside the plain ones. Each is a
   * separate id and must exist for bind to succeed.
   */
  @NonNull
  public final ImageView ivTbAwayTeamFlag;

  @NonNull
  public final ImageView ivTbHomeTeamFlag;

  @NonNull
  public final LinearLayout llAwayLineup;

  @NonNull
  public final LinearLayout llHomeLineup;

  @NonNull
  public final LinearLayout llTbAwayPlayer;

  @NonNull
  public final LinearLayout llTbHomePlayer;

  /**
   * The only RelativeLayout in the binding; its id rl_lineup is checked after all four
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout rlLineup;

  @NonNull
  public final TextView tvAwayCoach;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeCoach;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvTbAwayTeamName;

  @NonNull
  public final TextView tvTbHomeTeamName;

  /**
   * Parameters follow the same order as the lookups in bind. A view added to the layout needs a
   * field, a parameter, an assignment and a lookup, all kept in step.
   */
  private FragmentMatchSquadBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAwayTeamFlag, @NonNull ImageView ivBg,
      @NonNull ImageView ivHomeTeamFlag, @NonNull ImageView ivTbAwayTeamFlag,
      @NonNull ImageView ivTbHomeTeamFlag, @NonNull LinearLayout llAwayLineup,
      @NonNull LinearLayout llHomeLineup, @NonNull LinearLayout llTbAwayPlayer,
      @NonNull LinearLayout llTbHomePlayer, @NonNull RelativeLayout rlLineup,
      @NonNull TextView tvAwayCoach, @NonNull TextView tvAwayScore,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeCoach,
      @NonNull TextView tvHomeScore, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvTbAwayTeamName, @NonNull TextView tvTbHomeTeamName) {
    this.rootView = rootView;
    this.ivAwayTeamFlag = ivAwayTeamFlag;
    this.ivBg = ivBg;
    this.ivHomeTeamFlag = ivHomeTeamFlag;
    this.ivTbAwayTeamFlag = ivTbAwayTeamFlag;
    this.ivTbHomeTeamFlag = ivTbHomeTeamFlag;
    this.llAwayLineup = llAwayLineup;
    this.llHomeLineup = llHomeLineup;
    this.llTbAwayPlayer = llTbAwayPlayer;
    this.llTbHomePlayer = llTbHomePlayer;
    this.rlLineup = rlLineup;
    this.tvAwayCoach = tvAwayCoach;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeCoach = tvHomeCoach;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvTbAwayTeamName = tvTbAwayTeamName;
    this.tvTbHomeTeamName = tvTbHomeTeamName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchSquadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params; adding it to a hierarchy is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchSquadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation through addView, so a true attachToParent with a null
    // parent fails there rather than in the inflater.
    View root = inflater.inflate(R.layout.fragment_match_squad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchSquadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With eighteen lookups the reported id depends on order. If both iv_bg and tv_home_score were
    // absent, the break after iv_bg fires first, and only iv_bg appears in the message.
    missingId: {
      id = R.id.iv_away_team_flag;
      ImageView ivAwayTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamFlag == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_home_team_flag;
      ImageView ivHomeTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamFlag == null) {
        break missingId;
      }

      id = R.id.iv_tb_away_team_flag;
      ImageView ivTbAwayTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTbAwayTeamFlag == null) {
        break missingId;
      }

      id = R.id.iv_tb_home_team_flag;
      ImageView ivTbHomeTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTbHomeTeamFlag == null) {
        break missingId;
      }

      // The lineup containers come next; all four LinearLayouts must be found before the
      // RelativeLayout is checked.
      id = R.id.ll_away_lineup;
      LinearLayout llAwayLineup = ViewBindings.findChildViewById(rootView, id);
      if (llAwayLineup == null) {
        break missingId;
      }

      id = R.id.ll_home_lineup;
      LinearLayout llHomeLineup = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLineup == null) {
        break missingId;
      }

      id = R.id.ll_tb_away_player;
      LinearLayout llTbAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llTbAwayPlayer == null) {
        break missingId;
      }

      id = R.id.ll_tb_home_player;
      LinearLayout llTbHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (llTbHomePlayer == null) {
        break missingId;
      }

      id = R.id.rl_lineup;
      RelativeLayout rlLineup = ViewBindings.findChildViewById(rootView, id);
      if (rlLineup == null) {
        break missingId;
      }

      // The TextViews run away before home, and plain before Tb, following the sort of their id
      // names.
      id = R.id.tv_away_coach;
      TextView tvAwayCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayCoach == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_coach;
      TextView tvHomeCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCoach == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_tb_away_team_name;
      TextView tvTbAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTbAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_tb_home_team_name;
      TextView tvTbHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTbHomeTeamName == null) {
        break missingId;
      }

      // Reached only when all eighteen locals are non-null; the cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentMatchSquadBinding((NestedScrollView) rootView, ivAwayTeamFlag, ivBg,
          ivHomeTeamFlag, ivTbAwayTeamFlag, ivTbHomeTeamFlag, llAwayLineup, llHomeLineup,
          llTbAwayPlayer, llTbHomePlayer, rlLineup, tvAwayCoach, tvAwayScore, tvAwayTeamName,
          tvHomeCoach, tvHomeScore, tvHomeTeamName, tvTbAwayTeamName, tvTbHomeTeamName);
    }
    // id still holds the last value assigned before the break, which is the missing view's id and
    // never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
