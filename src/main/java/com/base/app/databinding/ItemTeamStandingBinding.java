/*
 * Binds the item_team_standing row: a LinearLayout root with one image, a name, six numbered text
 * views and a serial-number text view. Callers inflate through either overload or pass an existing
 * view to bind. bind resolves the nine children one after another in nested null checks, so only a
 * view with all nine present yields an instance. When one is absent, the constructor is skipped
 * and a NullPointerException names the first missing id in lookup order.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * <p/>
 * <p>
 * item_team_standing
 * </p>
 */
public final class ItemTeamStandingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivItem;
    public final TextView tvName;
    /**
     * tvNum1 through tvNum6 map one to one onto tv_num_1 through tv_num_6; the code gives them no
     * meaning beyond that.
     */
    public final TextView tvNum1;
    public final TextView tvNum2;
    public final TextView tvNum3;
    public final TextView tvNum4;
    public final TextView tvNum5;
    public final TextView tvNum6;
    public final TextView tvSerialNo;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ItemTeamStandingBinding(LinearLayout rootView, ImageView ivItem, TextView tvName, TextView tvNum1,
            TextView tvNum2, TextView tvNum3, TextView tvNum4, TextView tvNum5, TextView tvNum6, TextView tvSerialNo) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.tvName = tvName;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvSerialNo = tvSerialNo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTeamStandingBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    /**
     * Inflates with attachToRoot false so the row gets parent's layout params without being added.
     * Adding is left to attachToParent, which must be false when parent is null.
     */
    public static ItemTeamStandingBinding inflate(LayoutInflater root, ViewGroup parent, boolean attachToParent) {
        View view = root.inflate(R.layout.item_team_standing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is iv_item, tv_name, tv_num_1 to tv_num_6, then tv_serial_no. A view missing
     * several children is reported only by the earliest of them.
     */
    public static ItemTeamStandingBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_item;
        ImageView ivItem = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_item);
        if (ivItem != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
            if (tvName != null) {
                id = R.id.tv_num_1;
                TextView tvNum1 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_num_1);
                if (tvNum1 != null) {
                    id = R.id.tv_num_2;
                    TextView tvNum2 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_num_2);
                    if (tvNum2 != null) {
                        id = R.id.tv_num_3;
                        TextView tvNum3 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_num_3);
                        if (tvNum3 != null) {
                            id = R.id.tv_num_4;
                            TextView tvNum4 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_num_4);
                            if (tvNum4 != null) {
                                id = R.id.tv_num_5;
                                TextView tvNum5 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_num_5);
                                if (tvNum5 != null) {
                                    id = R.id.tv_num_6;
                                    TextView tvNum6 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_num_6);
                                    if (tvNum6 != null) {
                                        id = R.id.tv_serial_no;
                                        TextView tvSerialNo = (TextView) ViewBindings.findChildViewById(root,
                                                R.id.tv_serial_no);
                                        if (tvSerialNo != null) {
                                            return new ItemTeamStandingBinding((LinearLayout) root, ivItem, tvName,
                                                    tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvSerialNo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_num_1 through tv_num_3 exist but tv_num_4 does not, id was last set to
        // R.id.tv_num_4. The later ids are never looked up, so the message names tv_num_4.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
