/*
 * Binds the fragment_main_tab_all_home layout: a LinearLayout root holding a SlidingTabLayout, a
 * TitleBar and a ViewPager2. The inflate methods inflate the layout and hand the root to bind,
 * which finds the three children by ID in a fixed order. The first one missing ends the search
 * with an exception naming it, so a binding that is returned has every view set.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.lib.common.widget.TitleBar;

public final class FragmentMainTabAllHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayoutHome;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPagerTabHome;

  private FragmentMainTabAllHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayoutHome, @NonNull TitleBar titleBar,
      @NonNull ViewPager2 viewPagerTabHome) {
    this.rootView = rootView;
    this.tabLayoutHome = tabLayoutHome;
    this.titleBar = titleBar;
    this.viewPagerTabHome = viewPagerTabHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabAllHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabAllHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_main_tab_all_home, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabAllHomeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tabLayout_home, titleBar, viewPager_tab_home; id is reassigned
    // before each, so if titleBar is absent the break leaves id at R.id.titleBar and
    // viewPager_tab_home is never searched.
    missingId: {
      id = R.id.tabLayout_home;
      SlidingTabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager_tab_home;
      ViewPager2 viewPagerTabHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabHome == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException here.
      return new FragmentMainTabAllHomeBinding((LinearLayout) rootView, tabLayoutHome, titleBar,
          viewPagerTabHome);
    }
    // Reached only after a failed lookup; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
