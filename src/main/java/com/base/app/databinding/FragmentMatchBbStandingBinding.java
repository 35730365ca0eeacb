/*
 * Binds the fragment_match_bb_standing layout, whose root is a NestedScrollView, to three child
 * views: a RecyclerViewEmptySupport list, a plain RecyclerView and a TextView. inflate builds the
 * tree and calls bind, which looks the ids up in order and throws at the first missing one, so a
 * returned instance always holds all three.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.RecyclerViewEmptySupport;

public final class FragmentMatchBbStandingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as RecyclerViewEmptySupport rather than RecyclerView, so callers reach that class's
   * own methods without casting.
   */
  @NonNull
  public final RecyclerViewEmptySupport rvList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvFullStandings;

  private FragmentMatchBbStandingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerViewEmptySupport rvList, @NonNull RecyclerView rvType,
      @NonNull TextView tvFullStandings) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvType = rvType;
    this.tvFullStandings = tvFullStandings;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBbStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBbStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the new layout; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_match_bb_standing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBbStandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerViewEmptySupport rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling tv_Full_Standings, which must match the layout
      // exactly.
      id = R.id.tv_Full_Standings;
      TextView tvFullStandings = ViewBindings.findChildViewById(rootView, id);
      if (tvFullStandings == null) {
        break missingId;
      }

      return new FragmentMatchBbStandingBinding((NestedScrollView) rootView, rvList, rvType,
          tvFullStandings);
    }
    // id still holds the last id tried, which is the missing one, for example package:id/rv_type
    // when rv_list was found but rv_type was not.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
