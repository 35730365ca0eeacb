/*
 * Wraps the item_player_stats_right_content layout: a LinearLayout root holding sixteen TextViews,
 * tv_item_1 to tv_item_16, each exposed as a final field. inflate builds the view tree and passes
 * its root to bind, and bind is the only caller of the private constructor. bind looks up all
 * sixteen children in a fixed order and returns a binding only when every one is found. Otherwise
 * the first absent id in that order is named in a NullPointerException. Fields, constructor
 * parameters and lookups all follow the string order of the names, so 10 to 16 sit between 1 and
 * 2.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class ItemPlayerStatsRightContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields run in string order: tvItem1, tvItem10 to tvItem16, then tvItem2 to tvItem9. The
   * constructor parameters use the same order, so a new field has to go in at the matching
   * position in both lists.
   */
  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem10;

  @NonNull
  public final TextView tvItem11;

  @NonNull
  public final TextView tvItem12;

  @NonNull
  public final TextView tvItem13;

  @NonNull
  public final TextView tvItem14;

  @NonNull
  public final TextView tvItem15;

  @NonNull
  public final TextView tvItem16;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  @NonNull
  public final TextView tvItem8;

  @NonNull
  public final TextView tvItem9;

  /**
   * Instances come only from bind, after every lookup has succeeded. Argument order must match the
   * call in bind exactly. All sixteen parameters share the TextView type, so a swapped argument
   * still compiles but binds the wrong view.
   */
  private ItemPlayerStatsRightContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItem1, @NonNull TextView tvItem10, @NonNull TextView tvItem11,
      @NonNull TextView tvItem12, @NonNull TextView tvItem13, @NonNull TextView tvItem14,
      @NonNull TextView tvItem15, @NonNull TextView tvItem16, @NonNull TextView tvItem2,
      @NonNull TextView tvItem3, @NonNull TextView tvItem4, @NonNull TextView tvItem5,
      @NonNull TextView tvItem6, @NonNull TextView tvItem7, @NonNull TextView tvItem8,
      @NonNull TextView tvItem9) {
    this.rootView = rootView;
    this.tvItem1 = tvItem1;
    this.tvItem10 = tvItem10;
    this.tvItem11 = tvItem11;
    this.tvItem12 = tvItem12;
    this.tvItem13 = tvItem13;
    this.tvItem14 = tvItem14;
    this.tvItem15 = tvItem15;
    this.tvItem16 = tvItem16;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.tvItem8 = tvItem8;
    this.tvItem9 = tvItem9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatsRightContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatsRightContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the LinearLayout root itself, which bind requires, while
    // parent only provides layout params. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_player_stats_right_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatsRightContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below. Later lookups are skipped and
    // no partial binding is built.
    missingId: {
      // Lookups follow field order. If tv_item_3 and tv_item_12 are both absent, tv_item_12 is
      // checked fourth and tv_item_3 tenth, so the exception names tv_item_12.
      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_10;
      TextView tvItem10 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem10 == null) {
        break missingId;
      }

      id = R.id.tv_item_11;
      TextView tvItem11 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem11 == null) {
        break missingId;
      }

      id = R.id.tv_item_12;
      TextView tvItem12 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem12 == null) {
        break missingId;
      }

      id = R.id.tv_item_13;
      TextView tvItem13 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem13 == null) {
        break missingId;
      }

      id = R.id.tv_item_14;
      TextView tvItem14 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem14 == null) {
        break missingId;
      }

      id = R.id.tv_item_15;
      TextView tvItem15 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem15 == null) {
        break missingId;
      }

      id = R.id.tv_item_16;
      TextView tvItem16 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem16 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item_4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item_5;
      TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = R.id.tv_item_6;
      TextView tvItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6 == null) {
        break missingId;
      }

      id = R.id.tv_item_7;
      TextView tvItem7 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem7 == null) {
        break missingId;
      }

      id = R.id.tv_item_8;
      TextView tvItem8 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem8 == null) {
        break missingId;
      }

      id = R.id.tv_item_9;
      TextView tvItem9 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem9 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ItemPlayerStatsRightContentBinding((LinearLayout) rootView, tvItem1, tvItem10,
          tvItem11, tvItem12, tvItem13, tvItem14, tvItem15, tvItem16, tvItem2, tvItem3, tvItem4,
          tvItem5, tvItem6, tvItem7, tvItem8, tvItem9);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
