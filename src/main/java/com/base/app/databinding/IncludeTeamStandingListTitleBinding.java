/*
 * Wraps the include_team_standing_list_title layout and exposes only its LinearLayout root, with
 * no child view fields. inflate creates the tree, and bind checks the root for null before
 * wrapping it.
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

public final class IncludeTeamStandingListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeTeamStandingListTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTeamStandingListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTeamStandingListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's root, which bind needs. A true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.include_team_standing_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTeamStandingListTitleBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since casting null to LinearLayout would succeed and leave
    // getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeTeamStandingListTitleBinding((LinearLayout) rootView);
  }
}
