/*
 * Binds the item_favorite_team layout, a RelativeLayout root with two image views and two text
 * views, all required. inflate builds the view tree and hands its root to bind. bind finds the
 * four children by id and stores them with the root in a holder whose fields never change. Callers
 * either inflate a new row or call bind on a view that was already inflated from this layout.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class ItemFavoriteTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvItemPeopleCount;

  @NonNull
  public final TextView tvItemTeam;

  private ItemFavoriteTeamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivTeam, @NonNull TextView tvItemPeopleCount,
      @NonNull TextView tvItemTeam) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivTeam = ivTeam;
    this.tvItemPeopleCount = tvItemPeopleCount;
    this.tvItemTeam = tvItemTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters to the root without adding it, and makes the call return the layout's own root,
    // which is what bind casts. Adding is left to the addView below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a null result breaks out with id holding that
    // view's id. For example, if iv_team is absent, id equals R.id.iv_team, and the ivFavorite
    // already found is dropped.
    missingId: {
      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_team;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.tv_item_people_count;
      TextView tvItemPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_item_team;
      TextView tvItemTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeam == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemFavoriteTeamBinding((RelativeLayout) rootView, ivFavorite, ivTeam,
          tvItemPeopleCount, tvItemTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
