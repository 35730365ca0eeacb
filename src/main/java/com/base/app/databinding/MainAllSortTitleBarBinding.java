/*
 * Binds main_all_sort_title_bar: a RelativeLayout root with a left and a right image, a
 * date-select RelativeLayout with its text view, and a title shown in the library's
 * MarqueeTextView. Both inflate overloads pass the new view to bind. bind checks the five children
 * in order and either returns a binding with every field set or throws a NullPointerException
 * naming the first absent id.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;
import com.lib.common.widget.MarqueeTextView;

/**
 * <p/>
 * <p>
 * main_all_sort_title_bar
 * </p>
 */
public final class MainAllSortTitleBarBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ibTitleLeft;
    public final ImageView ibTitleRight1;
    public final RelativeLayout rlDateSelect;
    public final TextView tvDateSelect;
    /**
     * Typed MarqueeTextView from com.lib.common.widget, so bind's cast throws ClassCastException
     * if tv_title is a plain TextView in the layout.
     */
    public final MarqueeTextView tvTitle;

    private MainAllSortTitleBarBinding(RelativeLayout rootView, ImageView ibTitleLeft, ImageView ibTitleRight1,
            RelativeLayout rlDateSelect, TextView tvDateSelect, MarqueeTextView tvTitle) {
        this.rootView = rootView;
        this.ibTitleLeft = ibTitleLeft;
        this.ibTitleRight1 = ibTitleRight1;
        this.rlDateSelect = rlDateSelect;
        this.tvDateSelect = tvDateSelect;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the title bar is neither attached nor given parent layout params.
     */
    public static MainAllSortTitleBarBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    public static MainAllSortTitleBarBinding inflate(LayoutInflater root, ViewGroup parent, boolean attachToParent) {
        View view = root.inflate(R.layout.main_all_sort_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is ib_title_left, ib_title_right1, rl_date_select, tv_date_select, tv_title.
     * rl_date_select and tv_date_select are looked up separately from root, with no check here
     * that one sits inside the other.
     */
    public static MainAllSortTitleBarBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.ib_title_left;
        ImageView ibTitleLeft = (ImageView) ViewBindings.findChildViewById(root, R.id.ib_title_left);
        if (ibTitleLeft != null) {
            id = R.id.ib_title_right1;
            ImageView ibTitleRight1 = (ImageView) ViewBindings.findChildViewById(root, R.id.ib_title_right1);
            if (ibTitleRight1 != null) {
                id = R.id.rl_date_select;
                RelativeLayout rlDateSelect = (RelativeLayout) ViewBindings.findChildViewById(root,
                        R.id.rl_date_select);
                if (rlDateSelect != null) {
                    id = R.id.tv_date_select;
                    TextView tvDateSelect = (TextView) ViewBindings.findChildViewById(root, R.id.tv_date_select);
                    if (tvDateSelect != null) {
                        id = R.id.tv_title;
                        MarqueeTextView tvTitle = (MarqueeTextView) ViewBindings.findChildViewById(root,
                                R.id.tv_title);
                        if (tvTitle != null) {
                            return new MainAllSortTitleBarBinding((RelativeLayout) root, ibTitleLeft, ibTitleRight1,
                                    rlDateSelect, tvDateSelect, tvTitle);
                        }
                    }
                }
            }
        }
        // Example: if both images and rl_date_select are found but tv_date_select is missing, id
        // is R.id.tv_date_select and tv_title is never looked up.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
