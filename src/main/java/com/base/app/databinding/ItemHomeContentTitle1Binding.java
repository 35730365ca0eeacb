/*
 * Binds the item_home_content_title1 layout: a RelativeLayout root with two image views and two
 * text views, all required. inflate builds the tree and hands its root to bind. bind finds the
 * four children by id in order and returns a holder, or throws a NullPointerException naming the
 * first id it could not find.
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

/**
 * Instances are made only by bind, through the private constructor, so every public field refers
 * to a view inside the tree that getRoot returns.
 */
public final class ItemHomeContentTitle1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContentArrow;

  @NonNull
  public final ImageView ivContentTitle1;

  @NonNull
  public final TextView tvItemContentCount;

  @NonNull
  public final TextView tvItemContentTitle;

  private ItemHomeContentTitle1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContentArrow, @NonNull ImageView ivContentTitle1,
      @NonNull TextView tvItemContentCount, @NonNull TextView tvItemContentTitle) {
    this.rootView = rootView;
    this.ivContentArrow = ivContentArrow;
    this.ivContentTitle1 = ivContentTitle1;
    this.tvItemContentCount = tvItemContentCount;
    this.tvItemContentTitle = tvItemContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContentTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // optional addView then attaches it, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_home_content_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContentTitle1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is arrow image, title image, count text, title text. If only tv_item_content_title
    // is absent, for example, three lookups succeed and the message names that last id.
    missingId: {
      id = R.id.iv_content_arrow;
      ImageView ivContentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContentArrow == null) {
        break missingId;
      }

      id = R.id.iv_content_title1;
      ImageView ivContentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivContentTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_item_content_count;
      TextView tvItemContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentCount == null) {
        break missingId;
      }

      id = R.id.tv_item_content_title;
      TextView tvItemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHomeContentTitle1Binding((RelativeLayout) rootView, ivContentArrow,
          ivContentTitle1, tvItemContentCount, tvItemContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
