package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

import java.util.Objects;

/**
 * Binding for view_image_ad whose views are added directly into a caller's parent. getRoot returns
 * that parent, not a separately inflated root.
 */
public final class ViewImageAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerClose;

  private ViewImageAdBinding(@NonNull View rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivBannerClose) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivBannerClose = ivBannerClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static ViewImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating, because the views have nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, so the lookup below searches parent
    // itself.
    inflater.inflate(R.layout.view_image_ad, parent);
    return ViewImageAdBinding.bind(parent);
  }

  @NonNull
  public static ViewImageAdBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      return new ViewImageAdBinding(rootView, ivBanner, ivBannerClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
