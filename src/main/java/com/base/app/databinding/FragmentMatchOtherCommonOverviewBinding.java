/*
 * Gives typed, non-null handles to the views of the fragment_match_other_common_overview layout,
 * whose root is a LinearLayout. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each child by id and either returns an instance through the private
 * constructor or throws. A binding therefore only exists when all six views were found, and
 * callers reach them through the public final fields and getRoot.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.pelrorex.app.ImageAdView;

public final class FragmentMatchOtherCommonOverviewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageAdView idvBottom;

  @NonNull
  public final ImageAdView idvTop;

  @NonNull
  public final LinearLayout llScoreContainer;

  @NonNull
  public final LinearLayout llScores;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentMatchOtherCommonOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageAdView idvBottom, @NonNull ImageAdView idvTop,
      @NonNull LinearLayout llScoreContainer, @NonNull LinearLayout llScores,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeTeamName) {
    this.rootView = rootView;
    this.idvBottom = idvBottom;
    this.idvTop = idvTop;
    this.llScoreContainer = llScoreContainer;
    this.llScores = llScores;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchOtherCommonOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchOtherCommonOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so LayoutInflater can build layout params from it
    // without adding the view. Attaching happens by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_other_common_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchOtherCommonOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order of their id names, which matches field order. If ll_scores and
    // tv_home_team_name were both absent, id would still hold R.id.ll_scores at the break, and
    // only that id would be reported.
    missingId: {
      id = R.id.idv_bottom;
      ImageAdView idvBottom = ViewBindings.findChildViewById(rootView, id);
      if (idvBottom == null) {
        break missingId;
      }

      id = R.id.idv_top;
      ImageAdView idvTop = ViewBindings.findChildViewById(rootView, id);
      if (idvTop == null) {
        break missingId;
      }

      id = R.id.ll_score_container;
      LinearLayout llScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScoreContainer == null) {
        break missingId;
      }

      id = R.id.ll_scores;
      LinearLayout llScores = ViewBindings.findChildViewById(rootView, id);
      if (llScores == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMatchOtherCommonOverviewBinding((LinearLayout) rootView, idvBottom,
          idvTop, llScoreContainer, llScores, tvAwayTeamName, tvHomeTeamName);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, and the
    // exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
