/*
 * Wraps the item_player_spinner layout, whose root is a single TextView. Both inflate overloads
 * end in bind, which null-checks and casts that root and exposes it through tvCateItem and
 * getRoot.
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

public final class ItemPlayerSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because the layout's root is the only view this binding holds.
   */
  @NonNull
  public final TextView tvCateItem;

  private ItemPlayerSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvCateItem) {
    this.rootView = rootView;
    this.tvCateItem = tvCateItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false returns the inflated TextView rather than parent. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_player_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSpinnerBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would produce a binding
    // that holds null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    TextView tvCateItem = (TextView) rootView;

    return new ItemPlayerSpinnerBinding((TextView) rootView, tvCateItem);
  }
}
