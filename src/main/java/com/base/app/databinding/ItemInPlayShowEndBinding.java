/*
 * Binds the show-end row layout. inflate builds R.layout.item_in_play_show_end and passes its root
 * to bind, which finds the close icon and the title by id and wraps them together with the root.
 * The root must be a LinearLayout, and it is also exposed as rlItemRootView, so both names refer
 * to one view.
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

public final class ItemInPlayShowEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemClose;

  /**
   * Filled from the root itself rather than by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlItemRootView;

  @NonNull
  public final TextView tvItemTitle;

  private ItemInPlayShowEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemClose,
      @NonNull LinearLayout rlItemRootView, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemClose = ivItemClose;
    this.rlItemRootView = rlItemRootView;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInPlayShowEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInPlayShowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes the returned view the layout root; when attaching is
    // requested, addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_in_play_show_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInPlayShowEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_item_close;
      ImageView ivItemClose = ViewBindings.findChildViewById(rootView, id);
      if (ivItemClose == null) {
        break missingId;
      }

      // This cast runs only after iv_item_close was found; a root of another class throws
      // ClassCastException here rather than being reported as a missing id.
      LinearLayout rlItemRootView = (LinearLayout) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemInPlayShowEndBinding((LinearLayout) rootView, ivItemClose, rlItemRootView,
          tvItemTitle);
    }
    // id holds whichever lookup failed, iv_item_close or tv_item_title, and its resource name
    // forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
