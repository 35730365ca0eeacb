/*
 * Binds the item_home_content_content_other layout, which needs the same seven child ids as
 * ItemHomeContentContentBinding: two image views, one linear layout and four text views under a
 * RelativeLayout root. inflate builds the view tree and passes it to bind. bind resolves the ids
 * in order and returns a holder only when all seven are found; otherwise it throws naming the
 * first missing one. Both classes look up the same ids, so each of the two layouts must define all
 * of them.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * Holds final references to the root and its seven children; getRoot returns the same
 * RelativeLayout that bind received.
 */
public final class ItemHomeContentContentOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContentArrow;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvItemContentCount1;

  @NonNull
  public final TextView tvItemContentCount2;

  @NonNull
  public final TextView tvItemContentTitle1;

  @NonNull
  public final TextView tvItemContentTitle2;

  private ItemHomeContentContentOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivContentArrow,
      @NonNull LinearLayout llCount, @NonNull TextView tvItemContentCount1,
      @NonNull TextView tvItemContentCount2, @NonNull TextView tvItemContentTitle1,
      @NonNull TextView tvItemContentTitle2) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivContentArrow = ivContentArrow;
    this.llCount = llCount;
    this.tvItemContentCount1 = tvItemContentCount1;
    this.tvItemContentCount2 = tvItemContentCount2;
    this.tvItemContentTitle1 = tvItemContentTitle1;
    this.tvItemContentTitle2 = tvItemContentTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContentContentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentContentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout parameters from it. A true
    // attachToParent then adds the root once through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_content_content_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContentContentOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id first and then searches below the root, so a null result breaks out
    // with id still naming the view just sought. For example, a layout missing only ll_count
    // leaves id at R.id.ll_count after two successful lookups.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_arrow;
      ImageView ivContentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContentArrow == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_item_content_count_1;
      TextView tvItemContentCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentCount1 == null) {
        break missingId;
      }

      id = R.id.tv_item_content_count_2;
      TextView tvItemContentCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentCount2 == null) {
        break missingId;
      }

      id = R.id.tv_item_content_title1;
      TextView tvItemContentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_item_content_title2;
      TextView tvItemContentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentTitle2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemHomeContentContentOtherBinding((RelativeLayout) rootView, ivContent,
          ivContentArrow, llCount, tvItemContentCount1, tvItemContentCount2, tvItemContentTitle1,
          tvItemContentTitle2);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
