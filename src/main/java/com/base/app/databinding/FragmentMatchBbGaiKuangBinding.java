/*
 * Turns the fragment_match_bb_gai_kuang layout into an object whose 42 public final fields point
 * straight at its child views, so callers need no repeated findViewById calls. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required id in a fixed
 * order and stops at the first one it cannot find; otherwise it passes every view to the private
 * constructor. An instance therefore exists only once all 42 views were found and the root was a
 * LinearLayout, and its fields stay fixed for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.pelrorex.app.ImageAdView;
import com.pelrorex.app.StartYuanView;

/**
 * Instances are created only through bind, called directly or via inflate, because the constructor
 * is private.
 */
public final class FragmentMatchBbGaiKuangBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to LinearLayout
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and never reassigned, so it stays tied to the
   * view tree that was bound.
   */
  @NonNull
  public final ImageAdView idvBottom;

  @NonNull
  public final ImageAdView idvTop;

  @NonNull
  public final ImageView ivAwayTeamFlag;

  @NonNull
  public final ImageView ivHomeTeamFlag;

  @NonNull
  public final LinearLayout llOverTime;

  @NonNull
  public final LinearLayout llScores;

  /**
   * The two-point, three-point and free-throw entries use StartYuanView, while rebounds and
   * turnovers have one ProgressBar per side.
   */
  @NonNull
  public final StartYuanView pb2Points;

  @NonNull
  public final StartYuanView pb3Points;

  @NonNull
  public final ProgressBar pbAwayRebounds;

  @NonNull
  public final ProgressBar pbAwayTurnovers;

  @NonNull
  public final StartYuanView pbFreeThrows;

  @NonNull
  public final ProgressBar pbHomeRebounds;

  @NonNull
  public final ProgressBar pbHomeTurnovers;

  @NonNull
  public final TextView tvAway2Points;

  @NonNull
  public final TextView tvAway3Points;

  @NonNull
  public final TextView tvAwayFoul;

  @NonNull
  public final TextView tvAwayFreeThrows;

  @NonNull
  public final TextView tvAwayOtScore;

  @NonNull
  public final TextView tvAwayQ1Score;

  @NonNull
  public final TextView tvAwayQ2Score;

  @NonNull
  public final TextView tvAwayQ3Score;

  @NonNull
  public final TextView tvAwayQ4Score;

  @NonNull
  public final TextView tvAwayRebounds;

  @NonNull
  public final TextView tvAwayTotalScore;

  @NonNull
  public final TextView tvAwayTurnovers;

  @NonNull
  public final TextView tvHome2Points;

  @NonNull
  public final TextView tvHome3Points;

  @NonNull
  public final TextView tvHomeFoul;

  @NonNull
  public final TextView tvHomeFreeThrows;

  @NonNull
  public final TextView tvHomeOtScore;

  @NonNull
  public final TextView tvHomeQ1Score;

  @NonNull
  public final TextView tvHomeQ2Score;

  @NonNull
  public final TextView tvHomeQ3Score;

  @NonNull
  public final TextView tvHomeQ4Score;

  @NonNull
  public final TextView tvHomeRebounds;

  @NonNull
  public final TextView tvHomeTotalScore;

  @NonNull
  public final TextView tvHomeTurnovers;

  /**
   * tvOt and tvQ1 to tvQ4 form a single set with no home or away variant, unlike the per-side
   * score fields for each period.
   */
  @NonNull
  public final TextView tvOt;

  @NonNull
  public final TextView tvQ1;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvQ3;

  @NonNull
  public final TextView tvQ4;

  /**
   * Takes the views in the same order bind passes them. Swapping two arguments of the same type,
   * such as two of the many TextView ones, would still compile but would wire fields to the wrong
   * views.
   */
  private FragmentMatchBbGaiKuangBinding(@NonNull LinearLayout rootView,
      @NonNull ImageAdView idvBottom, @NonNull ImageAdView idvTop,
      @NonNull ImageView ivAwayTeamFlag, @NonNull ImageView ivHomeTeamFlag,
      @NonNull LinearLayout llOverTime, @NonNull LinearLayout llScores,
      @NonNull StartYuanView pb2Points, @NonNull StartYuanView pb3Points,
      @NonNull ProgressBar pbAwayRebounds, @NonNull ProgressBar pbAwayTurnovers,
      @NonNull StartYuanView pbFreeThrows, @NonNull ProgressBar pbHomeRebounds,
      @NonNull ProgressBar pbHomeTurnovers, @NonNull TextView tvAway2Points,
      @NonNull TextView tvAway3Points, @NonNull TextView tvAwayFoul,
      @NonNull TextView tvAwayFreeThrows, @NonNull TextView tvAwayOtScore,
      @NonNull TextView tvAwayQ1Score, @NonNull TextView tvAwayQ2Score,
      @NonNull TextView tvAwayQ3Score, @NonNull TextView tvAwayQ4Score,
      @NonNull TextView tvAwayRebounds, @NonNull TextView tvAwayTotalScore,
      @NonNull TextView tvAwayTurnovers, @NonNull TextView tvHome2Points,
      @NonNull TextView tvHome3Points, @NonNull TextView tvHomeFoul,
      @NonNull TextView tvHomeFreeThrows, @NonNull TextView tvHomeOtScore,
      @NonNull TextView tvHomeQ1Score, @NonNull TextView tvHomeQ2Score,
      @NonNull TextView tvHomeQ3Score, @NonNull TextView tvHomeQ4Score,
      @NonNull TextView tvHomeRebounds, @NonNull TextView tvHomeTotalScore,
      @NonNull TextView tvHomeTurnovers, @NonNull TextView tvOt, @NonNull TextView tvQ1,
      @NonNull TextView tvQ2, @NonNull TextView tvQ3, @NonNull TextView tvQ4) {
    this.rootView = rootView;
    this.idvBottom = idvBottom;
    this.idvTop = idvTop;
    this.ivAwayTeamFlag = ivAwayTeamFlag;
    this.ivHomeTeamFlag = ivHomeTeamFlag;
    this.llOverTime = llOverTime;
    this.llScores = llScores;
    this.pb2Points = pb2Points;
    this.pb3Points = pb3Points;
    this.pbAwayRebounds = pbAwayRebounds;
    this.pbAwayTurnovers = pbAwayTurnovers;
    this.pbFreeThrows = pbFreeThrows;
    this.pbHomeRebounds = pbHomeRebounds;
    this.pbHomeTurnovers = pbHomeTurnovers;
    this.tvAway2Points = tvAway2Points;
    this.tvAway3Points = tvAway3Points;
    this.tvAwayFoul = tvAwayFoul;
    this.tvAwayFreeThrows = tvAwayFreeThrows;
    this.tvAwayOtScore = tvAwayOtScore;
    this.tvAwayQ1Score = tvAwayQ1Score;
    this.tvAwayQ2Score = tvAwayQ2Score;
    this.tvAwayQ3Score = tvAwayQ3Score;
    this.tvAwayQ4Score = tvAwayQ4Score;
    this.tvAwayRebounds = tvAwayRebounds;
    this.tvAwayTotalScore = tvAwayTotalScore;
    this.tvAwayTurnovers = tvAwayTurnovers;
    this.tvHome2Points = tvHome2Points;
    this.tvHome3Points = tvHome3Points;
    this.tvHomeFoul = tvHomeFoul;
    this.tvHomeFreeThrows = tvHomeFreeThrows;
    this.tvHomeOtScore = tvHomeOtScore;
    this.tvHomeQ1Score = tvHomeQ1Score;
    this.tvHomeQ2Score = tvHomeQ2Score;
    this.tvHomeQ3Score = tvHomeQ3Score;
    this.tvHomeQ4Score = tvHomeQ4Score;
    this.tvHomeRebounds = tvHomeRebounds;
    this.tvHomeTotalScore = tvHomeTotalScore;
    this.tvHomeTurnovers = tvHomeTurnovers;
    this.tvOt = tvOt;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvQ4 = tvQ4;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must add getRoot() to a view
   * tree itself.
   */
  @NonNull
  public static FragmentMatchBbGaiKuangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMatchBbGaiKuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root itself
    // rather than the parent. parent is still passed so the inflater can build layout params that
    // fit it.
    View root = inflater.inflate(R.layout.fragment_match_bb_gai_kuang, parent, false);
    if (attachToParent) {
      // The view is added by hand only after inflation, which attaches it while keeping root
      // pointing at the new view.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a LinearLayout holding every
   * required id; otherwise it throws.
   */
  @NonNull
  public static FragmentMatchBbGaiKuangBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names the view
    // that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below; completing every lookup returns from inside it.
    missingId: {
      // Each step assigns id before the lookup. That order must stay, or the error message would
      // name the previous view.
      id = R.id.idv_bottom;
      // findChildViewById returns null when no view under rootView has this id. The result type
      // comes from the local's declared type, so a view of another class under this id gives a
      // ClassCastException rather than null.
      ImageAdView idvBottom = ViewBindings.findChildViewById(rootView, id);
      if (idvBottom == null) {
        break missingId;
      }

      id = R.id.idv_top;
      ImageAdView idvTop = ViewBindings.findChildViewById(rootView, id);
      if (idvTop == null) {
        break missingId;
      }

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

      // Ids keep the exact spelling used in the layout, such as ll_overTime here and
      // pb_away_Turnovers below. R fields are case-sensitive, so renaming an id in the layout
      // without changing this line breaks the build.
      id = R.id.ll_overTime;
      LinearLayout llOverTime = ViewBindings.findChildViewById(rootView, id);
      if (llOverTime == null) {
        break missingId;
      }

      id = R.id.ll_scores;
      LinearLayout llScores = ViewBindings.findChildViewById(rootView, id);
      if (llScores == null) {
        break missingId;
      }

      id = R.id.pb_2_points;
      StartYuanView pb2Points = ViewBindings.findChildViewById(rootView, id);
      if (pb2Points == null) {
        break missingId;
      }

      id = R.id.pb_3_points;
      StartYuanView pb3Points = ViewBindings.findChildViewById(rootView, id);
      if (pb3Points == null) {
        break missingId;
      }

      id = R.id.pb_away_rebounds;
      ProgressBar pbAwayRebounds = ViewBindings.findChildViewById(rootView, id);
      if (pbAwayRebounds == null) {
        break missingId;
      }

      id = R.id.pb_away_Turnovers;
      ProgressBar pbAwayTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (pbAwayTurnovers == null) {
        break missingId;
      }

      id = R.id.pb_free_throws;
      StartYuanView pbFreeThrows = ViewBindings.findChildViewById(rootView, id);
      if (pbFreeThrows == null) {
        break missingId;
      }

      id = R.id.pb_home_rebounds;
      ProgressBar pbHomeRebounds = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeRebounds == null) {
        break missingId;
      }

      id = R.id.pb_home_Turnovers;
      ProgressBar pbHomeTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (pbHomeTurnovers == null) {
        break missingId;
      }

      id = R.id.tv_away_2_points;
      TextView tvAway2Points = ViewBindings.findChildViewById(rootView, id);
      if (tvAway2Points == null) {
        break missingId;
      }

      id = R.id.tv_away_3_points;
      TextView tvAway3Points = ViewBindings.findChildViewById(rootView, id);
      if (tvAway3Points == null) {
        break missingId;
      }

      id = R.id.tv_away_foul;
      TextView tvAwayFoul = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayFoul == null) {
        break missingId;
      }

      id = R.id.tv_away_free_throws;
      TextView tvAwayFreeThrows = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayFreeThrows == null) {
        break missingId;
      }

      id = R.id.tv_away_ot_score;
      TextView tvAwayOtScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayOtScore == null) {
        break missingId;
      }

      // Quarter ids write the number after an underscore, q_1 to q_4, which maps to Q1 to Q4 in
      // the field names.
      id = R.id.tv_away_q_1_score;
      TextView tvAwayQ1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayQ1Score == null) {
        break missingId;
      }

      id = R.id.tv_away_q_2_score;
      TextView tvAwayQ2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayQ2Score == null) {
        break missingId;
      }

      id = R.id.tv_away_q_3_score;
      TextView tvAwayQ3Score = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayQ3Score == null) {
        break missingId;
      }

      id = R.id.tv_away_q_4_score;
      TextView tvAwayQ4Score = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayQ4Score == null) {
        break missingId;
      }

      id = R.id.tv_away_rebounds;
      TextView tvAwayRebounds = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayRebounds == null) {
        break missingId;
      }

      id = R.id.tv_away_total_score;
      TextView tvAwayTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_away_Turnovers;
      TextView tvAwayTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTurnovers == null) {
        break missingId;
      }

      id = R.id.tv_home_2_points;
      TextView tvHome2Points = ViewBindings.findChildViewById(rootView, id);
      if (tvHome2Points == null) {
        break missingId;
      }

      id = R.id.tv_home_3_points;
      TextView tvHome3Points = ViewBindings.findChildViewById(rootView, id);
      if (tvHome3Points == null) {
        break missingId;
      }

      id = R.id.tv_home_foul;
      TextView tvHomeFoul = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFoul == null) {
        break missingId;
      }

      id = R.id.tv_home_free_throws;
      TextView tvHomeFreeThrows = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFreeThrows == null) {
        break missingId;
      }

      id = R.id.tv_home_ot_score;
      TextView tvHomeOtScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeOtScore == null) {
        break missingId;
      }

      id = R.id.tv_home_q_1_score;
      TextView tvHomeQ1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeQ1Score == null) {
        break missingId;
      }

      id = R.id.tv_home_q_2_score;
      TextView tvHomeQ2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeQ2Score == null) {
        break missingId;
      }

      id = R.id.tv_home_q_3_score;
      TextView tvHomeQ3Score = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeQ3Score == null) {
        break missingId;
      }

      id = R.id.tv_home_q_4_score;
      TextView tvHomeQ4Score = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeQ4Score == null) {
        break missingId;
      }

      id = R.id.tv_home_rebounds;
      TextView tvHomeRebounds = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRebounds == null) {
        break missingId;
      }

      id = R.id.tv_home_total_score;
      TextView tvHomeTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_home_Turnovers;
      TextView tvHomeTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTurnovers == null) {
        break missingId;
      }

      id = R.id.tv_ot;
      TextView tvOt = ViewBindings.findChildViewById(rootView, id);
      if (tvOt == null) {
        break missingId;
      }

      id = R.id.tv_q_1;
      TextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tv_q_2;
      TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tv_q_3;
      TextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      // Last of the 42 lookups; reaching the return below means none of them came back null.
      id = R.id.tv_q_4;
      TextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. This check happens
      // only after all child lookups have succeeded.
      return new FragmentMatchBbGaiKuangBinding((LinearLayout) rootView, idvBottom, idvTop,
          ivAwayTeamFlag, ivHomeTeamFlag, llOverTime, llScores, pb2Points, pb3Points,
          pbAwayRebounds, pbAwayTurnovers, pbFreeThrows, pbHomeRebounds, pbHomeTurnovers,
          tvAway2Points, tvAway3Points, tvAwayFoul, tvAwayFreeThrows, tvAwayOtScore, tvAwayQ1Score,
          tvAwayQ2Score, tvAwayQ3Score, tvAwayQ4Score, tvAwayRebounds, tvAwayTotalScore,
          tvAwayTurnovers, tvHome2Points, tvHome3Points, tvHomeFoul, tvHomeFreeThrows,
          tvHomeOtScore, tvHomeQ1Score, tvHomeQ2Score, tvHomeQ3Score, tvHomeQ4Score, tvHomeRebounds,
          tvHomeTotalScore, tvHomeTurnovers, tvOt, tvQ1, tvQ2, tvQ3, tvQ4);
    }
    // Reached only through a break, so id is the first id in lookup order that was missing.
    // Example: if only tv_ot is absent, every lookup up to tv_home_Turnovers succeeds, id is
    // R.id.tv_ot, and getResourceName returns a name of the form package:id/tv_ot.
    String missingResourceName = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the message shows which
    // id the layout lacks; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
