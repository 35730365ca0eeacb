/*
 * Wraps the item_season_spinner layout, whose root is itself a TextView exposed as tvDrop. inflate
 * creates it and passes the root to bind, which null-checks and casts it.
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

public final class ItemSeasonSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; there are no child lookups because the layout is the root view alone.
   */
  @NonNull
  public final TextView tvDrop;

  private ItemSeasonSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvDrop) {
    this.rootView = rootView;
    this.tvDrop = tvDrop;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the TextView itself; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_season_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonSpinnerBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check stops a binding from holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Throws ClassCastException if the given view is not a TextView.
    TextView tvDrop = (TextView) rootView;

    return new ItemSeasonSpinnerBinding((TextView) rootView, tvDrop);
  }
}
