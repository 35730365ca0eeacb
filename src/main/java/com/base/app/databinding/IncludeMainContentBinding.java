/*
 * Binds the include_main_content layout: a RelativeLayout root with the LinearLayout llBottomTab,
 * a TabLayout and a ViewPager2. bind resolves the three children in that order, and both inflate
 * methods reach it after creating the view tree. Any child that cannot be found ends binding with
 * a NullPointerException that names its resource, so all three public fields are set whenever an
 * instance exists.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;

public final class IncludeMainContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final ViewPager2 viewPager2Main;

  private IncludeMainContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomTab, @NonNull TabLayout tabLayoutMain,
      @NonNull ViewPager2 viewPager2Main) {
    this.rootView = rootView;
    this.llBottomTab = llBottomTab;
    this.tabLayoutMain = tabLayoutMain;
    this.viewPager2Main = viewPager2Main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Passing parent still lets the
    // root's layout parameters match it.
    View root = inflater.inflate(R.layout.include_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      // If ll_bottom_tab is found but this TabLayout is not, the block is left with id equal to
      // R.id.tabLayout_main.
      id = R.id.tabLayout_main;
      TabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.viewPager2_main;
      ViewPager2 viewPager2Main = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Main == null) {
        break missingId;
      }

      // Cast to RelativeLayout. A root of another type throws ClassCastException.
      return new IncludeMainContentBinding((RelativeLayout) rootView, llBottomTab, tabLayoutMain,
          viewPager2Main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
