/*
 * Binds a league match-kind row: a LinearLayout root with a title TextView and a nested
 * RecyclerView for a sub-list. inflate builds R.layout.item_league_match_kind, and bind looks up
 * rv_sub_list and then tv_item_title under the root before constructing the binding, throwing a
 * NullPointerException if either is absent.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class ItemLeagueMatchKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the view: nothing here sets an adapter or a layout manager, and a RecyclerView
   * shows no items until both are set.
   */
  @NonNull
  public final RecyclerView rvSubList;

  @NonNull
  public final TextView tvItemTitle;

  private ItemLeagueMatchKindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSubList, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.rvSubList = rvSubList;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueMatchKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueMatchKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive LayoutParams for the root
    // without adding it; when requested, the root is added below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_league_match_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueMatchKindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // If rv_sub_list is missing, the error names it even when tv_item_title is also absent,
    // because lookups stop at the first null.
    missingId: {
      id = R.id.rv_sub_list;
      RecyclerView rvSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubList == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemLeagueMatchKindBinding((LinearLayout) rootView, rvSubList, tvItemTitle);
    }
    // Only reached through a break, so id is always one of the two looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
