/*
 * Wraps the fragment_match_pei_lv layout, whose root is a FrameLayout, in typed, non-null view
 * fields: a nested empty-data binding, an ImageView, a LinearLayout and two RecyclerViews. Its
 * shape is the same as the other-odd binding. Construction only goes through bind, which is
 * reached from either inflate overload or called directly on an existing tree. bind either fills
 * every field or throws with the name of the first absent id.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentMatchPeiLvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewEmptyDataBinding emptyView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvType;

  private FragmentMatchPeiLvBinding(@NonNull FrameLayout rootView,
      @NonNull ViewEmptyDataBinding emptyView, @NonNull ImageView ivBanner,
      @NonNull LinearLayout llDataView, @NonNull RecyclerView rvList, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBanner = ivBanner;
    this.llDataView = llDataView;
    this.rvList = rvList;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchPeiLvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchPeiLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_pei_lv, parent, false);
    // addView runs only after inflation with attach false, so a null parent is fine unless
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchPeiLvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      // The empty-data child is checked before anything else because its id is looked up first.
      // When it is found, its own binding object is built from it right away.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyDataBinding binding_emptyView = ViewEmptyDataBinding.bind(emptyView);

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_data_view;
      LinearLayout llDataView = ViewBindings.findChildViewById(rootView, id);
      if (llDataView == null) {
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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here,
      // even after every lookup succeeded.
      return new FragmentMatchPeiLvBinding((FrameLayout) rootView, binding_emptyView, ivBanner,
          llDataView, rvList, rvType);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
