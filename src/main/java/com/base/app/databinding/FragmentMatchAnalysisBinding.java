/*
 * Maps the fragment_match_analysis layout onto ten typed view fields: four CheckBoxes, three
 * LinearLayouts and three RecyclerViews under a NestedScrollView root. The inflate overloads
 * create the view tree and always finish through bind. bind checks each id in turn and stops at
 * the first one that is not found. Only when all ten are present does it call the private
 * constructor, so every field of an existing binding is non-null.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

public final class FragmentMatchAnalysisBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the inflated root to NestedScrollView
   * before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four CheckBox fields are found by id in bind, in the order they are declared here.
   */
  @NonNull
  public final CheckBox cbJiaoFengHome;

  @NonNull
  public final CheckBox cbJiaoFengSaiShi;

  @NonNull
  public final CheckBox cbLastHome;

  @NonNull
  public final CheckBox cbLastSaiShi;

  @NonNull
  public final LinearLayout llJiaofeng;

  @NonNull
  public final LinearLayout llLastMatch;

  @NonNull
  public final LinearLayout llNext3Match;

  /**
   * The RecyclerViews are bound as plain views; nothing in this class sets an adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvFutureMatchList;

  @NonNull
  public final RecyclerView rvJiaofengList;

  @NonNull
  public final RecyclerView rvLastMatchList;

  /**
   * Parameters follow the same order as the lookups in bind. Each one is assigned once, and no
   * field changes after construction.
   */
  private FragmentMatchAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbJiaoFengHome, @NonNull CheckBox cbJiaoFengSaiShi,
      @NonNull CheckBox cbLastHome, @NonNull CheckBox cbLastSaiShi,
      @NonNull LinearLayout llJiaofeng, @NonNull LinearLayout llLastMatch,
      @NonNull LinearLayout llNext3Match, @NonNull RecyclerView rvFutureMatchList,
      @NonNull RecyclerView rvJiaofengList, @NonNull RecyclerView rvLastMatchList) {
    this.rootView = rootView;
    this.cbJiaoFengHome = cbJiaoFengHome;
    this.cbJiaoFengSaiShi = cbJiaoFengSaiShi;
    this.cbLastHome = cbLastHome;
    this.cbLastSaiShi = cbLastSaiShi;
    this.llJiaofeng = llJiaofeng;
    this.llLastMatch = llLastMatch;
    this.llNext3Match = llNext3Match;
    this.rvFutureMatchList = rvFutureMatchList;
    this.rvJiaofengList = rvJiaofengList;
    this.rvLastMatchList = rvLastMatchList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while a
    // non-null parent still provides layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_match_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Every lookup writes id before searching, so a break always leaves id naming the view that
      // was not found.
      id = R.id.cb_jiaoFeng_home;
      CheckBox cbJiaoFengHome = ViewBindings.findChildViewById(rootView, id);
      if (cbJiaoFengHome == null) {
        break missingId;
      }

      id = R.id.cb_jiaoFeng_saiShi;
      CheckBox cbJiaoFengSaiShi = ViewBindings.findChildViewById(rootView, id);
      if (cbJiaoFengSaiShi == null) {
        break missingId;
      }

      id = R.id.cb_last_home;
      CheckBox cbLastHome = ViewBindings.findChildViewById(rootView, id);
      if (cbLastHome == null) {
        break missingId;
      }

      id = R.id.cb_last_saiShi;
      CheckBox cbLastSaiShi = ViewBindings.findChildViewById(rootView, id);
      if (cbLastSaiShi == null) {
        break missingId;
      }

      id = R.id.ll_jiaofeng;
      LinearLayout llJiaofeng = ViewBindings.findChildViewById(rootView, id);
      if (llJiaofeng == null) {
        break missingId;
      }

      id = R.id.ll_last_match;
      LinearLayout llLastMatch = ViewBindings.findChildViewById(rootView, id);
      if (llLastMatch == null) {
        break missingId;
      }

      id = R.id.ll_next_3_match;
      LinearLayout llNext3Match = ViewBindings.findChildViewById(rootView, id);
      if (llNext3Match == null) {
        break missingId;
      }

      id = R.id.rv_future_match_list;
      RecyclerView rvFutureMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvFutureMatchList == null) {
        break missingId;
      }

      id = R.id.rv_jiaofeng_list;
      RecyclerView rvJiaofengList = ViewBindings.findChildViewById(rootView, id);
      if (rvJiaofengList == null) {
        break missingId;
      }

      id = R.id.rv_last_match_list;
      RecyclerView rvLastMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatchList == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast fails with
      // ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentMatchAnalysisBinding((NestedScrollView) rootView, cbJiaoFengHome,
          cbJiaoFengSaiShi, cbLastHome, cbLastSaiShi, llJiaofeng, llLastMatch, llNext3Match,
          rvFutureMatchList, rvJiaofengList, rvLastMatchList);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // rv_jiaofeng_list is reported by its name rather than by an integer, which makes the failing
    // layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
