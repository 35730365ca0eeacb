/*
 * Binds the views of the notification settings layout, whose top-level view is a
 * BottomSheetLayout, to final typed fields. The inflate methods inflate
 * R.layout.fragment_setting_notification and hand the root to bind. bind casts the root first,
 * then looks up each child by id in a fixed order and builds the object only if every lookup
 * returns a view. If one is missing, it throws with that id's resource name and no binding is
 * created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lib.common.widget.TitleBar;
import com.suke.widget.SwitchButton;

public final class FragmentSettingNotificationBinding implements ViewBinding {
  /**
   * rootView and bottomSheetLayout hold the same object, since bind passes the cast root for both;
   * the root therefore needs no child lookup of its own.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheetLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMatchArrow;

  @NonNull
  public final RelativeLayout rlInterface;

  @NonNull
  public final RelativeLayout rlMatch;

  @NonNull
  public final RelativeLayout rlScoreReminder;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final RelativeLayout rlVibration;

  /**
   * Like every lookup in bind, a view with a switch id but another class fails with
   * ClassCastException at assignment, not with the missing-view error.
   */
  @NonNull
  public final SwitchButton sbScore;

  @NonNull
  public final SwitchButton sbSound;

  @NonNull
  public final SwitchButton sbVibration;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInterface;

  @NonNull
  public final TextView tvInterfaceContent;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchContent;

  @NonNull
  public final TextView tvScoreReminder;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvVibration;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * bottomSheetLayout.
   */
  private FragmentSettingNotificationBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheetLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMatchArrow, @NonNull RelativeLayout rlInterface,
      @NonNull RelativeLayout rlMatch, @NonNull RelativeLayout rlScoreReminder,
      @NonNull RelativeLayout rlSound, @NonNull RelativeLayout rlVibration,
      @NonNull SwitchButton sbScore, @NonNull SwitchButton sbSound,
      @NonNull SwitchButton sbVibration, @NonNull TitleBar titleBar, @NonNull TextView tvInterface,
      @NonNull TextView tvInterfaceContent, @NonNull TextView tvMatch,
      @NonNull TextView tvMatchContent, @NonNull TextView tvScoreReminder,
      @NonNull TextView tvSound, @NonNull TextView tvVibration) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.ivArrow = ivArrow;
    this.ivMatchArrow = ivMatchArrow;
    this.rlInterface = rlInterface;
    this.rlMatch = rlMatch;
    this.rlScoreReminder = rlScoreReminder;
    this.rlSound = rlSound;
    this.rlVibration = rlVibration;
    this.sbScore = sbScore;
    this.sbSound = sbSound;
    this.sbVibration = sbVibration;
    this.titleBar = titleBar;
    this.tvInterface = tvInterface;
    this.tvInterfaceContent = tvInterfaceContent;
    this.tvMatch = tvMatch;
    this.tvMatchContent = tvMatchContent;
    this.tvScoreReminder = tvScoreReminder;
    this.tvSound = tvSound;
    this.tvVibration = tvVibration;
  }

  /**
   * Returns the root typed as BottomSheetLayout, the same object as the public bottomSheetLayout
   * field.
   */
  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container and stays detached until
   * the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the inflated root, not parent, so bind
    // gets the BottomSheetLayout; attaching is done by hand below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated by any means, but rootView must itself be a BottomSheetLayout;
   * children are searched beneath it.
   */
  @NonNull
  public static FragmentSettingNotificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      // Unlike the ConstraintLayout bindings, the root cast happens before any lookup, so a root
      // of the wrong type throws ClassCastException even when every child id is present.
      BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) rootView;

      // Lookups stop at the first null; if iv_arrow is present and rl_match absent, id is left as
      // R.id.rl_match and the later ids are never searched.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_match_arrow;
      ImageView ivMatchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchArrow == null) {
        break missingId;
      }

      id = R.id.rl_interface;
      RelativeLayout rlInterface = ViewBindings.findChildViewById(rootView, id);
      if (rlInterface == null) {
        break missingId;
      }

      id = R.id.rl_match;
      RelativeLayout rlMatch = ViewBindings.findChildViewById(rootView, id);
      if (rlMatch == null) {
        break missingId;
      }

      id = R.id.rl_score_reminder;
      RelativeLayout rlScoreReminder = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreReminder == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.rl_vibration;
      RelativeLayout rlVibration = ViewBindings.findChildViewById(rootView, id);
      if (rlVibration == null) {
        break missingId;
      }

      id = R.id.sb_score;
      SwitchButton sbScore = ViewBindings.findChildViewById(rootView, id);
      if (sbScore == null) {
        break missingId;
      }

      id = R.id.sb_sound;
      SwitchButton sbSound = ViewBindings.findChildViewById(rootView, id);
      if (sbSound == null) {
        break missingId;
      }

      id = R.id.sb_vibration;
      SwitchButton sbVibration = ViewBindings.findChildViewById(rootView, id);
      if (sbVibration == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_interface;
      TextView tvInterface = ViewBindings.findChildViewById(rootView, id);
      if (tvInterface == null) {
        break missingId;
      }

      id = R.id.tv_interface_content;
      TextView tvInterfaceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInterfaceContent == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_match_content;
      TextView tvMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchContent == null) {
        break missingId;
      }

      id = R.id.tv_score_reminder;
      TextView tvScoreReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreReminder == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups returned views; the arguments follow the
      // constructor's parameter order exactly.
      return new FragmentSettingNotificationBinding((BottomSheetLayout) rootView, bottomSheetLayout,
          ivArrow, ivMatchArrow, rlInterface, rlMatch, rlScoreReminder, rlSound, rlVibration,
          sbScore, sbSound, sbVibration, titleBar, tvInterface, tvInterfaceContent, tvMatch,
          tvMatchContent, tvScoreReminder, tvSound, tvVibration);
    }
    // Reached only by a break, with id naming the first child not found; getResourceName expands
    // it to package:type/entry for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
