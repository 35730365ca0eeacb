/*
 * Binds the item_player_match_kind layout, which holds an iv_item_league image, the rv_sub_list
 * RecyclerView and the tv_item_title text view. inflate builds the root and sends it through bind,
 * which finds the three children in order. The private constructor is called only after each child
 * is found. The nested RecyclerView is only exposed here, and filling it is up to callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class ItemPlayerMatchKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLeague;

  @NonNull
  public final RecyclerView rvSubList;

  @NonNull
  public final TextView tvItemTitle;

  private ItemPlayerMatchKindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLeague, @NonNull RecyclerView rvSubList,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemLeague = ivItemLeague;
    this.rvSubList = rvSubList;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerMatchKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerMatchKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation hands bind the layout root. With attachToParent true, parent receives the
    // view and must not be null.
    View root = inflater.inflate(R.layout.item_player_match_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerMatchKindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_league;
      ImageView ivItemLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLeague == null) {
        break missingId;
      }

      id = R.id.rv_sub_list;
      // A view with id rv_sub_list that is not a RecyclerView fails here with ClassCastException,
      // not through the missing-id path.
      RecyclerView rvSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubList == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ItemPlayerMatchKindBinding((LinearLayout) rootView, ivItemLeague, rvSubList,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
