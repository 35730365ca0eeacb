/*
 * Wraps the fragment_main_tab_all layout, whose root FrameLayout is itself the container, so bind
 * does no child lookups. Both inflate methods inflate the layout and hand the root to bind, which
 * checks it for null and exposes it through both getRoot and containerMainTabAll.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.R;

public final class FragmentMainTabAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerMainTabAll;

  private FragmentMainTabAllBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerMainTabAll) {
    this.rootView = rootView;
    this.containerMainTabAll = containerMainTabAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; a true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_main_tab_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabAllBinding bind(@NonNull View rootView) {
    // With no lookup to fail, a null root would otherwise pass through the cast and give a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerMainTabAll and rootView refer to the same FrameLayout object.
    FrameLayout containerMainTabAll = (FrameLayout) rootView;

    return new FragmentMainTabAllBinding((FrameLayout) rootView, containerMainTabAll);
  }
}
