/*
 * Binds the item_team_survey_transfer layout, a LinearLayout root with a player avatar image and a
 * player name text view. Both inflate overloads end in bind, which requires both children and
 * otherwise throws naming the one that is missing.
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
 * item_team_survey_transfer
 * </p>
 */
public final class ItemTeamSurveyTransferBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivPlayerAvatar;
    public final TextView tvPlayerName;

    /**
     * Only bind calls this, after checking that both views are non-null.
     */
    private ItemTeamSurveyTransferBinding(LinearLayout rootView, ImageView ivPlayerAvatar, TextView tvPlayerName) {
        this.rootView = rootView;
        this.ivPlayerAvatar = ivPlayerAvatar;
        this.tvPlayerName = tvPlayerName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTeamSurveyTransferBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    /**
     * Inflation never attaches directly; addView runs only when attachToParent is true, so passing
     * true with a null parent is not allowed.
     */
    public static ItemTeamSurveyTransferBinding inflate(LayoutInflater root, ViewGroup parent,
            boolean attachToParent) {
        View view = root.inflate(R.layout.item_team_survey_transfer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTeamSurveyTransferBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_player_avatar;
        ImageView ivPlayerAvatar = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_player_avatar);
        if (ivPlayerAvatar != null) {
            id = R.id.tv_player_name;
            TextView tvPlayerName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_player_name);
            if (tvPlayerName != null) {
                // The root cast assumes the layout's top element is a LinearLayout; any other type
                // throws ClassCastException here.
                return new ItemTeamSurveyTransferBinding((LinearLayout) root, ivPlayerAvatar, tvPlayerName);
            }
        }
        // If iv_player_avatar is missing, tv_player_name is never looked up and id still holds
        // R.id.iv_player_avatar.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
