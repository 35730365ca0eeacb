/*
 * Binds layout_player_position_item, whose RelativeLayout root contains a position text view. bind
 * uses the root itself as rlItemRootView and requires tv_item_position beneath it, throwing a
 * NullPointerException naming that id if it is absent.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * <p/>
 * <p>
 * layout_player_position_item
 * </p>
 */
public final class LayoutPlayerPositionItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Holds the same object as rootView, so changes made through either field affect one view.
     */
    public final RelativeLayout rlItemRootView;
    public final TextView tvItemPosition;

    private LayoutPlayerPositionItemBinding(RelativeLayout rootView, RelativeLayout rlItemRootView,
            TextView tvItemPosition) {
        this.rootView = rootView;
        this.rlItemRootView = rlItemRootView;
        this.tvItemPosition = tvItemPosition;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutPlayerPositionItemBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when attachToParent is true; a null
     * parent is allowed only with false.
     */
    public static LayoutPlayerPositionItemBinding inflate(LayoutInflater root, ViewGroup parent,
            boolean attachToParent) {
        View view = root.inflate(R.layout.layout_player_position_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutPlayerPositionItemBinding bind(View root) {
        // the root view itself is rl_item_root_view
        RelativeLayout rlItemRootView = (RelativeLayout) root;
        // Only one child is required, so no running id variable is needed; the missing-view error
        // uses R.id.tv_item_position directly.
        TextView tvItemPosition = (TextView) ViewBindings.findChildViewById(root, R.id.tv_item_position);
        if (tvItemPosition == null) {
            String resourceName = root.getResources().getResourceName(R.id.tv_item_position);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Passes the same RelativeLayout as both rootView and rlItemRootView.
        return new LayoutPlayerPositionItemBinding(rlItemRootView, rlItemRootView, tvItemPosition);
    }
}
