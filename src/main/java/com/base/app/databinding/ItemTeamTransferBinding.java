/*
 * Binds the item_team_transfer row: a LinearLayout root with a player avatar and text views for
 * date, player name, price and transfer team. Inflation runs through bind, which looks up the five
 * children in a fixed order. It builds the binding only when all are found; the first gap stops
 * the search and is reported through a NullPointerException naming its resource.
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
 * item_team_transfer
 * </p>
 */
public final class ItemTeamTransferBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view that was inflated or passed to
     * bind.
     */
    private final LinearLayout rootView;
    public final ImageView ivPlayerAvatar;
    public final TextView tvDate;
    public final TextView tvPlayerName;
    public final TextView tvPrice;
    public final TextView tvTransferTeam;

    private ItemTeamTransferBinding(LinearLayout rootView, ImageView ivPlayerAvatar, TextView tvDate,
            TextView tvPlayerName, TextView tvPrice, TextView tvTransferTeam) {
        this.rootView = rootView;
        this.ivPlayerAvatar = ivPlayerAvatar;
        this.tvDate = tvDate;
        this.tvPlayerName = tvPlayerName;
        this.tvPrice = tvPrice;
        this.tvTransferTeam = tvTransferTeam;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(root, null, false): no parent params and no attachment.
     */
    public static ItemTeamTransferBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    /**
     * With attachToParent true, a null parent fails at addView, so callers without a parent use
     * the single-argument overload.
     */
    public static ItemTeamTransferBinding inflate(LayoutInflater root, ViewGroup parent, boolean attachToParent) {
        View view = root.inflate(R.layout.item_team_transfer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Order is iv_player_avatar, tv_date, tv_player_name, tv_price, tv_transfer_team. id is
     * reassigned just before each lookup, so it always matches the last view tried.
     */
    public static ItemTeamTransferBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_player_avatar;
        ImageView ivPlayerAvatar = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_player_avatar);
        if (ivPlayerAvatar != null) {
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(root, R.id.tv_date);
            if (tvDate != null) {
                id = R.id.tv_player_name;
                TextView tvPlayerName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_player_name);
                if (tvPlayerName != null) {
                    id = R.id.tv_price;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price);
                    if (tvPrice != null) {
                        id = R.id.tv_transfer_team;
                        TextView tvTransferTeam = (TextView) ViewBindings.findChildViewById(root,
                                R.id.tv_transfer_team);
                        if (tvTransferTeam != null) {
                            return new ItemTeamTransferBinding((LinearLayout) root, ivPlayerAvatar, tvDate,
                                    tvPlayerName, tvPrice, tvTransferTeam);
                        }
                    }
                }
            }
        }
        // Example: if avatar, date and name are found but tv_price is missing, id is R.id.tv_price
        // and tv_transfer_team is never checked.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
