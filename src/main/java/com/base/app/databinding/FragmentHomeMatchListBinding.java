/*
 * Maps the fragment_home_match_list layout onto typed fields. inflate builds the tree from that
 * layout and sends its root to bind. bind resolves four children in a fixed order: an ImageView, a
 * LinearLayout, a RecyclerView and a TitleBar. It returns a binding only when all four are
 * present. Otherwise it throws, naming the first ID it could not find. Fields are final and set
 * once, so the binding is only valid for the tree it was built from.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.TitleBar;

public final class FragmentHomeMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStanding;

  @NonNull
  public final LinearLayout llStanding;

  @NonNull
  public final RecyclerView rvHomeMatch;

  @NonNull
  public final TitleBar titleBar;

  private FragmentHomeMatchListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStanding, @NonNull LinearLayout llStanding,
      @NonNull RecyclerView rvHomeMatch, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivStanding = ivStanding;
    this.llStanding = llStanding;
    this.rvHomeMatch = rvHomeMatch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied to any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so that the
    // returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_home_match_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMatchListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the lookup just tried. For example, if the first three views exist
    // but titleBar does not, the break leaves id equal to R.id.titleBar and the error names it.
    missingId: {
      id = R.id.iv_standing;
      ImageView ivStanding = ViewBindings.findChildViewById(rootView, id);
      if (ivStanding == null) {
        break missingId;
      }

      id = R.id.ll_standing;
      LinearLayout llStanding = ViewBindings.findChildViewById(rootView, id);
      if (llStanding == null) {
        break missingId;
      }

      id = R.id.rv_home_match;
      RecyclerView rvHomeMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMatch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The generic lookup result is cast on assignment. A view with this ID that is not a
      // TitleBar throws ClassCastException here rather than producing null.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHomeMatchListBinding((LinearLayout) rootView, ivStanding, llStanding,
          rvHomeMatch, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
