/*
 * Binds the score reminder settings layout, a ConstraintLayout root with seven required children,
 * to final typed fields. inflate builds the view from R.layout.fragment_setting_score_reminder and
 * passes it to bind. bind looks up each child in order and either builds the binding or throws,
 * naming the first id not found.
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

public final class FragmentSettingScoreReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivReminderTop;

  @NonNull
  public final RelativeLayout rlFootball;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvFootballStatus;

  @NonNull
  public final TextView tvHint;

  /**
   * Private; only bind calls it, with views already checked for null.
   */
  private FragmentSettingScoreReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivReminderTop,
      @NonNull RelativeLayout rlFootball, @NonNull TitleBar titleBar, @NonNull TextView tvBall,
      @NonNull TextView tvFootballStatus, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivReminderTop = ivReminderTop;
    this.rlFootball = rlFootball;
    this.titleBar = titleBar;
    this.tvBall = tvBall;
    this.tvFootballStatus = tvFootballStatus;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentSettingScoreReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingScoreReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but attach false, so the returned view is the
    // layout root; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_setting_score_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout; children are searched beneath it.
   */
  @NonNull
  public static FragmentSettingScoreReminderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      // The first null stops the search; with tv_ball absent, id stays R.id.tv_ball, and
      // tv_football_status and tv_hint are not looked up.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_reminder_top;
      ImageView ivReminderTop = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderTop == null) {
        break missingId;
      }

      id = R.id.rl_football;
      RelativeLayout rlFootball = ViewBindings.findChildViewById(rootView, id);
      if (rlFootball == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ball;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tv_football_status;
      TextView tvFootballStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new FragmentSettingScoreReminderBinding((ConstraintLayout) rootView, ivArrow,
          ivReminderTop, rlFootball, titleBar, tvBall, tvFootballStatus, tvHint);
    }
    // getResourceName expands the stored id to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
