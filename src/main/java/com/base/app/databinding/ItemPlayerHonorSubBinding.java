/*
 * Binds the item_player_honor_sub layout, exposing the iv_sub_name image and the tv_sub_name and
 * tv_sub_year text views. Inflation and binding follow one path: inflate creates the root,
 * attaches it when asked and calls bind. bind resolves the three children and builds the object
 * only when all exist. A missing child stops the lookups and raises a NullPointerException
 * carrying that child's resource name.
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

public final class ItemPlayerHonorSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubName;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvSubYear;

  private ItemPlayerHonorSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubName,
      @NonNull TextView tvSubName, @NonNull TextView tvSubYear) {
    this.rootView = rootView;
    this.ivSubName = ivSubName;
    this.tvSubName = tvSubName;
    this.tvSubYear = tvSubYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerHonorSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerHonorSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back for bind. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_player_honor_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerHonorSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sub_name;
      ImageView ivSubName = ViewBindings.findChildViewById(rootView, id);
      if (ivSubName == null) {
        break missingId;
      }

      // Reached only when iv_sub_name was found. If tv_sub_name is missing, id keeps tv_sub_name
      // and tv_sub_year is not looked up.
      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_sub_year;
      TextView tvSubYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSubYear == null) {
        break missingId;
      }

      return new ItemPlayerHonorSubBinding((LinearLayout) rootView, ivSubName, tvSubName,
          tvSubYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
