/*
 * Binds the item_home_content_content layout: a RelativeLayout root with two image views, one
 * linear layout and four text views, all required. inflate creates the tree and hands the root to
 * bind. bind resolves the seven children in a fixed order and either returns a holder with every
 * reference set or throws after the first failed lookup. The holder keeps no other state, so one
 * instance belongs to one inflated tree.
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
 * Fields are final and set once in the private constructor, which only bind calls, so every
 * reference comes from lookups under the same root.
 */
public final class ItemHomeContentContentBinding implements ViewBinding {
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

  private ItemHomeContentContentBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHomeContentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; that root is what bind expects and casts. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_content_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContentContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ivContent, ivContentArrow, llCount, the two count views and the two
    // title views. If several views are missing, the exception names only the first; with both
    // count views absent, for example, it names tv_item_content_count_1.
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

      return new ItemHomeContentContentBinding((RelativeLayout) rootView, ivContent, ivContentArrow,
          llCount, tvItemContentCount1, tvItemContentCount2, tvItemContentTitle1,
          tvItemContentTitle2);
    }
    // getResourceName turns the numeric id into its resource name for the message, so the thrown
    // NullPointerException tells which required child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
