/*
 * Binds the include_main_drawer_left layout, a LinearLayout root whose children include two
 * ImageViews, five LinearLayouts, one RelativeLayout and six TextViews. Instances come only from
 * bind, reached directly or through either inflate method. bind resolves these fourteen children
 * in a fixed order, checking each for null, and takes rootDrawer from the root itself without any
 * lookup. The first child it cannot find ends binding with a NullPointerException naming that
 * resource, so every public field of a built instance is non-null.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class IncludeMainDrawerLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGooglePlay;

  /**
   * Declared as a RelativeLayout, so the view with id ll_login in the layout must be one. A
   * mismatch fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout llLogin;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Refers to the same object as rootView and getRoot(), exposed as a public field.
   */
  @NonNull
  public final LinearLayout rootDrawer;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  /**
   * Private. bind passes the root twice, once as rootView and once as rootDrawer.
   */
  private IncludeMainDrawerLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBanner, @NonNull LinearLayout llBusiness,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llGooglePlay,
      @NonNull RelativeLayout llLogin, @NonNull LinearLayout llSettings,
      @NonNull LinearLayout llShare, @NonNull LinearLayout rootDrawer,
      @NonNull TextView tvBusiness, @NonNull TextView tvFeedback, @NonNull TextView tvNickname,
      @NonNull TextView tvRate, @NonNull TextView tvSetting, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.llBusiness = llBusiness;
    this.llFeedback = llFeedback;
    this.llGooglePlay = llGooglePlay;
    this.llLogin = llLogin;
    this.llSettings = llSettings;
    this.llShare = llShare;
    this.rootDrawer = rootDrawer;
    this.tvBusiness = tvBusiness;
    this.tvFeedback = tvFeedback;
    this.tvNickname = tvNickname;
    this.tvRate = tvRate;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainDrawerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainDrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the drawer's root itself. parent is used only
    // for layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.include_main_drawer_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainDrawerLeftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first. So if tv_nickname is the first absent
    // view, the block is left with id equal to R.id.tv_nickname, even if later views are also
    // absent.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_google_play;
      LinearLayout llGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (llGooglePlay == null) {
        break missingId;
      }

      id = R.id.ll_login;
      RelativeLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast and used as rootDrawer, so this step cannot
      // break out of the block. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootDrawer = (LinearLayout) rootView;

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView is cast once more for the
      // rootView argument.
      return new IncludeMainDrawerLeftBinding((LinearLayout) rootView, ivAvatar, ivBanner,
          llBusiness, llFeedback, llGooglePlay, llLogin, llSettings, llShare, rootDrawer,
          tvBusiness, tvFeedback, tvNickname, tvRate, tvSetting, tvShare);
    }
    // id is the last value assigned before the break, naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
