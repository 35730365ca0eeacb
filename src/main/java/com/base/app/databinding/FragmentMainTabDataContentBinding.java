/*
 * Binds the fragment_main_tab_data_content layout: a LinearLayout root and one recycler view with
 * the ID rv_home_content. Each inflate method inflates the layout and passes the root to bind,
 * which throws if that recycler view is missing, so a binding always holds both views.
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

public final class FragmentMainTabDataContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeContent;

  private FragmentMainTabDataContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeContent) {
    this.rootView = rootView;
    this.rvHomeContent = rvHomeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabDataContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabDataContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_tab_data_content, parent, false);
    // Fails here when attachToParent is true and parent is null, since addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabDataContentBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id is left at R.id.rv_home_content, and the message below names that ID.
    missingId: {
      id = R.id.rv_home_content;
      RecyclerView rvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeContent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMainTabDataContentBinding((LinearLayout) rootView, rvHomeContent);
    }
    // Runs only when rv_home_content was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
