/*
 * Gives typed access to the opponent logo and the date, lost, pinju, score and win text views of
 * the item_team_last_match row, rooted in a LinearLayout. Inflating always ends in bind, which
 * resolves the six children one at a time in that order. Each lookup first stores its id in the
 * shared local id, so when a lookup returns null the labeled break leaves id pointing at that
 * view. The code after the block can then name it in the exception, and only when all six are
 * found does bind return a holder.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class ItemTeamLastMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOtherTeamLogo;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvMatchLost;

  @NonNull
  public final TextView tvMatchPinju;

  @NonNull
  public final TextView tvMatchScore;

  @NonNull
  public final TextView tvMatchWin;

  private ItemTeamLastMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOtherTeamLogo, @NonNull TextView tvMatchDate,
      @NonNull TextView tvMatchLost, @NonNull TextView tvMatchPinju, @NonNull TextView tvMatchScore,
      @NonNull TextView tvMatchWin) {
    this.rootView = rootView;
    this.ivOtherTeamLogo = ivOtherTeamLogo;
    this.tvMatchDate = tvMatchDate;
    this.tvMatchLost = tvMatchLost;
    this.tvMatchPinju = tvMatchPinju;
    this.tvMatchScore = tvMatchScore;
    this.tvMatchWin = tvMatchWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamLastMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamLastMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root without attaching it,
    // leaving that to the attachToParent branch.
    View root = inflater.inflate(R.layout.item_team_last_match, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamLastMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_other_team_logo;
      ImageView ivOtherTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_match_date;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      // Example: if tv_match_date is found but tv_match_lost is not, id still holds
      // R.id.tv_match_lost at the break. The message names tv_match_lost, and the remaining three
      // ids are never looked up.
      id = R.id.tv_match_lost;
      TextView tvMatchLost = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLost == null) {
        break missingId;
      }

      id = R.id.tv_match_pinju;
      TextView tvMatchPinju = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPinju == null) {
        break missingId;
      }

      id = R.id.tv_match_score;
      TextView tvMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchScore == null) {
        break missingId;
      }

      id = R.id.tv_match_win;
      TextView tvMatchWin = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchWin == null) {
        break missingId;
      }

      return new ItemTeamLastMatchBinding((LinearLayout) rootView, ivOtherTeamLogo, tvMatchDate,
          tvMatchLost, tvMatchPinju, tvMatchScore, tvMatchWin);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
