/*
 * Binds the fragment_match_bb_statistics layout, rooted at a NestedScrollView, to a LinearLayout,
 * a RecyclerView and an included empty-state block. bind finds each id in turn, wraps the included
 * block in its own ViewEmptyDataBinding, and throws at the first id it cannot find.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentMatchBbStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Unlike the other fields this holds a nested binding rather than a view; its root is the view
   * found under R.id.emptyView.
   */
  @NonNull
  public final ViewEmptyDataBinding emptyView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvType;

  private FragmentMatchBbStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewEmptyDataBinding emptyView, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llInfo = llInfo;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBbStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBbStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_bb_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBbStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is bound here, before ll_info and rv_type are searched, so any exception
      // from this nested bind comes ahead of the checks for the later ids.
      ViewEmptyDataBinding binding_emptyView = ViewEmptyDataBinding.bind(emptyView);

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView; any other root type fails here with
      // ClassCastException after all lookups have succeeded.
      return new FragmentMatchBbStatisticsBinding((NestedScrollView) rootView, binding_emptyView,
          llInfo, rvType);
    }
    // Reached only by a break, so id names the missing view, for example package:id/ll_info when
    // the empty view was found but ll_info was not.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
