/*
 * Wraps the item_season_spinner_drop layout, a lone TextView root exposed as tvDrop. Both inflate
 * overloads pass the root to bind, which null-checks and casts it.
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

public final class ItemSeasonSpinnerDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same view as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final TextView tvDrop;

  private ItemSeasonSpinnerDropBinding(@NonNull TextView rootView, @NonNull TextView tvDrop) {
    this.rootView = rootView;
    this.tvDrop = tvDrop;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated TextView rather than parent; attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.item_season_spinner_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonSpinnerDropBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null argument would yield a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root of any type other than TextView throws ClassCastException here.
    TextView tvDrop = (TextView) rootView;

    return new ItemSeasonSpinnerDropBinding((TextView) rootView, tvDrop);
  }
}
