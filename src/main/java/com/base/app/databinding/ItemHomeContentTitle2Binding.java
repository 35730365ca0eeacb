/*
 * Binds the item_home_content_title2 layout, whose RelativeLayout root is itself exposed as
 * itemRootView next to one required text view. inflate creates the tree and passes the root to
 * bind, which casts it and finds the text view. bind then returns the holder, or throws naming the
 * missing id.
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

public final class ItemHomeContentTitle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final TextView tvItemContentTitle;

  private ItemHomeContentTitle2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull TextView tvItemContentTitle) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.tvItemContentTitle = tvItemContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContentTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_content_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContentTitle2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root needs no lookup because it is the view passed in; a root that is not a
      // RelativeLayout fails this cast before any search.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.id.tv_item_content_title;
      // Only this lookup can break out, so a break here always leaves id at
      // R.id.tv_item_content_title.
      TextView tvItemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentTitle == null) {
        break missingId;
      }

      return new ItemHomeContentTitle2Binding((RelativeLayout) rootView, itemRootView,
          tvItemContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
