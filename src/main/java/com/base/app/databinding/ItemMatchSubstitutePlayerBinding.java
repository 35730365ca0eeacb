/*
 * Binds the item_match_substitute_player layout, exposing its avatar image, the ll_left_top
 * container and four text views as final fields. Callers inflate the layout, optionally adding it
 * to a parent, or bind a view they already hold. Either way bind performs all six lookups before
 * the private constructor runs, so every field is set. The first child that cannot be found stops
 * the lookups and is reported by resource name in a NullPointerException.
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

public final class ItemMatchSubstitutePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayerAvatar;

  @NonNull
  public final LinearLayout llLeftTop;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRightTop;

  @NonNull
  public final TextView tvShirtNumber;

  private ItemMatchSubstitutePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayerAvatar, @NonNull LinearLayout llLeftTop,
      @NonNull TextView tvLeftTop, @NonNull TextView tvPlayerName, @NonNull TextView tvRightTop,
      @NonNull TextView tvShirtNumber) {
    this.rootView = rootView;
    this.ivPlayerAvatar = ivPlayerAvatar;
    this.llLeftTop = llLeftTop;
    this.tvLeftTop = tvLeftTop;
    this.tvPlayerName = tvPlayerName;
    this.tvRightTop = tvRightTop;
    this.tvShirtNumber = tvShirtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchSubstitutePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchSubstitutePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself rather than parent, and
    // parent only shapes its layout params. Adding the root is done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_match_substitute_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchSubstitutePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each recording its id first. If ll_left_top is missing, id stays
    // on it and tv_left_top onward are skipped.
    missingId: {
      id = R.id.iv_player_avatar;
      ImageView ivPlayerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerAvatar == null) {
        break missingId;
      }

      id = R.id.ll_left_top;
      LinearLayout llLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_right_top;
      TextView tvRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTop == null) {
        break missingId;
      }

      // The id here is tv_shirtNumber, spelled with a capital N, and must match the layout
      // exactly.
      id = R.id.tv_shirtNumber;
      TextView tvShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShirtNumber == null) {
        break missingId;
      }

      return new ItemMatchSubstitutePlayerBinding((LinearLayout) rootView, ivPlayerAvatar,
          llLeftTop, tvLeftTop, tvPlayerName, tvRightTop, tvShirtNumber);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
