/*
 * Wraps the item_standing_spinner layout, whose root is itself the single TextView, so the binding
 * exposes that one view under two names. inflate hands the inflated view to bind, which checks it
 * for null and casts it rather than searching children.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.R;

public final class ItemStandingSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCateItem;

  private ItemStandingSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvCateItem) {
    this.rootView = rootView;
    this.tvCateItem = tvCateItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_standing_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandingSpinnerBinding bind(@NonNull View rootView) {
    // There is no lookup by id here, so a null root is reported with this message instead of a
    // missing-id error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCateItem is the same object as the root, and a root that is not a TextView throws
    // ClassCastException here.
    TextView tvCateItem = (TextView) rootView;

    return new ItemStandingSpinnerBinding((TextView) rootView, tvCateItem);
  }
}
