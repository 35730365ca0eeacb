/*
 * Binds the fragment_main_tab_home_content layout to a LinearLayout root and seven children: an
 * empty-state view, a LinearLayout, a RelativeLayout, two recycler views, a SwipeRefreshLayout and
 * a text view. Both inflate methods inflate the layout and pass the root to bind. bind looks up
 * the children in a fixed order and throws on the first absent one, so the constructor is only
 * reached with all seven views present.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.EmptyView;

public final class FragmentMainTabHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final RelativeLayout rlDateSelect;

  @NonNull
  public final RecyclerView rvHomeContent;

  @NonNull
  public final RecyclerView rvHomeWeek;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvDateSelect;

  private FragmentMainTabHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llLive,
      @NonNull RelativeLayout rlDateSelect, @NonNull RecyclerView rvHomeContent,
      @NonNull RecyclerView rvHomeWeek, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvDateSelect) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llLive = llLive;
    this.rlDateSelect = rlDateSelect;
    this.rvHomeContent = rvHomeContent;
    this.rvHomeWeek = rvHomeWeek;
    this.swipe = swipe;
    this.tvDateSelect = tvDateSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the root is added to it, if requested,
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_main_tab_home_content, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabHomeContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyView, ll_live, rl_date_select, rv_home_content, rv_home_week, swipe,
    // tv_date_select, and id is reassigned before each one. The first failure wins: if both swipe
    // and tv_date_select are absent, the break leaves id at R.id.swipe and tv_date_select is never
    // searched.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.rl_date_select;
      RelativeLayout rlDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlDateSelect == null) {
        break missingId;
      }

      id = R.id.rv_home_content;
      RecyclerView rvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeContent == null) {
        break missingId;
      }

      id = R.id.rv_home_week;
      RecyclerView rvHomeWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeWeek == null) {
        break missingId;
      }

      // Searched by the swipe ID; its SwipeRefreshLayout type is not checked by the lookup itself.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_date_select;
      TextView tvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentMainTabHomeContentBinding((LinearLayout) rootView, emptyView, llLive,
          rlDateSelect, rvHomeContent, rvHomeWeek, swipe, tvDateSelect);
    }
    // Reached only from a break, with id naming the view that failed; the resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
