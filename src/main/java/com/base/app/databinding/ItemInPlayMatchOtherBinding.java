/*
 * Binds one inflated match-row layout to typed view references. inflate builds the tree from
 * R.layout.item_in_play_match_other and hands its root to bind. bind looks up every required child
 * by id and passes them all to the private constructor. After that, callers set text, images and
 * visibility through the public fields. If any listed id is absent, bind throws a
 * NullPointerException naming the first one it fails to find, and the root view must be a
 * RelativeLayout because bind casts it to one.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * Every public field refers to a view inside the same tree that getRoot returns, and each is fixed
 * at construction, so showing new data means writing into these views rather than replacing them.
 */
public final class ItemInPlayMatchOtherBinding implements ViewBinding {
  /**
   * Root of the tree; bind stores this same object again as itemRootView, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOldScore;

  /**
   * bind does not look this up by id: it fills it by casting the root itself, so it is identical
   * to getRoot() and can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivAwayIcon1;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivHomeIcon1;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTeam1;

  @NonNull
  public final ImageView ivTeam2;

  /**
   * Typed as plain View, so any view class under line_bottom satisfies the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llItemRootView;

  @NonNull
  public final LinearLayout llOdds;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llScore3;

  @NonNull
  public final LinearLayout llScoreDefault;

  @NonNull
  public final LinearLayout llScoreFt;

  @NonNull
  public final LinearLayout llScorePNum;

  @NonNull
  public final LinearLayout llScorePt;

  @NonNull
  public final LinearLayout llTeam1;

  /**
   * Bound as a RelativeLayout, so the layout must declare ll_time_status with a
   * RelativeLayout-compatible class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTimeStatus;

  @NonNull
  public final TextView tvAwayFt;

  @NonNull
  public final TextView tvAwayPNum;

  @NonNull
  public final TextView tvAwayPosition;

  @NonNull
  public final TextView tvAwayPt;

  @NonNull
  public final TextView tvAwayRedCard;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvHomeFt;

  @NonNull
  public final TextView tvHomePNum;

  @NonNull
  public final TextView tvHomePosition;

  @NonNull
  public final TextView tvHomePt;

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

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each argument arrives
   * non-null and is stored in the field of the same name.
   */
  private ItemInPlayMatchOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOldScore, @NonNull RelativeLayout itemRootView,
      @NonNull ImageView ivAwayIcon1, @NonNull ImageView ivFavorite, @NonNull ImageView ivHomeIcon1,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTeam1, @NonNull ImageView ivTeam2,
      @NonNull View lineBottom, @NonNull LinearLayout llItemRootView, @NonNull LinearLayout llOdds,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llScore3,
      @NonNull LinearLayout llScoreDefault, @NonNull LinearLayout llScoreFt,
      @NonNull LinearLayout llScorePNum, @NonNull LinearLayout llScorePt,
      @NonNull LinearLayout llTeam1, @NonNull RelativeLayout llTimeStatus,
      @NonNull TextView tvAwayFt, @NonNull TextView tvAwayPNum, @NonNull TextView tvAwayPosition,
      @NonNull TextView tvAwayPt, @NonNull TextView tvAwayRedCard, @NonNull TextView tvAwayScore,
      @NonNull TextView tvHomeFt, @NonNull TextView tvHomePNum, @NonNull TextView tvHomePosition,
      @NonNull TextView tvHomePt, @NonNull TextView tvHomeRedCard, @NonNull TextView tvHomeScore,
      @NonNull TextView tvItemQuarter, @NonNull TextView tvItemTime, @NonNull TextView tvMillis,
      @NonNull TextView tvOdds1, @NonNull TextView tvOdds2, @NonNull TextView tvOdds3,
      @NonNull TextView tvTeam1, @NonNull TextView tvTeam2) {
    // Every field is final, so this block is the only place each one is set; adding a view means
    // adding a field, a parameter, a line here and a lookup in bind.
    this.rootView = rootView;
    this.flOldScore = flOldScore;
    this.itemRootView = itemRootView;
    this.ivAwayIcon1 = ivAwayIcon1;
    this.ivFavorite = ivFavorite;
    this.ivHomeIcon1 = ivHomeIcon1;
    this.ivStatus = ivStatus;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.lineBottom = lineBottom;
    this.llItemRootView = llItemRootView;
    this.llOdds = llOdds;
    this.llScore = llScore;
    this.llScore3 = llScore3;
    this.llScoreDefault = llScoreDefault;
    this.llScoreFt = llScoreFt;
    this.llScorePNum = llScorePNum;
    this.llScorePt = llScorePt;
    this.llTeam1 = llTeam1;
    this.llTimeStatus = llTimeStatus;
    this.tvAwayFt = tvAwayFt;
    this.tvAwayPNum = tvAwayPNum;
    this.tvAwayPosition = tvAwayPosition;
    this.tvAwayPt = tvAwayPt;
    this.tvAwayRedCard = tvAwayRedCard;
    this.tvAwayScore = tvAwayScore;
    this.tvHomeFt = tvHomeFt;
    this.tvHomePNum = tvHomePNum;
    this.tvHomePosition = tvHomePosition;
    this.tvHomePt = tvHomePt;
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
   * With no parent, the root's layout_* attributes get no parent LayoutParams, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static ItemInPlayMatchOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInPlayMatchOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; parent is still passed so the root's layout_* attributes become LayoutParams
    // suited to it.
    View root = inflater.inflate(R.layout.item_in_play_match_other, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, which receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below the root, so whether the root was just attached makes no difference
    // to what it finds.
    return bind(root);
  }

  @NonNull
  public static ItemInPlayMatchOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in declaration order, and id is reassigned before each one, so when a lookup
    // returns null, id still holds that view's id. For example, if every view up to tv_item_time
    // exists but tv_millis does not, the break leaves id equal to R.id.tv_millis.
    missingId: {
      id = R.id.fl_old_score;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type on assignment, so a view with the right id but a different class
      // throws ClassCastException instead of breaking out.
      FrameLayout flOldScore = ViewBindings.findChildViewById(rootView, id);
      if (flOldScore == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a RelativeLayout; that
      // happens only after fl_old_score was found, and no null check catches it.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.id.iv_away_icon_1;
      ImageView ivAwayIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_home_icon_1;
      ImageView ivHomeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon1 == null) {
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

      id = R.id.ll_score_3;
      LinearLayout llScore3 = ViewBindings.findChildViewById(rootView, id);
      if (llScore3 == null) {
        break missingId;
      }

      id = R.id.ll_score_default;
      LinearLayout llScoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDefault == null) {
        break missingId;
      }

      id = R.id.ll_score_ft;
      LinearLayout llScoreFt = ViewBindings.findChildViewById(rootView, id);
      if (llScoreFt == null) {
        break missingId;
      }

      id = R.id.ll_score_pNum;
      LinearLayout llScorePNum = ViewBindings.findChildViewById(rootView, id);
      if (llScorePNum == null) {
        break missingId;
      }

      id = R.id.ll_score_pt;
      LinearLayout llScorePt = ViewBindings.findChildViewById(rootView, id);
      if (llScorePt == null) {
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

      id = R.id.tv_away_ft;
      TextView tvAwayFt = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayFt == null) {
        break missingId;
      }

      id = R.id.tv_away_pNum;
      TextView tvAwayPNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPNum == null) {
        break missingId;
      }

      id = R.id.tv_away_position;
      TextView tvAwayPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPosition == null) {
        break missingId;
      }

      id = R.id.tv_away_pt;
      TextView tvAwayPt = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPt == null) {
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

      id = R.id.tv_home_ft;
      TextView tvHomeFt = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFt == null) {
        break missingId;
      }

      id = R.id.tv_home_pNum;
      TextView tvHomePNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePNum == null) {
        break missingId;
      }

      id = R.id.tv_home_position;
      TextView tvHomePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePosition == null) {
        break missingId;
      }

      id = R.id.tv_home_pt;
      TextView tvHomePt = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePt == null) {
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

      // Reached only when every lookup returned non-null. Arguments must follow the constructor's
      // parameter order exactly, because many share a type and a swapped pair would still compile.
      return new ItemInPlayMatchOtherBinding((RelativeLayout) rootView, flOldScore,
          itemRootView, ivAwayIcon1, ivFavorite, ivHomeIcon1, ivStatus, ivTeam1, ivTeam2,
          lineBottom, llItemRootView, llOdds, llScore, llScore3, llScoreDefault, llScoreFt,
          llScorePNum, llScorePt, llTeam1, llTimeStatus, tvAwayFt, tvAwayPNum, tvAwayPosition,
          tvAwayPt, tvAwayRedCard, tvAwayScore, tvHomeFt, tvHomePNum, tvHomePosition, tvHomePt,
          tvHomeRedCard, tvHomeScore, tvItemQuarter, tvItemTime, tvMillis, tvOdds1, tvOdds2,
          tvOdds3, tvTeam1, tvTeam2);
    }
    // Runs only after a break. getResourceName turns the int id into a package:type/entry string,
    // ending in id/tv_millis in the example above, and throws Resources.NotFoundException if the
    // root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with any field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
