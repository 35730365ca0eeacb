/*
 * Holds typed references to the views of the main settings layout, so callers need no repeated id
 * lookups. A caller gets an instance from one of the inflate methods, which inflate
 * R.layout.fragment_setting_main and pass the result to bind, or calls bind on a view it inflated
 * itself. bind looks up every child by id in a fixed order and builds the object only when all are
 * found. Otherwise it throws with the resource name of the first id that was not found. Every
 * field is final, so a binding never changes which views it points at.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.TitleBar;

public final class FragmentSettingMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * the layout's top-level view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and is non-null, because bind only
   * constructs the object after every lookup has returned a view.
   */
  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivOddsFormat;

  @NonNull
  public final ImageView ivPrimaryTab;

  @NonNull
  public final ImageView ivScoreReminder;

  @NonNull
  public final ImageView ivSportsOrder;

  @NonNull
  public final ImageView ivTheme;

  /**
   * The eight RelativeLayout fields match by suffix the eight ImageView fields and eight TextView
   * fields, one trio per suffix from About through Theme.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlOddsFormat;

  @NonNull
  public final RelativeLayout rlPrimaryTab;

  @NonNull
  public final RelativeLayout rlScoreReminder;

  @NonNull
  public final RelativeLayout rlSportsOrder;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvOddsFormat;

  /**
   * Only four suffixes, OddsFormat, PrimaryTab, SportsOrder and Theme, also have a Subtitle
   * TextView; the other four have a single TextView.
   */
  @NonNull
  public final TextView tvOddsFormatSubtitle;

  @NonNull
  public final TextView tvPrimaryTab;

  @NonNull
  public final TextView tvPrimaryTabSubtitle;

  @NonNull
  public final TextView tvScoreReminder;

  @NonNull
  public final TextView tvSportsOrder;

  @NonNull
  public final TextView tvSportsOrderSubtitle;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeSubtitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the argument order must match the call at the end of bind.
   */
  private FragmentSettingMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAbout,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivNotification,
      @NonNull ImageView ivOddsFormat, @NonNull ImageView ivPrimaryTab,
      @NonNull ImageView ivScoreReminder, @NonNull ImageView ivSportsOrder,
      @NonNull ImageView ivTheme, @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlOddsFormat,
      @NonNull RelativeLayout rlPrimaryTab, @NonNull RelativeLayout rlScoreReminder,
      @NonNull RelativeLayout rlSportsOrder, @NonNull RelativeLayout rlTheme,
      @NonNull TitleBar titleBar, @NonNull TextView tvAbout, @NonNull TextView tvLanguage,
      @NonNull TextView tvNotification, @NonNull TextView tvOddsFormat,
      @NonNull TextView tvOddsFormatSubtitle, @NonNull TextView tvPrimaryTab,
      @NonNull TextView tvPrimaryTabSubtitle, @NonNull TextView tvScoreReminder,
      @NonNull TextView tvSportsOrder, @NonNull TextView tvSportsOrderSubtitle,
      @NonNull TextView tvTheme, @NonNull TextView tvThemeSubtitle) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.ivLanguage = ivLanguage;
    this.ivNotification = ivNotification;
    this.ivOddsFormat = ivOddsFormat;
    this.ivPrimaryTab = ivPrimaryTab;
    this.ivScoreReminder = ivScoreReminder;
    this.ivSportsOrder = ivSportsOrder;
    this.ivTheme = ivTheme;
    this.rlAbout = rlAbout;
    this.rlLanguage = rlLanguage;
    this.rlNotification = rlNotification;
    this.rlOddsFormat = rlOddsFormat;
    this.rlPrimaryTab = rlPrimaryTab;
    this.rlScoreReminder = rlScoreReminder;
    this.rlSportsOrder = rlSportsOrder;
    this.rlTheme = rlTheme;
    this.titleBar = titleBar;
    this.tvAbout = tvAbout;
    this.tvLanguage = tvLanguage;
    this.tvNotification = tvNotification;
    this.tvOddsFormat = tvOddsFormat;
    this.tvOddsFormatSubtitle = tvOddsFormatSubtitle;
    this.tvPrimaryTab = tvPrimaryTab;
    this.tvPrimaryTabSubtitle = tvPrimaryTabSubtitle;
    this.tvScoreReminder = tvScoreReminder;
    this.tvSportsOrder = tvSportsOrder;
    this.tvSportsOrderSubtitle = tvSportsOrderSubtitle;
    this.tvTheme = tvTheme;
    this.tvThemeSubtitle = tvThemeSubtitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed more narrowly than the View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the inflated view; with true it would return parent, which bind could
    // not use as the root.
    View root = inflater.inflate(R.layout.fragment_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from fragment_setting_main by any means; rootView must be that
   * layout's ConstraintLayout, and the lookups search the views beneath it.
   */
  @NonNull
  public static FragmentSettingMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null, so if both iv_about and iv_language
      // were missing, id would still hold R.id.iv_about and only that name would appear in the
      // error.
      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_odds_format;
      ImageView ivOddsFormat = ViewBindings.findChildViewById(rootView, id);
      if (ivOddsFormat == null) {
        break missingId;
      }

      id = R.id.iv_primary_tab;
      ImageView ivPrimaryTab = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryTab == null) {
        break missingId;
      }

      id = R.id.iv_score_reminder;
      ImageView ivScoreReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreReminder == null) {
        break missingId;
      }

      id = R.id.iv_sports_order;
      ImageView ivSportsOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsOrder == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_odds_format;
      RelativeLayout rlOddsFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlOddsFormat == null) {
        break missingId;
      }

      id = R.id.rl_primary_tab;
      RelativeLayout rlPrimaryTab = ViewBindings.findChildViewById(rootView, id);
      if (rlPrimaryTab == null) {
        break missingId;
      }

      id = R.id.rl_score_reminder;
      RelativeLayout rlScoreReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreReminder == null) {
        break missingId;
      }

      id = R.id.rl_sports_order;
      RelativeLayout rlSportsOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlSportsOrder == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlTheme == null) {
        break missingId;
      }

      // Each lookup is assigned to a typed local, so a view with the right id but another class,
      // here anything not a TitleBar, fails with ClassCastException rather than the missing-view
      // error.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_odds_format;
      TextView tvOddsFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvOddsFormat == null) {
        break missingId;
      }

      id = R.id.tv_odds_format_subtitle;
      TextView tvOddsFormatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOddsFormatSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_primary_tab;
      TextView tvPrimaryTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTab == null) {
        break missingId;
      }

      id = R.id.tv_primary_tab_subtitle;
      TextView tvPrimaryTabSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTabSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_score_reminder;
      TextView tvScoreReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreReminder == null) {
        break missingId;
      }

      id = R.id.tv_sports_order;
      TextView tvSportsOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsOrder == null) {
        break missingId;
      }

      id = R.id.tv_sports_order_subtitle;
      TextView tvSportsOrderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsOrderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_subtitle;
      TextView tvThemeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeSubtitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all children are found, so a missing child
      // is reported before a wrong root type, which would throw ClassCastException here.
      return new FragmentSettingMainBinding((ConstraintLayout) rootView, ivAbout, ivLanguage,
          ivNotification, ivOddsFormat, ivPrimaryTab, ivScoreReminder, ivSportsOrder, ivTheme,
          rlAbout, rlLanguage, rlNotification, rlOddsFormat, rlPrimaryTab, rlScoreReminder,
          rlSportsOrder, rlTheme, titleBar, tvAbout, tvLanguage, tvNotification, tvOddsFormat,
          tvOddsFormatSubtitle, tvPrimaryTab, tvPrimaryTabSubtitle, tvScoreReminder, tvSportsOrder,
          tvSportsOrderSubtitle, tvTheme, tvThemeSubtitle);
    }
    // Reached only through a break, since the block ends in a return; id still holds the failed
    // lookup, and getResourceName expands it to the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix joined with that resource name, which tells a maintainer which
    // layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
