/*
 * Wraps the fragment_player_statistics layout, whose root is a ScrollView, in an object exposing
 * fourteen child views: two ImageViews, four LinearLayouts, two AppCompatSpinners and six
 * TextViews. Inflating and binding share one path, because both inflate methods end in bind. bind
 * looks up each id under the root and either builds the instance or throws, naming the first id it
 * could not find. The fields are public and final, so callers read the views directly, and none
 * can be replaced after binding.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentPlayerStatisticsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final LinearLayout llDefense;

  @NonNull
  public final LinearLayout llMatches;

  @NonNull
  public final LinearLayout llOffensive;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final AppCompatSpinner spinnerLeague;

  @NonNull
  public final AppCompatSpinner spinnerYear;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDefensive;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvOffensive;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTeam;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after checking that it is non-null; that check is what backs the NonNull markers on the
   * fields.
   */
  private FragmentPlayerStatisticsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivLeague, @NonNull ImageView ivTeam, @NonNull LinearLayout llDefense,
      @NonNull LinearLayout llMatches, @NonNull LinearLayout llOffensive,
      @NonNull LinearLayout llOther, @NonNull AppCompatSpinner spinnerLeague,
      @NonNull AppCompatSpinner spinnerYear, @NonNull TextView tvAvg, @NonNull TextView tvDefensive,
      @NonNull TextView tvMatches, @NonNull TextView tvOffensive, @NonNull TextView tvOther,
      @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.ivLeague = ivLeague;
    this.ivTeam = ivTeam;
    this.llDefense = llDefense;
    this.llMatches = llMatches;
    this.llOffensive = llOffensive;
    this.llOther = llOther;
    this.spinnerLeague = spinnerLeague;
    this.spinnerYear = spinnerYear;
    this.tvAvg = tvAvg;
    this.tvDefensive = tvDefensive;
    this.tvMatches = tvMatches;
    this.tvOffensive = tvOffensive;
    this.tvOther = tvOther;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root gets no container layout params and is
    // returned detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the ScrollView root itself rather
    // than the parent, and bind can cast it directly.
    View root = inflater.inflate(R.layout.fragment_player_statistics, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The fourteen lookups run in field order, and the labelled block is left through break as
    // soon as one returns null, so later ids are never searched. Example: if ll_matches is absent,
    // ivLeague, ivTeam and llDefense are found, id then holds R.id.ll_matches, and the exception
    // names that id.
    missingId: {
      id = R.id.iv_league;
      ImageView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.iv_team;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.ll_defense;
      LinearLayout llDefense = ViewBindings.findChildViewById(rootView, id);
      if (llDefense == null) {
        break missingId;
      }

      id = R.id.ll_matches;
      LinearLayout llMatches = ViewBindings.findChildViewById(rootView, id);
      if (llMatches == null) {
        break missingId;
      }

      id = R.id.ll_offensive;
      LinearLayout llOffensive = ViewBindings.findChildViewById(rootView, id);
      if (llOffensive == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.spinner_league;
      AppCompatSpinner spinnerLeague = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeague == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      AppCompatSpinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_defensive;
      TextView tvDefensive = ViewBindings.findChildViewById(rootView, id);
      if (tvDefensive == null) {
        break missingId;
      }

      id = R.id.tv_matches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tv_offensive;
      TextView tvOffensive = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensive == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a ScrollView.
      return new FragmentPlayerStatisticsBinding((ScrollView) rootView, ivLeague, ivTeam, llDefense,
          llMatches, llOffensive, llOther, spinnerLeague, spinnerYear, tvAvg, tvDefensive,
          tvMatches, tvOffensive, tvOther, tvTeam);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in id/ll_matches instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
