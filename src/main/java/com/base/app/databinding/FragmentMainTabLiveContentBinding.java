/*
 * Maps the fragment_main_tab_live_content layout onto typed view fields. The inflate methods build
 * the view tree and pass its root to bind. bind looks up the four child views by id and hands
 * them, with the root cast to RelativeLayout, to the private constructor. A binding is therefore
 * only created once every view has been found.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentMainTabLiveContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivLiveHide;

  @NonNull
  public final RecyclerView rvHomeContent;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private, so bind is the only place that creates an instance, and only after all four lookups
   * have succeeded.
   */
  private FragmentMainTabLiveContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivLiveHide,
      @NonNull RecyclerView rvHomeContent, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivLiveHide = ivLiveHide;
    this.rvHomeContent = rvHomeContent;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view bind received, so it is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentMainTabLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_tab_live_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabLiveContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_live_hide;
      ImageView ivLiveHide = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveHide == null) {
        break missingId;
      }

      id = R.id.rv_home_content;
      RecyclerView rvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeContent == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // raises ClassCastException here.
      return new FragmentMainTabLiveContentBinding((RelativeLayout) rootView, ivBanner, ivLiveHide,
          rvHomeContent, swipe);
    }
    // id still holds the last id tried. For example, if iv_live_hide is missing, the break comes
    // right after id was set to R.id.iv_live_hide, so that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
