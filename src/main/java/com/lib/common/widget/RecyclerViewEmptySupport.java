/*
 * RecyclerView that swaps with a separate empty view. An observer registered on the current
 * adapter re-checks the item count on change, insert and remove events, hiding this list and
 * showing the empty view when the count is zero, and doing the reverse otherwise. setAdapter moves
 * the observer from the old adapter to the new one.
 */
package com.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {

	private View emptyView;

	public RecyclerViewEmptySupport(final Context context) {
		super(context);
	}

	public RecyclerViewEmptySupport(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public RecyclerViewEmptySupport(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	private final AdapterDataObserver observer = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			checkIfEmpty();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			checkIfEmpty();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			checkIfEmpty();
		}
	};

	@Override
	public void setAdapter(final Adapter adapter) {
		// Unregistering from the old adapter keeps its later changes from toggling visibility for
		// a list it no longer backs.
		final Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(observer);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerAdapterDataObserver(observer);
		}
		// Runs once right away so visibility matches the new adapter's count before any change
		// event arrives.
		checkIfEmpty();
	}

	public void setEmptyView(final View emptyView) {
		this.emptyView = emptyView;
		// The empty view takes this RecyclerView's current layout params so it fills the same
		// space when shown.
		this.emptyView.setLayoutParams(getLayoutParams());
		checkIfEmpty();
	}

	/**
	 * Does nothing until both an empty view and an adapter are set, so setEmptyView and setAdapter
	 * can be called in either order.
	 */
	void checkIfEmpty() {
		if (emptyView != null && getAdapter() != null) {
			final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
			emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
			setVisibility(emptyViewVisible ? GONE : VISIBLE);
		}
	}
}
