/*
 * Binds the item_in_play_league row, a RelativeLayout holding two images plus count and title
 * text, to typed fields. inflate builds the tree from the layout resource and passes it to bind,
 * which can also be called on an already inflated view. bind checks each child ID in turn and
 * constructs the binding only once all four are found.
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

public final class ItemInPlayLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivItemPeople;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemTitle;

  private ItemInPlayLeagueBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivItemPeople, @NonNull TextView tvItemCount,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.ivItem = ivItem;
    this.ivItemPeople = ivItemPeople;
    this.tvItemCount = tvItemCount;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInPlayLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInPlayLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_in_play_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInPlayLeagueBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view;
    // for example, if iv_item is found but iv_item_people is not, the message ends with the
    // resource name of iv_item_people and later IDs are never checked.
    int id;
    missingId: {
      // The root is cast before any lookup and exposed again as itemRootView, so getRoot() and
      // itemRootView return the same view; a root that is not a RelativeLayout throws
      // ClassCastException before any ID is checked.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_item_people;
      ImageView ivItemPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPeople == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemInPlayLeagueBinding((RelativeLayout) rootView, itemRootView, ivItem,
          ivItemPeople, tvItemCount, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
