/*
 * Binds the fragment_match_standing layout, rooted at a NestedScrollView, to a
 * RecyclerViewEmptySupport list, a plain RecyclerView and a TextView. bind checks the three ids in
 * order. It either returns an instance holding all three or throws with the resource name of the
 * first one not found. Both inflate overloads feed their root into bind.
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

public final class FragmentMatchStandingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as RecyclerViewEmptySupport, so the view under R.id.rv_list must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewEmptySupport rvList;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvFullStandings;

  private FragmentMatchStandingBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentMatchStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added by hand after
    // inflating with attach false.
    View root = inflater.inflate(R.layout.fragment_match_standing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchStandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // The id keeps its capitalised spelling tv_Full_Standings while the field is
      // tvFullStandings, so a search for one does not find the other.
      id = R.id.tv_Full_Standings;
      TextView tvFullStandings = ViewBindings.findChildViewById(rootView, id);
      if (tvFullStandings == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root and throws ClassCastException for any other root
      // type.
      return new FragmentMatchStandingBinding((NestedScrollView) rootView, rvList, rvType,
          tvFullStandings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
