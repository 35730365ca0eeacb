/*
 * Binds the fragment_league_standing layout, a RelativeLayout root holding an empty-state view,
 * two recycler views and a text view, to final fields. Inflating and binding share one path: both
 * inflate methods pass the new root to bind, which resolves the four children in a fixed order and
 * throws on the first that is absent. A binding is therefore only ever built with all four views
 * present.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.EmptyView;

public final class FragmentLeagueStandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvSpinner;

  private FragmentLeagueStandingBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvList, @NonNull RecyclerView rvType,
      @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.rvType = rvType;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params here; adding it to the
    // parent is a separate step.
    View root = inflater.inflate(R.layout.fragment_league_standing, parent, false);
    // Calls addView on parent directly, so a true flag with a null parent fails at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueStandingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emptyView, rv_list, rv_type, tv_spinner; if both rv_type and
    // tv_spinner are absent, id ends as R.id.rv_type, because that check comes first and breaks
    // out.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_spinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given a root of that type.
      return new FragmentLeagueStandingBinding((RelativeLayout) rootView, emptyView, rvList, rvType,
          tvSpinner);
    }
    // Only a break arrives here, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
