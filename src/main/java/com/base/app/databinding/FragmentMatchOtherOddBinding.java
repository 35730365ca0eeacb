/*
 * Binds the fragment_match_other_odd layout, rooted at a FrameLayout, to typed fields: a nested
 * ViewEmptyDataBinding, a banner ImageView, a LinearLayout and two RecyclerViews. inflate produces
 * the view tree and hands it to bind. bind resolves each id in turn and wraps the emptyView child
 * in its own binding. It then either returns a complete instance or throws, naming the first id it
 * could not find.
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

public final class FragmentMatchOtherOddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object rather than a View; the root of that binding is the child found under
   * R.id.emptyView.
   */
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

  private FragmentMatchOtherOddBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMatchOtherOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchOtherOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from the
    // parent. A true attachToParent then requires parent to be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_match_other_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchOtherOddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      // Found as a plain View because only its nested binding is stored; ViewEmptyDataBinding.bind
      // runs on it before the banner lookup begins.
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

      // Casting to FrameLayout throws ClassCastException when bind is given a root of another
      // type.
      return new FragmentMatchOtherOddBinding((FrameLayout) rootView, binding_emptyView, ivBanner,
          llDataView, rvList, rvType);
    }
    // id still holds the value assigned just before the break, so the message names the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
