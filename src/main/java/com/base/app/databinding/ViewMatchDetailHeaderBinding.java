package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * Holds the views of view_match_detail_header. All 25 child fields are required: bind either finds
 * every one or throws, so callers never need to null-check them.
 */
public final class ViewMatchDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAnimationContainer;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivShoucangLeft;

  @NonNull
  public final ImageView ivShoucangRight;

  @NonNull
  public final ImageView ivTeamFlagLeft;

  @NonNull
  public final ImageView ivTeamFlagRight;

  @NonNull
  public final LinearLayout llMatchInfo;

  @NonNull
  public final LinearLayout llTeamLeft;

  @NonNull
  public final LinearLayout llTeamRight;

  @NonNull
  public final RelativeLayout rlAnimation;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvDonghua;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvScoreLeft;

  @NonNull
  public final TextView tvScoreRight;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvTeamNameLeft;

  @NonNull
  public final TextView tvTeamNameRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and many share a type. Swapping two ImageViews or TextViews still
   * compiles but binds the wrong view, so keep this order in step with the call at the end of
   * bind.
   */
  private ViewMatchDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAnimationContainer, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivFavorite, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivShoucangLeft, @NonNull ImageView ivShoucangRight,
      @NonNull ImageView ivTeamFlagLeft, @NonNull ImageView ivTeamFlagRight,
      @NonNull LinearLayout llMatchInfo, @NonNull LinearLayout llTeamLeft,
      @NonNull LinearLayout llTeamRight, @NonNull RelativeLayout rlAnimation,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvDonghua, @NonNull TextView tvMatchStatus, @NonNull TextView tvScore1,
      @NonNull TextView tvScore2, @NonNull TextView tvScoreLeft, @NonNull TextView tvScoreRight,
      @NonNull TextView tvShipin, @NonNull TextView tvTeamNameLeft,
      @NonNull TextView tvTeamNameRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAnimationContainer = flAnimationContainer;
    this.flVideoContainer = flVideoContainer;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivFullScreen = ivFullScreen;
    this.ivShoucangLeft = ivShoucangLeft;
    this.ivShoucangRight = ivShoucangRight;
    this.ivTeamFlagLeft = ivTeamFlagLeft;
    this.ivTeamFlagRight = ivTeamFlagRight;
    this.llMatchInfo = llMatchInfo;
    this.llTeamLeft = llTeamLeft;
    this.llTeamRight = llTeamRight;
    this.rlAnimation = rlAnimation;
    this.rlTitle = rlTitle;
    this.rlVideo = rlVideo;
    this.tvDonghua = tvDonghua;
    this.tvMatchStatus = tvMatchStatus;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScoreLeft = tvScoreLeft;
    this.tvScoreRight = tvScoreRight;
    this.tvShipin = tvShipin;
    this.tvTeamNameLeft = tvTeamNameLeft;
    this.tvTeamNameRight = tvTeamNameRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be generated. Attaching is done by hand
    // below, so the inflated view itself is the root that gets bound.
    View root = inflater.inflate(R.layout.view_match_detail_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if iv_favorite (the 4th)
    // is absent, the remaining 21 lookups are skipped and only iv_favorite is named in the error.
    missingId: {
      id = R.id.fl_animation_container;
      // IDs are resolved only under rootView, so iv_back and tv_title can also appear in other
      // layouts. Within this layout, a duplicated ID would bind only one of its matches.
      FrameLayout flAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAnimationContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_shoucang_left;
      ImageView ivShoucangLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivShoucangLeft == null) {
        break missingId;
      }

      id = R.id.iv_shoucang_right;
      ImageView ivShoucangRight = ViewBindings.findChildViewById(rootView, id);
      if (ivShoucangRight == null) {
        break missingId;
      }

      id = R.id.iv_team_flag_left;
      ImageView ivTeamFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamFlagLeft == null) {
        break missingId;
      }

      id = R.id.iv_team_flag_right;
      ImageView ivTeamFlagRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamFlagRight == null) {
        break missingId;
      }

      id = R.id.ll_match_info;
      LinearLayout llMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMatchInfo == null) {
        break missingId;
      }

      id = R.id.ll_team_left;
      LinearLayout llTeamLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTeamLeft == null) {
        break missingId;
      }

      id = R.id.ll_team_right;
      LinearLayout llTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (llTeamRight == null) {
        break missingId;
      }

      id = R.id.rl_animation;
      RelativeLayout rlAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimation == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_donghua;
      TextView tvDonghua = ViewBindings.findChildViewById(rootView, id);
      if (tvDonghua == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      // The field name comes from the ID with underscores removed, so tv_score_1 becomes tvScore1.
      // Renaming the ID in the layout renames the field for every caller.
      id = R.id.tv_score_1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score_2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_score_left;
      TextView tvScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLeft == null) {
        break missingId;
      }

      id = R.id.tv_score_right;
      TextView tvScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRight == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      TextView tvShipin = ViewBindings.findChildViewById(rootView, id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_team_name_left;
      TextView tvTeamNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_team_name_right;
      TextView tvTeamNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout. Any other root type throws a
      // ClassCastException here, after all 25 child lookups have succeeded.
      return new ViewMatchDetailHeaderBinding((RelativeLayout) rootView, flAnimationContainer,
          flVideoContainer, ivBack, ivFavorite, ivFullScreen, ivShoucangLeft, ivShoucangRight,
          ivTeamFlagLeft, ivTeamFlagRight, llMatchInfo, llTeamLeft, llTeamRight, rlAnimation,
          rlTitle, rlVideo, tvDonghua, tvMatchStatus, tvScore1, tvScore2, tvScoreLeft, tvScoreRight,
          tvShipin, tvTeamNameLeft, tvTeamNameRight, tvTitle);
    }
    // Converts the numeric ID into its resource name, so the message names the view as written in
    // the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
