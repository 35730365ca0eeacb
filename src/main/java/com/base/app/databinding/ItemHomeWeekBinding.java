/*
 * Binds the item_home_week layout, whose LinearLayout root contains a required nested LinearLayout
 * and two text views. inflate creates the tree and passes its root to bind. bind looks the three
 * children up by id in order and returns a holder, or throws after the first lookup that finds
 * nothing.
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

public final class ItemHomeWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from rootView, found by id among the root's children.
   */
  @NonNull
  public final LinearLayout llItemWeek;

  @NonNull
  public final TextView tvItemWeekDate;

  @NonNull
  public final TextView tvItemWeekDay;

  private ItemHomeWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemWeek,
      @NonNull TextView tvItemWeekDate, @NonNull TextView tvItemWeekDay) {
    this.rootView = rootView;
    this.llItemWeek = llItemWeek;
    this.tvItemWeekDate = tvItemWeekDate;
    this.tvItemWeekDay = tvItemWeekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; addView attaches the root afterwards
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is ll_item_week, tv_item_week_date, tv_item_week_day. If the date view is
    // missing, the day view is never searched and the message names tv_item_week_date.
    missingId: {
      id = R.id.ll_item_week;
      LinearLayout llItemWeek = ViewBindings.findChildViewById(rootView, id);
      if (llItemWeek == null) {
        break missingId;
      }

      id = R.id.tv_item_week_date;
      TextView tvItemWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeekDate == null) {
        break missingId;
      }

      id = R.id.tv_item_week_day;
      TextView tvItemWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWeekDay == null) {
        break missingId;
      }

      // Unlike the RelativeLayout rows, this cast needs a LinearLayout root.
      return new ItemHomeWeekBinding((LinearLayout) rootView, llItemWeek, tvItemWeekDate,
          tvItemWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
