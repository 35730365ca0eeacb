/*
 * Wraps the item_team_squad_sub_basketball layout, whose LinearLayout root holds an avatar image
 * and three text views for id, name and value. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child in a fixed order. It returns a binding holding
 * all of them, or throws naming the first one that is absent.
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
 * item_team_squad_sub_basketball
 * </p>
 */
public final class ItemTeamSquadSubBasketballBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed LinearLayout because bind casts the root to that type, so a
     * root of any other type fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvValue;

    private ItemTeamSquadSubBasketballBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvId, TextView tvName,
            TextView tvValue) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTeamSquadSubBasketballBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    /**
     * Passing false to the inflater lets parent supply layout params without attaching the view.
     * The view is added afterwards only when attachToParent is true, and that case needs a
     * non-null parent.
     */
    public static ItemTeamSquadSubBasketballBinding inflate(LayoutInflater root, ViewGroup parent,
            boolean attachToParent) {
        View view = root.inflate(R.layout.item_team_squad_sub_basketball, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTeamSquadSubBasketballBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_avatar;
        ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_avatar);
        if (ivAvatar != null) {
            id = R.id.tv_id;
            TextView tvId = (TextView) ViewBindings.findChildViewById(root, R.id.tv_id);
            if (tvId != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                if (tvName != null) {
                    id = R.id.tv_value;
                    TextView tvValue = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value);
                    if (tvValue != null) {
                        return new ItemTeamSquadSubBasketballBinding((LinearLayout) root, ivAvatar, tvId, tvName,
                                tvValue);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if iv_avatar and tv_id are found
        // but tv_name is absent, id still holds R.id.tv_name and the message ends with its
        // package:id/tv_name name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
