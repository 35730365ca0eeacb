/*
 * Binds the item_other_match_pei_lv layout, exposing the iv_company_name image and two column text
 * views. Both inflate overloads reduce to the three-argument form, which inflates, optionally
 * attaches and then calls bind. bind checks each child before the private constructor runs. The
 * ids tv_column_1 and tv_column_2 are shared with other bindings here, but each lookup is scoped
 * to its own root view.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class ItemOtherMatchPeiLvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompanyName;

  @NonNull
  public final TextView tvColumn1;

  @NonNull
  public final TextView tvColumn2;

  private ItemOtherMatchPeiLvBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCompanyName, @NonNull TextView tvColumn1, @NonNull TextView tvColumn2) {
    this.rootView = rootView;
    this.ivCompanyName = ivCompanyName;
    this.tvColumn1 = tvColumn1;
    this.tvColumn2 = tvColumn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherMatchPeiLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherMatchPeiLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with parent null and no attach, so the root gets no
    // parent layout params.
    View root = inflater.inflate(R.layout.item_other_match_pei_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherMatchPeiLvBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the view that failed. With
    // iv_company_name present and tv_column_2 absent, the message names tv_column_2.
    missingId: {
      id = R.id.iv_company_name;
      ImageView ivCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_column_1;
      TextView tvColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn1 == null) {
        break missingId;
      }

      id = R.id.tv_column_2;
      TextView tvColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn2 == null) {
        break missingId;
      }

      return new ItemOtherMatchPeiLvBinding((LinearLayout) rootView, ivCompanyName, tvColumn1,
          tvColumn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
