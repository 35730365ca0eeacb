/*
 * Wraps the include_team_standing_list_title_basketball layout, whose LinearLayout root is the
 * only view it exposes; no child views are looked up. Both inflate methods create the tree and
 * pass its root to bind.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.R;

public final class IncludeTeamStandingListTitleBasketballBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeTeamStandingListTitleBasketballBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTeamStandingListTitleBasketballBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTeamStandingListTitleBasketballBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_team_standing_list_title_basketball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTeamStandingListTitleBasketballBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new IncludeTeamStandingListTitleBasketballBinding((LinearLayout) rootView);
  }
}
