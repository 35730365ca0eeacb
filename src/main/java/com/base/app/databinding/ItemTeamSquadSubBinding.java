/*
 * Binds the item_team_squad_sub layout: a LinearLayout root with an avatar image and four text
 * views for country, id, name and value. Inflation always goes through bind, which checks the five
 * children in declaration order. bind stops at the first missing child and throws a
 * NullPointerException carrying that child's resource name; otherwise it fills every field, and
 * none is null.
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
 * item_team_squad_sub
 * </p>
 */
public final class ItemTeamSquadSubBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, exposed through getRoot so it can be added to a
     * container or set as content.
     */
    private final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextView tvCountry;
    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvValue;

    private ItemTeamSquadSubBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvCountry, TextView tvId,
            TextView tvName, TextView tvValue) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvCountry = tvCountry;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the view gets no parent layout params and is not
     * attached anywhere.
     */
    public static ItemTeamSquadSubBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    public static ItemTeamSquadSubBinding inflate(LayoutInflater root, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that attaching stays under the control of attachToParent; with
        // attachToParent true, a null parent would fail at addView.
        View view = root.inflate(R.layout.item_team_squad_sub, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTeamSquadSubBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_avatar;
        ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_avatar);
        if (ivAvatar != null) {
            // Each step updates id before its lookup, so after a failure id names exactly the view
            // that was not found. For example, a missing tv_country leaves id at R.id.tv_country
            // even though iv_avatar succeeded.
            id = R.id.tv_country;
            TextView tvCountry = (TextView) ViewBindings.findChildViewById(root, R.id.tv_country);
            if (tvCountry != null) {
                id = R.id.tv_id;
                TextView tvId = (TextView) ViewBindings.findChildViewById(root, R.id.tv_id);
                if (tvId != null) {
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                    if (tvName != null) {
                        id = R.id.tv_value;
                        TextView tvValue = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value);
                        if (tvValue != null) {
                            return new ItemTeamSquadSubBinding((LinearLayout) root, ivAvatar, tvCountry, tvId,
                                    tvName, tvValue);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
