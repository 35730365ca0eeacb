/*
 * Wraps the item_in_play_hide_end layout, whose root is a LinearLayout, in typed references to its
 * close image and its title text. Callers either inflate the layout, which then hands the new tree
 * to bind, or pass an existing tree straight to bind. bind resolves each required child and throws
 * if one is absent, so a returned binding never holds null views.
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

public final class ItemInPlayHideEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemClose;

  @NonNull
  public final LinearLayout rlItemRootView;

  @NonNull
  public final TextView tvItemTitle;

  private ItemInPlayHideEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemClose,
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
  public static ItemInPlayHideEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInPlayHideEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build matching layout params; attaching is done
    // separately below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_in_play_hide_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInPlayHideEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_close;
      ImageView ivItemClose = ViewBindings.findChildViewById(rootView, id);
      if (ivItemClose == null) {
        break missingId;
      }

      // The root itself doubles as rlItemRootView, so both fields refer to one object; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout rlItemRootView = (LinearLayout) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemInPlayHideEndBinding((LinearLayout) rootView, ivItemClose, rlItemRootView,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
