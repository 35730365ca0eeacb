/*
 * Binds view_empty_data, a LinearLayout root with one description text view, through inflate or
 * bind; bind throws a NullPointerException naming tv_desc if that child is missing.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * <p/>
 * <p>
 * view_empty_data
 * </p>
 */
public final class ViewEmptyDataBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvDesc;

    /**
     * Private, so it is reached only from bind after tvDesc is known to be non-null.
     */
    private ViewEmptyDataBinding(LinearLayout rootView, TextView tvDesc) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewEmptyDataBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when attachToParent is true, which
     * then requires a non-null parent.
     */
    public static ViewEmptyDataBinding inflate(LayoutInflater root, ViewGroup parent, boolean attachToParent) {
        View view = root.inflate(R.layout.view_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewEmptyDataBinding bind(View root) {
        TextView tvDesc = (TextView) ViewBindings.findChildViewById(root, R.id.tv_desc);
        if (tvDesc == null) {
            String resourceName = root.getResources().getResourceName(R.id.tv_desc);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casting root assumes a LinearLayout top element; other root types throw
        // ClassCastException.
        return new ViewEmptyDataBinding((LinearLayout) root, tvDesc);
    }
}
