/*
 * Wraps the item_player_transfer_history layout: a LinearLayout root with two ImageViews, iv_from
 * and iv_to, and four TextViews, tv_date, tv_from, tv_market_value_item and tv_to. inflate creates
 * the tree and passes the root to bind. bind finds the six children by id in a fixed order and
 * constructs the binding only when all exist. Otherwise it throws with the resource name of the
 * first missing id.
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

public final class ItemPlayerTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMarketValueItem;

  @NonNull
  public final TextView tvTo;

  /**
   * Called only from bind after every lookup succeeded. ivFrom and ivTo share a type, as do the
   * four TextViews, so swapped arguments would compile but bind the wrong views.
   */
  private ItemPlayerTransferHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFrom,
      @NonNull ImageView ivTo, @NonNull TextView tvDate, @NonNull TextView tvFrom,
      @NonNull TextView tvMarketValueItem, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.ivFrom = ivFrom;
    this.ivTo = ivTo;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvMarketValueItem = tvMarketValueItem;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the inflated LinearLayout, while parent only supplies
    // layout params. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_player_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerTransferHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // Lookups run in field order, images first. If tv_from and iv_to are both absent, the message
    // names iv_to, the earlier of the two, and tv_from is never checked.
    missingId: {
      id = R.id.iv_from;
      ImageView ivFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_market_value_item;
      TextView tvMarketValueItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValueItem == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPlayerTransferHistoryBinding((LinearLayout) rootView, ivFrom, ivTo, tvDate,
          tvFrom, tvMarketValueItem, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
