/*
 * Binds the fragment_main_tab_all_detail layout: a LinearLayout root and one recycler view found
 * by the rv_home_match ID. The inflate methods inflate the layout and pass the root to bind, which
 * throws if the recycler view is absent, so a binding always holds both views.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentMainTabAllDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeMatch;

  private FragmentMainTabAllDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeMatch) {
    this.rootView = rootView;
    this.rvHomeMatch = rvHomeMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabAllDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabAllDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, supplies layout params only.
    View root = inflater.inflate(R.layout.fragment_main_tab_all_detail, parent, false);
    // attachToParent true with a null parent fails here, as addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabAllDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds R.id.rv_home_match when the block is left by the break, so the message can name it.
    missingId: {
      id = R.id.rv_home_match;
      RecyclerView rvHomeMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMatch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMainTabAllDetailBinding((LinearLayout) rootView, rvHomeMatch);
    }
    // Runs only after the lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
