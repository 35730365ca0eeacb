/*
 * Binds layout_player_position, a FrameLayout root holding six RelativeLayout containers, ll_1
 * through ll_6. The inflate overloads create the tree, and bind resolves the six containers in
 * ascending order. bind returns a binding only when all six exist and otherwise throws with the
 * first missing id. The code here gives the containers no roles beyond their numbers.
 */
package com.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.R;

/**
 * <p/>
 * <p>
 * layout_player_position
 * </p>
 */
public final class LayoutPlayerPositionBinding implements ViewBinding {
    /**
     * A FrameLayout here, unlike the LinearLayout roots of the item bindings, because bind casts
     * root to FrameLayout.
     */
    private final FrameLayout rootView;
    /**
     * ll1 to ll6 are non-null once constructed, since bind returns only after all six lookups
     * succeed.
     */
    public final RelativeLayout ll1;
    public final RelativeLayout ll2;
    public final RelativeLayout ll3;
    public final RelativeLayout ll4;
    public final RelativeLayout ll5;
    public final RelativeLayout ll6;

    private LayoutPlayerPositionBinding(FrameLayout rootView, RelativeLayout ll1, RelativeLayout ll2,
            RelativeLayout ll3, RelativeLayout ll4, RelativeLayout ll5, RelativeLayout ll6) {
        this.rootView = rootView;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutPlayerPositionBinding inflate(LayoutInflater root) {
        return inflate(root, null, false);
    }

    /**
     * Inflates without attaching so parent only supplies layout params. addView is called only
     * when attachToParent is true, and then parent must not be null.
     */
    public static LayoutPlayerPositionBinding inflate(LayoutInflater root, ViewGroup parent, boolean attachToParent) {
        View view = root.inflate(R.layout.layout_player_position, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each container is looked up among root's descendants by id and cast to RelativeLayout, so a
     * view with that id but of another type throws ClassCastException.
     */
    public static LayoutPlayerPositionBinding bind(View root) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.ll_1;
        RelativeLayout ll1 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.ll_1);
        if (ll1 != null) {
            id = R.id.ll_2;
            RelativeLayout ll2 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.ll_2);
            if (ll2 != null) {
                id = R.id.ll_3;
                RelativeLayout ll3 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.ll_3);
                if (ll3 != null) {
                    id = R.id.ll_4;
                    RelativeLayout ll4 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.ll_4);
                    if (ll4 != null) {
                        id = R.id.ll_5;
                        RelativeLayout ll5 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.ll_5);
                        if (ll5 != null) {
                            id = R.id.ll_6;
                            RelativeLayout ll6 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.ll_6);
                            if (ll6 != null) {
                                return new LayoutPlayerPositionBinding((FrameLayout) root, ll1, ll2, ll3, ll4, ll5,
                                        ll6);
                            }
                        }
                    }
                }
            }
        }
        // Example: if ll_1 to ll_4 are found and ll_5 is missing, id equals R.id.ll_5 and the
        // message ends with that resource's name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
