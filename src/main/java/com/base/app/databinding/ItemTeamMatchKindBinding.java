/*
 * Gives typed access to the league icon and title views of the item_team_match_kind row, rooted in
 * a LinearLayout. Both inflate overloads route the inflated row into bind, which finds the icon
 * and then the title by id. A holder comes back only if both exist; otherwise bind throws with the
 * name of whichever id was missing first.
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

public final class ItemTeamMatchKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLeague;

  @NonNull
  public final TextView tvItemTitle;

  private ItemTeamMatchKindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemLeague,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemLeague = ivItemLeague;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMatchKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMatchKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root; attaching, when asked, happens by
    // addView below.
    View root = inflater.inflate(R.layout.item_team_match_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMatchKindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_item_league;
      ImageView ivItemLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLeague == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemTeamMatchKindBinding((LinearLayout) rootView, ivItemLeague, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
