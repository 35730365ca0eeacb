/*
 * Binds the fragment_main_tab_data layout to a LinearLayout root plus a SlidingTabLayout, a
 * TitleBar and a ViewPager2, found by the same IDs that FragmentMainTabAllHomeBinding uses. Both
 * inflate methods inflate the layout and call bind, which checks the three children in a fixed
 * order and throws on the first one absent. A binding that bind returns has no null field.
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

public final class FragmentMainTabDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayoutHome;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPagerTabHome;

  private FragmentMainTabDataBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMainTabDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; a non-null parent only decides its layout params.
    View root = inflater.inflate(R.layout.fragment_main_tab_data, parent, false);
    // addView is called on parent directly, so parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabDataBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a missing viewPager_tab_home leaves id at
    // R.id.viewPager_tab_home when the block is left, after the first two lookups have succeeded.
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

      // The root must be a LinearLayout, or the cast throws before any binding is built.
      return new FragmentMainTabDataBinding((LinearLayout) rootView, tabLayoutHome, titleBar,
          viewPagerTabHome);
    }
    // Reached only by a break; the resource name of the failed ID becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
