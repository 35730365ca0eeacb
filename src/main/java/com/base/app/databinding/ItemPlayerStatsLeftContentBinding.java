/*
 * Wraps the item_player_stats_left_content layout: a LinearLayout root with the TextViews tv_item
 * and tv_item_team. inflate builds the view tree and hands its root to bind. bind finds each child
 * by id and builds the binding only if both exist; otherwise it throws with the first missing id's
 * name.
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

public final class ItemPlayerStatsLeftContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemTeam;

  private ItemPlayerStatsLeftContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItem, @NonNull TextView tvItemTeam) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvItemTeam = tvItemTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatsLeftContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatsLeftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout's own root, which bind needs, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_player_stats_left_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatsLeftContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, skipping the constructor, so a
    // binding is never built with a missing child.
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_team;
      TextView tvItemTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeam == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPlayerStatsLeftContentBinding((LinearLayout) rootView, tvItem, tvItemTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
