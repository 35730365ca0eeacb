/*
 * LinearLayoutManager subclass that adds no behaviour: each of its three constructors hands its
 * arguments straight to the matching superclass constructor, so it can stand wherever a
 * LinearLayoutManager is expected.
 */
package com.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CompatLinearLayoutManager extends LinearLayoutManager {

	public CompatLinearLayoutManager(Context context) {
		super(context);
	}

	public CompatLinearLayoutManager(Context context, int orientation,
	                                 boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public CompatLinearLayoutManager(Context context, AttributeSet attrs,
	                                 int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
