/*
 * Binds the item_favorite_title layout, whose RelativeLayout root holds one required text view.
 * inflate builds the tree and passes its root to bind, which finds the text view by id and wraps
 * root and view in a holder, or throws naming the missing id.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class ItemFavoriteTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemContentTitle;

  private ItemFavoriteTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemContentTitle) {
    this.rootView = rootView;
    this.tvItemContentTitle = tvItemContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView when it
    // is asked for.
    View root = inflater.inflate(R.layout.item_favorite_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_item_content_title;
      TextView tvItemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentTitle == null) {
        break missingId;
      }

      // With a single required view, reaching this line means the lookup succeeded; a root that is
      // not a RelativeLayout fails the cast here.
      return new ItemFavoriteTitleBinding((RelativeLayout) rootView, tvItemContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
