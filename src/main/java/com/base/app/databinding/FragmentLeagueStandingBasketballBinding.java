/*
 * Binds the children of the fragment_league_standing_basketball layout (an empty-state view, a
 * radio button and two recycler views) to final fields under a RelativeLayout root. Both inflate
 * methods end in bind, which can also be called on a root the caller already holds. bind looks up
 * each child by ID and throws on the first one it cannot find, so a binding it returns holds no
 * null view.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.EmptyView;

public final class FragmentLeagueStandingBasketballBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RadioButton rbStandingType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvType;

  private FragmentLeagueStandingBasketballBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RadioButton rbStandingType,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rbStandingType = rbStandingType;
    this.rvList = rvList;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueStandingBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container to supply layout params, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueStandingBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params to the root; attaching, when
    // asked, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_league_standing_basketball, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueStandingBasketballBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when one returns null and the block is left, id still
    // holds the ID that failed; for example, a missing rv_list leaves id equal to R.id.rv_list.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rb_standing_type;
      RadioButton rbStandingType = ViewBindings.findChildViewById(rootView, id);
      if (rbStandingType == null) {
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

      // The cast requires the root to be a RelativeLayout; a root of any other type raises
      // ClassCastException here, not the missing-view error.
      return new FragmentLeagueStandingBasketballBinding((RelativeLayout) rootView, emptyView,
          rbStandingType, rvList, rvType);
    }
    // Reached only through a break, and turns the failed ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
