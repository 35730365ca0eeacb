/*
 * Binds the fragment_match_player_statistics layout, rooted at a LinearLayout, to a RadioGroup
 * with two RadioButtons, a nested empty-data binding, two LinearLayouts and a TextView. bind
 * resolves the seven ids one after another, in the order of their id names. It stops at the first
 * id that yields null and throws with that id's resource name; otherwise the private constructor
 * stores all seven. Both inflate overloads end in bind, so the same checks apply whether the tree
 * is inflated here or built elsewhere.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentMatchPlayerStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same name as its type. Within this class a variable obscures a type of the
   * same simple name in expressions, so static members of android.widget.RadioGroup must be
   * reached by the qualified name here.
   */
  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final ViewEmptyDataBinding emptyView;

  @NonNull
  public final LinearLayout llHsvRight;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RadioButton rbAwayTeam;

  @NonNull
  public final RadioButton rbHomeTeam;

  @NonNull
  public final TextView tvGlossary;

  private FragmentMatchPlayerStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup RadioGroup, @NonNull ViewEmptyDataBinding emptyView,
      @NonNull LinearLayout llHsvRight, @NonNull LinearLayout llLeft,
      @NonNull RadioButton rbAwayTeam, @NonNull RadioButton rbHomeTeam,
      @NonNull TextView tvGlossary) {
    this.rootView = rootView;
    this.RadioGroup = RadioGroup;
    this.emptyView = emptyView;
    this.llHsvRight = llHsvRight;
    this.llLeft = llLeft;
    this.rbAwayTeam = rbAwayTeam;
    this.rbHomeTeam = rbHomeTeam;
    this.tvGlossary = tvGlossary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_match_player_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchPlayerStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout that lacks both the RadioGroup and later views reports this id.
      id = R.id.RadioGroup;
      RadioGroup RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Kept as a plain View and handed to ViewEmptyDataBinding.bind; only the resulting binding
      // reaches the constructor.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyDataBinding binding_emptyView = ViewEmptyDataBinding.bind(emptyView);

      id = R.id.ll_hsv_right;
      LinearLayout llHsvRight = ViewBindings.findChildViewById(rootView, id);
      if (llHsvRight == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rb_away_team;
      RadioButton rbAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (rbAwayTeam == null) {
        break missingId;
      }

      id = R.id.rb_home_team;
      RadioButton rbHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeTeam == null) {
        break missingId;
      }

      id = R.id.tv_glossary;
      TextView tvGlossary = ViewBindings.findChildViewById(rootView, id);
      if (tvGlossary == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // here, after all lookups succeeded.
      return new FragmentMatchPlayerStatisticsBinding((LinearLayout) rootView, RadioGroup,
          binding_emptyView, llHsvRight, llLeft, rbAwayTeam, rbHomeTeam, tvGlossary);
    }
    // getResourceName turns the stored int back into a package:id/entry name for the message, for
    // example one ending in id/ll_left when that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
